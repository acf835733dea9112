package org.andengine.e.l.a;

/** Stand-in for AndEngine's EaseStrongOut; a() is getInstance. */
public class ah implements ai {
    private static final ah INSTANCE = new ah();

    public static ah a() {
        return INSTANCE;
    }

    @Override
    public float a(float pSecondsElapsed, float pDuration) {
        float p = pSecondsElapsed / pDuration;
        float t = p - 1; return t * t * t * t * t + 1;
    }
}
