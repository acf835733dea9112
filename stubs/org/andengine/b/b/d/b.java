package org.andengine.b.b.d;

import org.andengine.b.b.d_2;

/**
 * Stand-in for AndEngine's TimerHandler: a one-shot timer fires once and stays registered, inert;
 * an auto-reset timer fires every period, several times in one update if the update is long.
 */
public class b implements d_2 {
    private final float mTimerSeconds;
    private final boolean mAutoReset;
    private final a mCallback;
    private float mElapsed;
    private boolean mTimerCallbackTriggered;

    public b(float pTimerSeconds, a pCallback) {
        this(pTimerSeconds, false, pCallback);
    }

    public b(float pTimerSeconds, boolean pAutoReset, a pCallback) {
        mTimerSeconds = pTimerSeconds;
        mAutoReset = pAutoReset;
        mCallback = pCallback;
    }

    @Override
    public void a(float pSecondsElapsed) {
        if (mAutoReset) {
            mElapsed += pSecondsElapsed;
            while (mElapsed >= mTimerSeconds) {
                mElapsed -= mTimerSeconds;
                mCallback.a(this);
            }
        } else if (!mTimerCallbackTriggered) {
            mElapsed += pSecondsElapsed;
            if (mElapsed >= mTimerSeconds) {
                mTimerCallbackTriggered = true;
                mCallback.a(this);
            }
        }
    }

    @Override
    public void k_() {
        mTimerCallbackTriggered = false;
        mElapsed = 0;
    }
}
