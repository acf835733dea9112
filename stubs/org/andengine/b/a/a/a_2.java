package org.andengine.b.a.a;

/** Stand-in for AndEngine's HUD: a camera scene that the camera updates and touches first. */
public class a_2 extends org.andengine.c.e.a_2 {
    public a_2() {
        b(false);
    }
}
