package org.andengine.a;

/**
 * Stand-in for AndEngine's BaseAudioEntity: keeps the state of a played asset (playing, paused,
 * volume) without decoding it. j() play, k() pause, l() resume.
 */
public abstract class a_2 {
    private final b_2<?> mAudioManager;
    protected boolean mPlaying;
    protected boolean mPaused;

    protected a_2(b_2<?> pAudioManager, String pAssetPath) {
        mAudioManager = pAudioManager;
    }

    public void j() {
        mPlaying = true;
        mPaused = false;
    }

    public void k() {
        if (mPlaying) {
            mPlaying = false;
            mPaused = true;
        }
    }

    public void l() {
        if (mPaused) {
            mPlaying = true;
            mPaused = false;
        }
    }

    /** The volume heard: its manager's master volume. */
    public float getActualVolume() { return mAudioManager.getMasterVolume(); }
}
