package org.andengine.c.g;

/** Stand-in for AndEngine's TiledSprite: one tile of its region shows; o(int) sets it, bq() reads it, br() counts them. */
public class h extends g {
    private int mCurrentTileIndex;

    public h(float pX, float pY, org.andengine.opengl.d.d.c pTiledTextureRegion, org.andengine.opengl.e.g pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
    }

    public void o(int pCurrentTileIndex) { mCurrentTileIndex = pCurrentTileIndex; }

    public int bq() { return mCurrentTileIndex; }

    public int br() { return ((org.andengine.opengl.d.d.c) mTextureRegion).getTileCount(); }
}
