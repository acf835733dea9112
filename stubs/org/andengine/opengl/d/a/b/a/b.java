package org.andengine.opengl.d.a.b.a;

import java.util.List;

/** Stand-in for AndEngine's ITextureAtlasBuilder; its exception a is thrown when the regions do not fit. */
public interface b {
    void pack(org.andengine.opengl.d.f pAtlas, List<org.andengine.opengl.d.d.d> pRegions) throws a;

    /** TextureAtlasBuilderException. */
    class a extends Exception {
        public a(String pMessage) {
            super(pMessage);
        }
    }
}
