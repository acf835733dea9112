package com.game.ads.mob.core;

import android.app.Activity;

/** Stand-in for the ads SDK's AdsCore: with no ads service its check never passes. */
public class AdsCore {
    private static final AdsCore INSTANCE = new AdsCore();

    public static AdsCore with(Activity pActivity) {
        return INSTANCE;
    }

    public boolean check() {
        return false;
    }
}
