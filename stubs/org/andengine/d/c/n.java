package org.andengine.d.c;

/** Stand-in for AndEngine's TMXTileSet: its first tile id, tile size, and its image as a texture (g()). */
public class n {
    private final String mName;
    private final int mFirstGID;
    private final int mTileWidth;
    private final int mTileHeight;
    private final String mImageSource;
    private final org.andengine.opengl.d.c_2 mTexture;

    public n(String pName, int pFirstGID, int pTileWidth, int pTileHeight, String pImageSource, org.andengine.opengl.d.c_2 pTexture) {
        mName = pName;
        mFirstGID = pFirstGID;
        mTileWidth = pTileWidth;
        mTileHeight = pTileHeight;
        mImageSource = pImageSource;
        mTexture = pTexture;
    }

    public String a() { return mName; }

    public int getTileWidth() { return mTileWidth; }

    public int getTileHeight() { return mTileHeight; }

    public org.andengine.opengl.d.c_2 g() { return mTexture; }
}
