package org.andengine.b.a;

/**
 * Stand-in for AndEngine's BoundCamera: with bounds on (a(boolean)), setCenter keeps the view
 * inside the bounds set by a(xMin, yMin, xMax, yMax); c(), d(), f() read them back.
 */
public class a_2 extends b {
    private boolean mBoundsEnabled;
    private float mBoundsXMin, mBoundsYMin, mBoundsXMax, mBoundsYMax;

    public a_2(float pX, float pY, float pWidth, float pHeight) {
        super(pX, pY, pWidth, pHeight);
    }

    public void a(boolean pBoundsEnabled) { mBoundsEnabled = pBoundsEnabled; }

    public void a(float pBoundsXMin, float pBoundsYMin, float pBoundsXMax, float pBoundsYMax) {
        mBoundsXMin = pBoundsXMin;
        mBoundsYMin = pBoundsYMin;
        mBoundsXMax = pBoundsXMax;
        mBoundsYMax = pBoundsYMax;
    }

    public float c() { return mBoundsXMin; }

    public float d() { return mBoundsXMax; }

    public float f() { return mBoundsYMax; }

    @Override
    public void a(float pCenterX, float pCenterY) {
        if (mBoundsEnabled) {
            pCenterX = clamp(pCenterX, p(), mBoundsXMin, mBoundsXMax);
            pCenterY = clamp(pCenterY, q(), mBoundsYMin, mBoundsYMax);
        }
        super.a(pCenterX, pCenterY);
    }

    private static float clamp(float pCenter, float pSize, float pMin, float pMax) {
        if (pMax - pMin < pSize) {
            return (pMin + pMax) * 0.5f;
        }
        return Math.max(pMin + pSize * 0.5f, Math.min(pMax - pSize * 0.5f, pCenter));
    }
}
