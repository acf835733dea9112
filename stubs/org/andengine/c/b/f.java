package org.andengine.c.b;

import org.andengine.c.b_2;

/** Stand-in for AndEngine's DelayModifier: does nothing for its duration. */
public class f extends g {
    public f(float pDuration) {
        this(pDuration, null);
    }

    public f(float pDuration, n.a pListener) {
        super(pDuration, pListener, null);
    }

    @Override
    protected void onValue(b_2 pItem, float pPercent) {
    }
}
