package org.andengine.b.c;

/** Stand-in for AndEngine's AudioOptions: a(true) asks for sound, b(true) for music. */
public class a_2 {
    public a_2 a(boolean pNeedsSound) {
        return this;
    }

    public a_2 b(boolean pNeedsMusic) {
        return this;
    }
}
