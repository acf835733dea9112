package org.andengine.b.c;

/** Stand-in for AndEngine's TouchOptions: a(boolean) is setNeedsMultiTouch. */
public class h {
    public h a(boolean pNeedsMultiTouch) {
        return this;
    }
}
