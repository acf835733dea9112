package org.andengine.a;

import java.util.ArrayList;

/** Stand-in for AndEngine's BaseAudioManager: a(float) sets the master volume of all its entities. */
public abstract class b_2<T extends a_2> {
    private final ArrayList<T> mAudioEntities = new ArrayList<T>();
    private float mMasterVolume = 1;

    public void add(T pAudioEntity) { mAudioEntities.add(pAudioEntity); }

    public void a(float pMasterVolume) { mMasterVolume = pMasterVolume; }

    public float getMasterVolume() { return mMasterVolume; }
}
