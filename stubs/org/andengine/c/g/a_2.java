/*
 * Drives tile changes from update time alone: starting resets progress, and each update advances
 * it, wraps it at the total duration, counts loops and picks the tile for the current progress,
 * firing the listener along the way.
 */
package org.andengine.c.g;

/**
 * Stand-in for AndEngine's AnimatedSprite: plays its tiles (all, a range or a frame list) with a
 * duration each, once or looping, and tells its listener when it starts, changes frame, finishes
 * a loop and finishes. Frames of zero duration are skipped.
 */
public class a_2 extends h {

    /** IAnimationListener. */
    public interface a {
        /** onAnimationStarted. */
        void a(a_2 pAnimatedSprite, int pInitialLoopCount);

        /** onAnimationFrameChanged. */
        void b(a_2 pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

        /** onAnimationLoopFinished. */
        void a(a_2 pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

        /** onAnimationFinished. */
        void a(a_2 pAnimatedSprite);
    }

    private static final int LOOP_CONTINUOUS = -1;

    private boolean mAnimationRunning;
    private boolean mAnimationStartedFired;
    private long[] mFrameDurations;
    private int mFirstTile;
    private int mLoopCount;
    private int mRemainingLoopCount;
    private long mAnimationDuration;
    private long mAnimationProgress;
    private int mCurrentFrameIndex;
    private a mListener;

    public a_2(float pX, float pY, org.andengine.opengl.d.d.c pTiledTextureRegion, org.andengine.opengl.e.g pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    public void a(long pFrameDurationEach) {
        a(pFrameDurationEach, true, null);
    }

    public void a(long pFrameDurationEach, boolean pLoop, a pListener) {
        long[] durations = new long[br()];
        java.util.Arrays.fill(durations, pFrameDurationEach);
        start(durations, 0, pLoop ? LOOP_CONTINUOUS : 0, pListener);
    }

    public void a(long[] pFrameDurations) {
        start(pFrameDurations, 0, LOOP_CONTINUOUS, null);
    }

    public void a(long[] pFrameDurations, a pListener) {
        start(pFrameDurations, 0, LOOP_CONTINUOUS, pListener);
    }

    public void a(long[] pFrameDurations, boolean pLoop, a pListener) {
        start(pFrameDurations, 0, pLoop ? LOOP_CONTINUOUS : 0, pListener);
    }

    public void a(long[] pFrameDurations, int pFirstTileIndex, int pLastTileIndex, boolean pLoop) {
        if (pFrameDurations.length != pLastTileIndex - pFirstTileIndex + 1) {
            throw new IllegalArgumentException("pFrameDurations must have the length of the tile range");
        }
        start(pFrameDurations, pFirstTileIndex, pLoop ? LOOP_CONTINUOUS : 0, null);
    }

    private void start(long[] pFrameDurations, int pFirstTile, int pLoopCount, a pListener) {
        mFrameDurations = pFrameDurations;
        mFirstTile = pFirstTile;
        mLoopCount = pLoopCount;
        mRemainingLoopCount = pLoopCount;
        mListener = pListener;
        mAnimationDuration = 0;
        for (long duration : pFrameDurations) {
            mAnimationDuration += duration;
        }
        mAnimationProgress = 0;
        mCurrentFrameIndex = -1;
        mAnimationStartedFired = false;
        mAnimationRunning = true;
    }

    /** isAnimationRunning. */
    public boolean bh() { return mAnimationRunning; }

    /** stopAnimation. */
    public void bi() { mAnimationRunning = false; }

    /** stopAnimation(tileIndex). */
    public void n(int pTileIndex) {
        mAnimationRunning = false;
        o(pTileIndex);
    }

    @Override
    protected void d(float pSecondsElapsed) {
        super.d(pSecondsElapsed);
        if (!mAnimationRunning) {
            return;
        }
        if (!mAnimationStartedFired) {
            mAnimationStartedFired = true;
            if (mListener != null) {
                mListener.a(this, mLoopCount);
            }
        }
        // Each update is rounded to whole milliseconds, so an update shorter than half a
        // millisecond adds nothing here, whereas AndEngine's AnimatedSprite converts elapsed time
        // to nanoseconds and keeps the fraction.
        mAnimationProgress += Math.round(pSecondsElapsed * 1000);
        if (mAnimationProgress > mAnimationDuration) {
            mAnimationProgress = mAnimationDuration == 0 ? 0 : mAnimationProgress % mAnimationDuration;
            if (mLoopCount != LOOP_CONTINUOUS) {
                mRemainingLoopCount--;
            }
            if (mListener != null) {
                mListener.a(this, mRemainingLoopCount, mLoopCount);
            }
        }
        if (mLoopCount == LOOP_CONTINUOUS || mRemainingLoopCount >= 0) {
            int frame = frameAt(mAnimationProgress);
            if (frame != mCurrentFrameIndex) {
                int old = mCurrentFrameIndex;
                mCurrentFrameIndex = frame;
                o(mFirstTile + frame);
                if (mListener != null) {
                    mListener.b(this, old, frame);
                }
            }
        } else {
            mAnimationRunning = false;
            if (mListener != null) {
                mListener.a(this);
            }
        }
    }

    private int frameAt(long pProgress) {
        long end = 0;
        for (int i = 0; i < mFrameDurations.length; i++) {
            end += mFrameDurations[i];
            if (end > pProgress) {
                return i;
            }
        }
        return mFrameDurations.length - 1;
    }
}
