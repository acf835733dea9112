package org.andengine.e.l.a;

/** Stand-in for AndEngine's EaseCubicOut; a() is getInstance. */
public class l implements ai {
    private static final l INSTANCE = new l();

    public static l a() {
        return INSTANCE;
    }

    @Override
    public float a(float pSecondsElapsed, float pDuration) {
        float p = pSecondsElapsed / pDuration;
        float t = p - 1; return t * t * t + 1;
    }
}
