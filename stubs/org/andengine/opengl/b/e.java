package org.andengine.opengl.b;

/** Stand-in for AndEngine's FontManager: nothing is drawn, so its fonts need no managing. */
public class e {
}
