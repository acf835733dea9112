/*
 * Unlike AndEngine's Camera, it keeps no rotation or clipping planes and applies no matrices: only
 * the view rectangle, the HUD and the chased entity.
 */
package org.andengine.b.a;

import org.andengine.b.b.d_2;
import org.andengine.c.b_2;

/**
 * Stand-in for AndEngine's Camera: the view rectangle (x, y is its bottom-left), t()/u() its
 * centre, p()/q() its size, v() its HUD. Each update (a(float)) updates the HUD and centres the
 * view on the chased entity.
 */
public class b implements d_2 {
    protected float mXMin, mXMax, mYMin, mYMax;
    private b_2 mChaseEntity;
    private org.andengine.b.a.a.a_2 mHUD;

    public b(float pX, float pY, float pWidth, float pHeight) {
        mXMin = pX;
        mXMax = pX + pWidth;
        mYMin = pY;
        mYMax = pY + pHeight;
    }

    public float getXMin() { return mXMin; }

    public float getXMax() { return mXMax; }

    public float getYMin() { return mYMin; }

    public float getYMax() { return mYMax; }

    public float p() { return mXMax - mXMin; }

    public float q() { return mYMax - mYMin; }

    public float t() { return (mXMin + mXMax) * 0.5f; }

    public float u() { return (mYMin + mYMax) * 0.5f; }

    public org.andengine.b.a.a.a_2 v() { return mHUD; }

    public void a(org.andengine.b.a.a.a_2 pHUD) {
        mHUD = pHUD;
        if (pHUD != null) {
            pHUD.setCamera(this);
        }
    }

    public void a(b_2 pChaseEntity) { mChaseEntity = pChaseEntity; }

    /** setCenter. */
    public void a(float pCenterX, float pCenterY) {
        float dx = pCenterX - t();
        float dy = pCenterY - u();
        mXMin += dx;
        mXMax += dx;
        mYMin += dy;
        mYMax += dy;
    }

    @Override
    public void a(float pSecondsElapsed) {
        if (mHUD != null) {
            mHUD.a(pSecondsElapsed);
        }
        if (mChaseEntity != null) {
            float[] center = ((org.andengine.c.a_2) mChaseEntity).convertLocalToScene(
                    ((org.andengine.c.a_2) mChaseEntity).V() * 0.5f, ((org.andengine.c.a_2) mChaseEntity).X() * 0.5f);
            a(center[0], center[1]);
        }
    }

    @Override
    public void k_() {
    }
}
