package org.andengine.opengl.d.d;

/** Stand-in for AndEngine's ITextureRegion: b() its texture, e() width, f() height. */
public interface b {
    org.andengine.opengl.d.c_2 b();

    float e();

    float f();
}
