package org.andengine.opengl.d;

import java.util.LinkedHashSet;

/** Stand-in for AndEngine's TextureManager: knows which textures are loaded. */
public class g {
    private final LinkedHashSet<c_2> mLoadedTextures = new LinkedHashSet<c_2>();

    public void onLoaded(c_2 pTexture) { mLoadedTextures.add(pTexture); }

    public void onUnloaded(c_2 pTexture) { mLoadedTextures.remove(pTexture); }

    public boolean isLoaded(c_2 pTexture) { return mLoadedTextures.contains(pTexture); }
}
