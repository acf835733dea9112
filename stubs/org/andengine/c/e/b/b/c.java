package org.andengine.c.e.b.b;

/** Stand-in for AndEngine's SpriteMenuItem: a sprite with a menu id. */
public class c extends org.andengine.c.g.g implements b {
    private final int mID;

    public c(int pID, org.andengine.opengl.d.d.b pTextureRegion, org.andengine.opengl.e.g pVertexBufferObjectManager) {
        super(0, 0, pTextureRegion, pVertexBufferObjectManager);
        mID = pID;
    }

    @Override
    public int b() { return mID; }

    @Override
    public void onSelected() { }

    @Override
    public void onUnselected() { }
}
