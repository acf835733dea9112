package org.andengine.d.c;

/** Stand-in for AndEngine's TMXTileSet: its image as a texture (g()). */
public class n {
    private final String mName;
    private final org.andengine.opengl.d.c_2 mTexture;

    public n(String pName, org.andengine.opengl.d.c_2 pTexture) {
        mName = pName;
        mTexture = pTexture;
    }

    public String a() { return mName; }

    public org.andengine.opengl.d.c_2 g() { return mTexture; }
}
