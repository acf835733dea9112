package org.andengine.d.c;

/** Stand-in for AndEngine's TMXTileSet: g() its image as a texture. */
public class n {
    private final org.andengine.opengl.d.c_2 mTexture;

    public n(org.andengine.opengl.d.c_2 pTexture) {
        mTexture = pTexture;
    }

    public org.andengine.opengl.d.c_2 g() { return mTexture; }
}
