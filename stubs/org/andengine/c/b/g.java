package org.andengine.c.b;

import org.andengine.c.b_2;
import org.andengine.e.l.a.ai;

/**
 * Stand-in for AndEngine's base of the timed entity modifiers: on its first update it applies its
 * start value and tells the listener it started; it then moves its value along the ease until its
 * duration is used up and tells the listener it finished. update returns the time it used, so a
 * sequence hands the rest to the next modifier.
 */
public abstract class g implements n {
    protected final float mDuration;
    protected final n.a mListener;
    protected final ai mEase;
    private float mElapsed;
    private boolean mStarted;
    private boolean mFinished;

    protected g(float pDuration, n.a pListener, ai pEase) {
        mDuration = pDuration;
        mListener = pListener;
        mEase = pEase;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public float update(float pSecondsElapsed, b_2 pItem) {
        if (mFinished) {
            return 0;
        }
        if (!mStarted) {
            mStarted = true;
            onStart(pItem);
            if (mListener != null) {
                mListener.b((org.andengine.e.l.i) this, (Object) pItem);
            }
        }
        float used = Math.min(pSecondsElapsed, mDuration - mElapsed);
        mElapsed += used;
        float percent = mDuration <= 0 ? 1 : (mEase != null ? mEase.a(mElapsed, mDuration) : mElapsed / mDuration);
        onValue(pItem, percent);
        if (mElapsed >= mDuration) {
            mFinished = true;
            if (mListener != null) {
                mListener.a((org.andengine.e.l.i) this, (Object) pItem);
            }
        }
        return used;
    }

    protected void onStart(b_2 pItem) {
        onValue(pItem, 0);
    }

    protected abstract void onValue(b_2 pItem, float pPercent);

    protected static float lerp(float pFrom, float pTo, float pPercent) {
        return pFrom + (pTo - pFrom) * pPercent;
    }

    @Override
    public boolean isFinished() {
        return mFinished;
    }

    @Override
    public void reset() {
        mElapsed = 0;
        mStarted = false;
        mFinished = false;
    }
}
