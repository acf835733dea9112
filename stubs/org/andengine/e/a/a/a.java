package org.andengine.e.a.a;

/** Stand-in for AndEngine's HorizontalAlign. */
public enum a {
    LEFT, CENTER, RIGHT
}
