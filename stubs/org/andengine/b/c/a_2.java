package org.andengine.b.c;

/** Stand-in for AndEngine's AudioOptions: a(true) asks for sound, b(true) for music. */
public class a_2 {
    private boolean mNeedsSound;
    private boolean mNeedsMusic;

    public a_2 a(boolean pNeedsSound) {
        mNeedsSound = pNeedsSound;
        return this;
    }

    public a_2 b(boolean pNeedsMusic) {
        mNeedsMusic = pNeedsMusic;
        return this;
    }
}
