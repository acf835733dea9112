package org.andengine.c.b;

import org.andengine.c.b_2;

/** Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after another. */
public class ac implements n {
    private final n[] mModifiers;
    private int mCurrent;

    /**
     * An empty list is accepted and finishes at once; AndEngine throws IllegalArgumentException
     * instead.
     */
    public ac(n... pModifiers) {
        mModifiers = pModifiers;
    }

    @Override
    public float update(float pSecondsElapsed, b_2 pItem) {
        float left = pSecondsElapsed;
        while (mCurrent < mModifiers.length) {
            left -= mModifiers[mCurrent].update(left, pItem);
            if (!mModifiers[mCurrent].isFinished()) {
                break;
            }
            mCurrent++;
        }
        return pSecondsElapsed - left;
    }

    @Override
    public boolean isFinished() {
        return mCurrent >= mModifiers.length;
    }

    @Override
    public void reset() {
        mCurrent = 0;
        for (n modifier : mModifiers) {
            modifier.reset();
        }
    }
}
