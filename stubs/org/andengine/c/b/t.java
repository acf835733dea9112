package org.andengine.c.b;

import org.andengine.c.b_2;
import org.andengine.e.l.a.ai;

/** Stand-in for AndEngine's MoveYModifier. */
public class t extends g {
    private final float mFrom, mTo;

    public t(float pDuration, float pFrom, float pTo) {
        this(pDuration, pFrom, pTo, null, null);
    }

    public t(float pDuration, float pFrom, float pTo, ai pEase) {
        this(pDuration, pFrom, pTo, null, pEase);
    }

    public t(float pDuration, float pFrom, float pTo, n.a pListener) {
        this(pDuration, pFrom, pTo, pListener, null);
    }

    public t(float pDuration, float pFrom, float pTo, n.a pListener, ai pEase) {
        super(pDuration, pListener, pEase);
        mFrom = pFrom;
        mTo = pTo;
    }

    @Override
    protected void onValue(b_2 pItem, float pPercent) {
        ((org.andengine.c.a_2) pItem).f(lerp(mFrom, mTo, pPercent));
    }
}
