package org.andengine.opengl.d;

/** Stand-in for AndEngine's TextureOptions: b BILINEAR, d REPEATING_BILINEAR, f BILINEAR_PREMULTIPLYALPHA, i DEFAULT. */
public class h {
    public static final h a = new h("NEAREST");
    public static final h b = new h("BILINEAR");
    public static final h c = new h("REPEATING_NEAREST");
    public static final h d = new h("REPEATING_BILINEAR");
    public static final h e = new h("NEAREST_PREMULTIPLYALPHA");
    public static final h f = new h("BILINEAR_PREMULTIPLYALPHA");
    public static final h g = new h("REPEATING_NEAREST_PREMULTIPLYALPHA");
    public static final h h = new h("REPEATING_BILINEAR_PREMULTIPLYALPHA");
    public static final h i = new h("DEFAULT");

    private final String mName;

    private h(String pName) {
        mName = pName;
    }

    @Override
    public String toString() { return mName; }
}
