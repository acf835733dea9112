/*
 * Unlike AndEngine's ScaleModifier, separate X and Y scales take no listener or ease, and no
 * constructor takes both a listener and an ease.
 */
package org.andengine.c.b;

import org.andengine.c.b_2;
import org.andengine.e.l.a.ai;

/** Stand-in for AndEngine's ScaleModifier (uniform, or X and Y apart). */
public class ab extends g {
    private final float mFromX, mToX, mFromY, mToY;

    public ab(float pDuration, float pFrom, float pTo) {
        this(pDuration, pFrom, pTo, pFrom, pTo, null, null);
    }

    public ab(float pDuration, float pFrom, float pTo, ai pEase) {
        this(pDuration, pFrom, pTo, pFrom, pTo, null, pEase);
    }

    public ab(float pDuration, float pFrom, float pTo, n.a pListener) {
        this(pDuration, pFrom, pTo, pFrom, pTo, pListener, null);
    }

    public ab(float pDuration, float pFromX, float pToX, float pFromY, float pToY) {
        this(pDuration, pFromX, pToX, pFromY, pToY, null, null);
    }

    private ab(float pDuration, float pFromX, float pToX, float pFromY, float pToY, n.a pListener, ai pEase) {
        super(pDuration, pListener, pEase);
        mFromX = pFromX;
        mToX = pToX;
        mFromY = pFromY;
        mToY = pToY;
    }

    @Override
    protected void onValue(b_2 pItem, float pPercent) {
        org.andengine.c.a_2 entity = (org.andengine.c.a_2) pItem;
        entity.n(lerp(mFromX, mToX, pPercent));
        entity.o(lerp(mFromY, mToY, pPercent));
    }
}
