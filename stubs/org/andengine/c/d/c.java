package org.andengine.c.d;

/** Stand-in for AndEngine's Line: b(x1, y1, x2, y2) moves both end points. */
public class c extends org.andengine.c.f.b {
    private float mX2;

    public c(float pX1, float pY1, float pX2, float pY2, float pLineWidth, org.andengine.opengl.e.g pVertexBufferObjectManager) {
        super(pX1, pY1, 0, 0, pVertexBufferObjectManager);
        b(pX1, pY1, pX2, pY2);
    }

    public void b(float pX1, float pY1, float pX2, float pY2) {
        c(pX1, pY1);
        mX2 = pX2;
    }
}
