package org.andengine.b.c;

/** Stand-in for AndEngine's RenderOptions: a(boolean) is setDithering; nothing is rendered. */
public class e {
    public e a(boolean pDithering) {
        return this;
    }
}
