package org.andengine.a;

/**
 * Stand-in for AndEngine's BaseAudioEntity: keeps the state of a played asset (playing, paused)
 * without decoding it. j() play, k() pause, l() resume.
 */
public abstract class a_2 {
    protected boolean mPlaying;
    protected boolean mPaused;

    protected a_2(b_2<?> pAudioManager, String pAssetPath) {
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
}
