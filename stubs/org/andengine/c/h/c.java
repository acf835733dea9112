package org.andengine.c.h;

/** Stand-in for AndEngine's TextOptions: only the alignment. */
public class c {
    public c(org.andengine.e.a.a.a pHorizontalAlign) {
    }
}
