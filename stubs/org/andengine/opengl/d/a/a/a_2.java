package org.andengine.opengl.d.a.a;

/** Stand-in for AndEngine's BitmapTextureAtlas: regions are placed at given positions. */
public class a_2 extends org.andengine.opengl.d.f {
    public a_2(org.andengine.opengl.d.g pTextureManager, int pWidth, int pHeight, org.andengine.opengl.d.h pTextureOptions) {
        super(pTextureManager, pWidth, pHeight, pTextureOptions);
    }
}
