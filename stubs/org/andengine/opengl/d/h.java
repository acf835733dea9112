package org.andengine.opengl.d;

/** Stand-in for AndEngine's TextureOptions: b BILINEAR, d REPEATING_BILINEAR, f BILINEAR_PREMULTIPLYALPHA, i DEFAULT. */
public class h {
    public static final h b = new h();
    public static final h d = new h();
    public static final h f = new h();
    public static final h i = new h();

    private h() {
    }
}
