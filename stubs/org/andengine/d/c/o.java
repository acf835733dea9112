package org.andengine.d.c;

import java.util.ArrayList;

/** Stand-in for AndEngine's TMXTiledMap: g() its tile sets. */
public class o {
    private final ArrayList<n> mTileSets = new ArrayList<n>();

    public ArrayList<n> g() { return mTileSets; }
}
