package org.andengine.opengl.d.d;

/** Stand-in for AndEngine's ITextureRegion: e() width, f() height. */
public interface b {
    float e();

    float f();
}
