/*
 * Only the plain constructor; AndEngine's AlphaModifier also takes a listener or an ease.
 */
package org.andengine.c.b;

import org.andengine.c.b_2;

/** Stand-in for AndEngine's AlphaModifier. */
public class a extends g {
    private final float mFrom, mTo;

    public a(float pDuration, float pFrom, float pTo) {
        super(pDuration, null, null);
        mFrom = pFrom;
        mTo = pTo;
    }

    @Override
    protected void onValue(b_2 pItem, float pPercent) {
        ((org.andengine.c.a_2) pItem).C(lerp(mFrom, mTo, pPercent));
    }
}
