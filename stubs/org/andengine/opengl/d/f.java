package org.andengine.opengl.d;

/** Stand-in for AndEngine's Texture: a width x height texture; nothing is drawn, so g() load and h() unload have no work. */
public abstract class f implements c_2 {
    private final int mWidth;
    private final int mHeight;

    protected f(g pTextureManager, int pWidth, int pHeight, h pTextureOptions) {
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public int getWidth() { return mWidth; }

    public int getHeight() { return mHeight; }

    @Override
    public void g() {
    }

    @Override
    public void h() {
    }
}
