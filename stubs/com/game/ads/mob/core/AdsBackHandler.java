package com.game.ads.mob.core;

import android.app.Activity;

/** Stand-in for the ads SDK's AdsBackHandler: no ad ever takes the back press. */
public class AdsBackHandler {
    private static final AdsBackHandler INSTANCE = new AdsBackHandler();

    public static AdsBackHandler getInstance(Activity pActivity) {
        return INSTANCE;
    }

    public boolean handleBackPress() {
        return false;
    }
}
