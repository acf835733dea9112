package com.game.ads.mob.core;

import android.app.Activity;

/** Stand-in for the ads SDK's AdsManager: shows no ads. */
public class AdsManager {
    public static void initialize(Activity pActivity) {
    }
}
