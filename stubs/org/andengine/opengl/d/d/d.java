package org.andengine.opengl.d.d;

/** Stand-in for AndEngine's TextureRegion: a rectangle of an image placed on a texture. */
public class d implements b {
    protected final String mSource;
    protected final float mWidth;
    protected final float mHeight;

    public d(org.andengine.opengl.d.c_2 pTexture, String pSource, float pWidth, float pHeight) {
        mSource = pSource;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    /** The asset the region's image came from. */
    public String getSource() { return mSource; }

    /** The size of the whole image. */
    public float getSourceWidth() { return mWidth; }

    public float getSourceHeight() { return mHeight; }

    @Override
    public float e() { return mWidth; }

    @Override
    public float f() { return mHeight; }
}
