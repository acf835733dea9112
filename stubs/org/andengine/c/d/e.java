package org.andengine.c.d;

/** Stand-in for AndEngine's Rectangle. */
public class e extends org.andengine.c.f.b {
    public e(float pX, float pY, float pWidth, float pHeight, org.andengine.opengl.e.g pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
    }
}
