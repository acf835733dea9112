package org.andengine.a.c;

import android.content.Context;

import java.io.IOException;

/** Stand-in for AndEngine's SoundFactory: a sound from an asset under the base path; a missing asset throws IOException. */
public class b {
    private static String sAssetBasePath = "";

    public static void a(String pAssetBasePath) {
        if (!pAssetBasePath.endsWith("/") && pAssetBasePath.length() > 0) {
            throw new IllegalArgumentException("pAssetBasePath must end with '/' or be length zero.");
        }
        sAssetBasePath = pAssetBasePath;
    }

    public static a_2 a(d pSoundManager, Context pContext, String pAssetPath) throws IOException {
        String path = sAssetBasePath + pAssetPath;
        pContext.getAssets().open(path).close();
        a_2 sound = new a_2(pSoundManager, path);
        return sound;
    }
}
