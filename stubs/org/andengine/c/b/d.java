/*
 * Only the plain constructor; AndEngine's ColorModifier also takes a listener or an ease.
 */
package org.andengine.c.b;

import org.andengine.c.b_2;

/** Stand-in for AndEngine's ColorModifier. */
public class d extends g {
    private final org.andengine.e.a.f.a_2 mFrom, mTo;

    public d(float pDuration, org.andengine.e.a.f.a_2 pFrom, org.andengine.e.a.f.a_2 pTo) {
        super(pDuration, null, null);
        mFrom = pFrom;
        mTo = pTo;
    }

    @Override
    protected void onValue(b_2 pItem, float pPercent) {
        ((org.andengine.c.a_2) pItem).setColor(lerp(mFrom.red, mTo.red, pPercent),
                lerp(mFrom.green, mTo.green, pPercent), lerp(mFrom.blue, mTo.blue, pPercent));
    }
}
