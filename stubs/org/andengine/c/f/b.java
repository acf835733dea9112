package org.andengine.c.f;

/** Stand-in for AndEngine's Shape: an entity with a size and the buffer manager it was made with. */
public abstract class b extends org.andengine.c.a_2 implements a {
    private final org.andengine.opengl.e.g mVertexBufferObjectManager;

    public b(float pX, float pY, float pWidth, float pHeight, org.andengine.opengl.e.g pVertexBufferObjectManager) {
        super(pX, pY);
        mWidth = pWidth;
        mHeight = pHeight;
        mVertexBufferObjectManager = pVertexBufferObjectManager;
    }

    @Override
    public org.andengine.opengl.e.g z_() { return mVertexBufferObjectManager; }
}
