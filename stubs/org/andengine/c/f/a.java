package org.andengine.c.f;

/** Stand-in for AndEngine's IShape: z_() is getVertexBufferObjectManager. */
public interface a extends org.andengine.c.b_2 {
    org.andengine.opengl.e.g z_();
}
