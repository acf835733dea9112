package org.andengine.c.b;

import org.andengine.c.b_2;

/** Stand-in for AndEngine's RotationByModifier: turns its item by a number of degrees. */
public class y extends g {
    private final float mDelta;
    private float mStartRotation;

    public y(float pDuration, float pDelta) {
        super(pDuration, null, null);
        mDelta = pDelta;
    }

    @Override
    protected void onStart(b_2 pItem) {
        mStartRotation = ((org.andengine.c.a_2) pItem).getRotation();
    }

    @Override
    protected void onValue(b_2 pItem, float pPercent) {
        ((org.andengine.c.a_2) pItem).setRotation(mStartRotation + mDelta * pPercent);
    }
}
