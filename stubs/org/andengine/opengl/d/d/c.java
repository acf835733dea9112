package org.andengine.opengl.d.d;

/** Stand-in for AndEngine's ITiledTextureRegion: e() and f() give one tile's size. */
public interface c extends b {
    int getTileCount();
}
