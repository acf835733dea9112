package org.andengine.c.b;

import org.andengine.c.b_2;
import org.andengine.e.l.a.ai;

/** Stand-in for AndEngine's MoveXModifier. */
public class s extends g {
    private final float mFrom, mTo;

    public s(float pDuration, float pFrom, float pTo, ai pEase) {
        this(pDuration, pFrom, pTo, null, pEase);
    }

    public s(float pDuration, float pFrom, float pTo, n.a pListener) {
        this(pDuration, pFrom, pTo, pListener, null);
    }

    public s(float pDuration, float pFrom, float pTo, n.a pListener, ai pEase) {
        super(pDuration, pListener, pEase);
        mFrom = pFrom;
        mTo = pTo;
    }

    @Override
    protected void onValue(b_2 pItem, float pPercent) {
        ((org.andengine.c.a_2) pItem).e(lerp(mFrom, mTo, pPercent));
    }
}
