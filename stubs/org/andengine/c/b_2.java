package org.andengine.c;

import org.andengine.b.b.d_2;

/**
 * Stand-in for AndEngine's IEntity: an update handler and a touch area. T/U are the centre, W/Y
 * the scaled size, c(x, y) setPosition, d(boolean) setVisible, g(boolean) setIgnoreUpdate,
 * ay() detachSelf, aO() dispose, a(GLState, Camera) onDraw.
 */
public interface b_2 extends d_2, org.andengine.c.e.d {
    float T();

    float U();

    float W();

    float Y();

    void c(float pX, float pY);

    void d(boolean pVisible);

    void g(boolean pIgnoreUpdate);

    boolean ay();

    void aO();

    void a(org.andengine.opengl.util.c pGLState, org.andengine.b.a.b pCamera);
}
