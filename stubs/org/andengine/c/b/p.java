package org.andengine.c.b;

import org.andengine.c.b_2;

/**
 * Stand-in for AndEngine's LoopEntityModifier: repeats its modifier count times, or forever with
 * no count, resetting it for each loop; its own listener hears the start and the final finish.
 */
public class p implements n {
    private final n mModifier;
    private final int mLoopCount;
    /**
     * AndEngine's LoopEntityModifier can also take a loop listener that is told as each loop
     * starts and finishes. This stub has no such listener, so only the first start and the final
     * finish are reported.
     */
    private final n.a mListener;
    private int mLoop;
    private boolean mStarted;
    private boolean mFinished;

    public p(n pModifier) {
        this(pModifier, -1, null);
    }

    public p(n pModifier, int pLoopCount) {
        this(pModifier, pLoopCount, null);
    }

    public p(n pModifier, int pLoopCount, n.a pListener) {
        mModifier = pModifier;
        mLoopCount = pLoopCount;
        mListener = pListener;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public float update(float pSecondsElapsed, b_2 pItem) {
        if (mFinished) {
            return 0;
        }
        if (!mStarted) {
            mStarted = true;
            if (mListener != null) {
                mListener.b((org.andengine.e.l.i) this, (Object) pItem);
            }
        }
        float left = pSecondsElapsed;
        while (!mFinished) {
            float used = mModifier.update(left, pItem);
            left -= used;
            if (!mModifier.isFinished()) {
                break;
            }
            mLoop++;
            if (mLoopCount >= 0 && mLoop >= mLoopCount) {
                mFinished = true;
                if (mListener != null) {
                    mListener.a((org.andengine.e.l.i) this, (Object) pItem);
                }
            } else {
                mModifier.reset();
                if (used <= 0) {
                    break;
                }
            }
        }
        return pSecondsElapsed - left;
    }

    @Override
    public boolean isFinished() {
        return mFinished;
    }

    @Override
    public void reset() {
        mLoop = 0;
        mStarted = false;
        mFinished = false;
        mModifier.reset();
    }
}
