package org.andengine.e.l.a;

/** Stand-in for AndEngine's EaseElasticOut; a() is getInstance. */
public class o implements ai {
    private static final o INSTANCE = new o();

    public static o a() {
        return INSTANCE;
    }

    @Override
    public float a(float pSecondsElapsed, float pDuration) {
        float p = pSecondsElapsed / pDuration;
        if (p <= 0 || p >= 1) return p <= 0 ? 0 : 1; return 1 + (float) (Math.pow(2, -10 * p) * Math.sin((p - 0.075f) * 2 * Math.PI / 0.3f));
    }
}
