package org.andengine.opengl.b;

import android.graphics.Paint;
import android.graphics.Typeface;

/** Stand-in for AndEngine's Font: a typeface at a size on a texture; i() loads both; measures text. */
public class b {
    private final org.andengine.opengl.d.c_2 mTexture;
    private final Paint mPaint = new Paint();
    private final float mSize;

    public b(e pFontManager, org.andengine.opengl.d.c_2 pTexture, Typeface pTypeface, float pSize, boolean pAntiAlias, int pColor) {
        mTexture = pTexture;
        mSize = pSize;
        mPaint.setTypeface(pTypeface);
        mPaint.setTextSize(pSize);
        mPaint.setAntiAlias(pAntiAlias);
        mPaint.setColor(pColor);
    }

    public void i() {
        mTexture.g();
    }

    public float getLineHeight() { return mSize; }

    /** The width of the widest line of the text. */
    public float measureText(CharSequence pText) {
        float width = 0;
        for (String line : pText.toString().split("\n", -1)) {
            width = Math.max(width, mPaint.measureText(line));
        }
        return width;
    }
}
