package org.andengine.a.b;

/**
 * Stand-in for AndEngine's Music: p() isPlaying. Nothing is decoded, so a(boolean) setLooping and
 * a(int) seekTo have nothing to change.
 */
public class a_2 extends org.andengine.a.a_2 {
    public a_2(d pMusicManager, String pAssetPath) {
        super(pMusicManager, pAssetPath);
    }

    public void a(boolean pLooping) { }

    public void a(int pMilliseconds) { }

    public boolean p() { return mPlaying; }
}
