package org.andengine.b.c;

/** Stand-in for AndEngine's RenderOptions: a(boolean) is setDithering; nothing is rendered. */
public class e {
    private boolean mDithering;

    public e a(boolean pDithering) {
        mDithering = pDithering;
        return this;
    }
}
