package org.andengine.opengl.b;

import java.util.ArrayList;

/** Stand-in for AndEngine's FontManager: the loaded fonts. */
public class e {
    private final ArrayList<b> mFonts = new ArrayList<b>();

    public void onLoaded(b pFont) {
        if (!mFonts.contains(pFont)) {
            mFonts.add(pFont);
        }
    }

    public boolean isLoaded(b pFont) { return mFonts.contains(pFont); }
}
