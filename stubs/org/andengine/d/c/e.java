package org.andengine.d.c;

/**
 * Stand-in for AndEngine's TMXObject, in the map's pixels (y down): b() type, c() x,
 * d() y, e() width, f() height, g() properties.
 */
public class e {
    private final String mType;
    private final int mX, mY, mWidth, mHeight;
    private final j<h> mProperties = new j<h>();

    public e(String pType, int pX, int pY, int pWidth, int pHeight) {
        mType = pType;
        mX = pX;
        mY = pY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public String b() { return mType; }

    public int c() { return mX; }

    public int d() { return mY; }

    public int e() { return mWidth; }

    public int f() { return mHeight; }

    public j<h> g() { return mProperties; }
}
