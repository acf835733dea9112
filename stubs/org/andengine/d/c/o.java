package org.andengine.d.c;

import java.util.ArrayList;

/**
 * Stand-in for AndEngine's TMXTiledMap: its size in tiles, g() its tile sets, its tile layers and
 * object groups, all in file order.
 */
public class o {
    private final int mColumns;
    private final int mRows;
    private final int mTileWidth;
    private final int mTileHeight;
    private final ArrayList<n> mTileSets = new ArrayList<n>();
    private final ArrayList<a_2> mLayers = new ArrayList<a_2>();
    private final ArrayList<f> mObjectGroups = new ArrayList<f>();
    private final j<k> mProperties = new j<k>();

    public o(int pColumns, int pRows, int pTileWidth, int pTileHeight) {
        mColumns = pColumns;
        mRows = pRows;
        mTileWidth = pTileWidth;
        mTileHeight = pTileHeight;
    }

    public int getColumns() { return mColumns; }

    public int getRows() { return mRows; }

    public int getTileWidth() { return mTileWidth; }

    public int getTileHeight() { return mTileHeight; }

    public ArrayList<n> g() { return mTileSets; }

    public ArrayList<a_2> getLayers() { return mLayers; }

    public ArrayList<f> getObjectGroups() { return mObjectGroups; }

    public j<k> getProperties() { return mProperties; }

    /** The object group of that name, or null. */
    public f getObjectGroup(String pName) {
        for (f group : mObjectGroups) {
            if (pName.equals(group.a())) {
                return group;
            }
        }
        return null;
    }
}
