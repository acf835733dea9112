package org.andengine.opengl.b;

import android.graphics.Typeface;

/** Stand-in for AndEngine's StrokeFont: a font with an outline of a width and colour. */
public class i extends b {
    public i(e pFontManager, org.andengine.opengl.d.c_2 pTexture, Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor, float pStrokeWidth, int pStrokeColor) {
        super(pFontManager, pTexture, pTypeface, pSize, pAntiAlias, pColor);
    }
}
