package org.andengine.a;

/**
 * Stand-in for AndEngine's BaseAudioEntity: keeps the state of a played asset (playing, paused,
 * volume) without decoding it. j() play, k() pause, l() resume, m() stop.
 */
public abstract class a_2 {
    private final b_2<?> mAudioManager;
    private final String mAssetPath;
    protected boolean mPlaying;
    protected boolean mPaused;
    private float mVolume = 1;

    protected a_2(b_2<?> pAudioManager, String pAssetPath) {
        mAudioManager = pAudioManager;
        mAssetPath = pAssetPath;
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

    public void m() {
        mPlaying = false;
        mPaused = false;
    }

    public void setVolume(float pVolume) { mVolume = pVolume; }

    public float getVolume() { return mVolume; }

    /** The volume heard: the entity's own times its manager's master volume. */
    public float getActualVolume() { return mVolume * mAudioManager.getMasterVolume(); }
}
