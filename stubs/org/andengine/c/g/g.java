/*
 * This Sprite only stores its flip flag, whereas AndEngine's Sprite also flips its texture
 * coordinates.
 */
package org.andengine.c.g;

/** Stand-in for AndEngine's Sprite: sized from its region unless a size is given; j(boolean) flips it. */
public class g extends org.andengine.c.f.b {
    protected final org.andengine.opengl.d.d.b mTextureRegion;
    private boolean mFlippedHorizontal;

    public g(float pX, float pY, org.andengine.opengl.d.d.b pTextureRegion, org.andengine.opengl.e.g pVertexBufferObjectManager) {
        this(pX, pY, pTextureRegion.e(), pTextureRegion.f(), pTextureRegion, pVertexBufferObjectManager);
    }

    public g(float pX, float pY, float pWidth, float pHeight, org.andengine.opengl.d.d.b pTextureRegion, org.andengine.opengl.e.g pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
        mTextureRegion = pTextureRegion;
    }

    public void j(boolean pFlippedHorizontal) { mFlippedHorizontal = pFlippedHorizontal; }

    public boolean bk() { return mFlippedHorizontal; }
}
