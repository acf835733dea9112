package org.andengine.opengl.d.a.a;

import java.util.ArrayList;

/**
 * Stand-in for AndEngine's BuildableBitmapTextureAtlas: regions created on it wait for a(builder),
 * which packs them (and forgets them) or throws the builder's exception when they do not fit.
 */
public class c extends org.andengine.opengl.d.f {
    private final ArrayList<org.andengine.opengl.d.d.d> mQueuedRegions = new ArrayList<org.andengine.opengl.d.d.d>();

    public c(org.andengine.opengl.d.g pTextureManager, int pWidth, int pHeight, org.andengine.opengl.d.h pTextureOptions) {
        super(pTextureManager, pWidth, pHeight, pTextureOptions);
    }

    void queue(org.andengine.opengl.d.d.d pRegion) { mQueuedRegions.add(pRegion); }

    /** build. */
    public c a(org.andengine.opengl.d.a.b.a.b pBuilder) throws org.andengine.opengl.d.a.b.a.b.a {
        pBuilder.pack(this, mQueuedRegions);
        mQueuedRegions.clear();
        return this;
    }
}
