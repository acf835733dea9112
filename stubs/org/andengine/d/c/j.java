package org.andengine.d.c;

import java.util.ArrayList;

/** Stand-in for AndEngine's TMXProperties: the properties in the order the file gives them. */
public class j<T extends k> extends ArrayList<T> {
}
