/*
 * Unlike AndEngine's Text, this ignores its text options and lets a(text) take a string longer
 * than the first one.
 */
package org.andengine.c.h;

/** Stand-in for AndEngine's Text: keeps its string and sizes itself from its font; a(text) sets it. */
public class b_2 extends org.andengine.c.f.b {
    private final org.andengine.opengl.b.b mFont;
    private CharSequence mText;

    public b_2(float pX, float pY, org.andengine.opengl.b.b pFont, CharSequence pText, org.andengine.opengl.e.g pVertexBufferObjectManager) {
        this(pX, pY, pFont, pText, new c(org.andengine.e.a.a.a.LEFT), pVertexBufferObjectManager);
    }

    public b_2(float pX, float pY, org.andengine.opengl.b.b pFont, CharSequence pText, c pTextOptions, org.andengine.opengl.e.g pVertexBufferObjectManager) {
        super(pX, pY, 0, 0, pVertexBufferObjectManager);
        mFont = pFont;
        a(pText);
    }

    public void a(CharSequence pText) {
        mText = pText;
        mWidth = mFont.measureText(pText);
        mHeight = mFont.getLineHeight() * pText.toString().split("\n", -1).length;
    }

    public CharSequence getText() { return mText; }
}
