package org.andengine.opengl.d;

/** Stand-in for AndEngine's TextureManager: nothing is drawn, so its textures need no managing. */
public class g {
}
