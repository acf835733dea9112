package org.andengine.e.l.a;

/** Stand-in for AndEngine's EaseCubicIn; a() is getInstance. */
public class j implements ai {
    private static final j INSTANCE = new j();

    public static j a() {
        return INSTANCE;
    }

    @Override
    public float a(float pSecondsElapsed, float pDuration) {
        float p = pSecondsElapsed / pDuration;
        return p * p * p;
    }
}
