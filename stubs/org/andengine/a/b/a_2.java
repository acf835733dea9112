package org.andengine.a.b;

/** Stand-in for AndEngine's Music: a(boolean) setLooping, a(int) seekTo, p() isPlaying. */
public class a_2 extends org.andengine.a.a_2 {
    private boolean mLooping;
    private int mPosition;

    public a_2(d pMusicManager, String pAssetPath) {
        super(pMusicManager, pAssetPath);
    }

    public void a(boolean pLooping) { mLooping = pLooping; }

    public boolean isLooping() { return mLooping; }

    public void a(int pMilliseconds) { mPosition = pMilliseconds; }

    public int getPosition() { return mPosition; }

    public boolean p() { return mPlaying; }
}
