package org.andengine.opengl.b;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.Log;

import java.io.IOException;

/**
 * Stand-in for AndEngine's FontFactory: fonts from a font asset under the base path. A missing
 * asset is logged and the default typeface is used.
 */
public class c {
    private static String sAssetBasePath = "";

    public static void a(String pAssetBasePath) {
        if (!pAssetBasePath.endsWith("/") && pAssetBasePath.length() > 0) {
            throw new IllegalArgumentException("pAssetBasePath must end with '/' or be length zero.");
        }
        sAssetBasePath = pAssetBasePath;
    }

    public static b a(e pFontManager, org.andengine.opengl.d.c_2 pTexture, AssetManager pAssetManager, String pAssetPath, float pSize, boolean pAntiAlias, int pColor) {
        return new b(pFontManager, pTexture, typeface(pAssetManager, pAssetPath), pSize, pAntiAlias, pColor);
    }

    public static i a(e pFontManager, org.andengine.opengl.d.c_2 pTexture, AssetManager pAssetManager, String pAssetPath, float pSize, boolean pAntiAlias, int pColor, float pStrokeWidth, int pStrokeColor) {
        return new i(pFontManager, pTexture, typeface(pAssetManager, pAssetPath), pSize, pAntiAlias, pColor, pStrokeWidth, pStrokeColor);
    }

    private static Typeface typeface(AssetManager pAssetManager, String pAssetPath) {
        String path = sAssetBasePath + pAssetPath;
        try {
            // Opening the asset first turns a missing font into the logged fallback above, whereas
            // the library passes the path straight to Android's Typeface.createFromAsset, whose
            // RuntimeException for a missing font reaches the caller.
            pAssetManager.open(path).close();
            return Typeface.createFromAsset(pAssetManager, path);
        } catch (IOException | RuntimeException e) {
            Log.e("AndEngine", "Font asset not found: " + path, e);
            return Typeface.DEFAULT;
        }
    }
}
