package org.andengine.d.c;

/**
 * Stand-in for AndEngine's TMXLayer: an entity covering the map, its bottom-left at the scene's
 * origin, holding the tile id of every cell (row 0 is the map's top row, as in the file).
 */
public class a_2 extends org.andengine.c.a_2 {
    private final int[] mTileGIDs;
    private final j<k> mProperties = new j<k>();

    public a_2(int pColumns, int pRows, int pTileWidth, int pTileHeight, int[] pTileGIDs) {
        super(pColumns * pTileWidth * 0.5f, pRows * pTileHeight * 0.5f);
        mWidth = pColumns * pTileWidth;
        mHeight = pRows * pTileHeight;
        mTileGIDs = pTileGIDs;
    }

    public j<k> getProperties() { return mProperties; }
}
