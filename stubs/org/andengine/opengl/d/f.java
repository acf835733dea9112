package org.andengine.opengl.d;

/** Stand-in for AndEngine's Texture: a width x height texture whose load state its manager tracks. */
public abstract class f implements c_2 {
    private final g mTextureManager;
    private final int mWidth;
    private final int mHeight;
    private final h mTextureOptions;
    private boolean mLoaded;

    protected f(g pTextureManager, int pWidth, int pHeight, h pTextureOptions) {
        mTextureManager = pTextureManager;
        mWidth = pWidth;
        mHeight = pHeight;
        mTextureOptions = pTextureOptions;
    }

    public int getWidth() { return mWidth; }

    public int getHeight() { return mHeight; }

    @Override
    public void g() {
        mLoaded = true;
        if (mTextureManager != null) {
            mTextureManager.onLoaded(this);
        }
    }

    @Override
    public void h() {
        mLoaded = false;
        if (mTextureManager != null) {
            mTextureManager.onUnloaded(this);
        }
    }

    @Override
    public boolean isLoaded() { return mLoaded; }
}
