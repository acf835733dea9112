package org.andengine.a.c;

/** Stand-in for AndEngine's Sound: j() plays it (the plays are counted), l() resumes it. */
public class a_2 extends org.andengine.a.a_2 {
    private int mPlayCount;

    public a_2(d pSoundManager, String pAssetPath) {
        super(pSoundManager, pAssetPath);
    }

    @Override
    public void j() {
        super.j();
        mPlayCount++;
    }

    public int getPlayCount() { return mPlayCount; }
}
