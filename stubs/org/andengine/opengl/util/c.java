package org.andengine.opengl.util;

/** Stand-in for AndEngine's GLState: nothing is rendered, so its calls change nothing. */
public class c {
    public boolean s() { return true; }

    public void E() { }

    public void F() { }

    public void a(float pX, float pY, float pZ) { }
}
