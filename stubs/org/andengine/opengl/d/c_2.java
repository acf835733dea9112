package org.andengine.opengl.d;

/** Stand-in for AndEngine's ITexture: g() load, h() unload. */
public interface c_2 {
    void g();

    void h();
}
