package org.andengine.e.a.f;

/** Stand-in for AndEngine's Color: q WHITE, r BLACK, x PINK, y TRANSPARENT. */
public class a_2 {
    public static final a_2 q = new a_2(1, 1, 1, 1);
    public static final a_2 r = new a_2(0, 0, 0, 1);
    public static final a_2 x = new a_2(1, 0.5f, 0.5f, 1);
    public static final a_2 y = new a_2(0, 0, 0, 0);

    public final float red, green, blue, alpha;

    public a_2(float pRed, float pGreen, float pBlue, float pAlpha) {
        red = pRed;
        green = pGreen;
        blue = pBlue;
        alpha = pAlpha;
    }
}
