package org.andengine.a;

/** Stand-in for AndEngine's BaseAudioManager: a(float) sets the master volume. */
public abstract class b_2<T extends a_2> {
    private float mMasterVolume = 1;

    public void a(float pMasterVolume) { mMasterVolume = pMasterVolume; }

    public float getMasterVolume() { return mMasterVolume; }
}
