package org.andengine.b.c;

/** Stand-in for AndEngine's TouchOptions: a(boolean) is setNeedsMultiTouch. */
public class h {
    private boolean mNeedsMultiTouch;

    public h a(boolean pNeedsMultiTouch) {
        mNeedsMultiTouch = pNeedsMultiTouch;
        return this;
    }
}
