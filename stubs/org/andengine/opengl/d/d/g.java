package org.andengine.opengl.d.d;

/** Stand-in for AndEngine's TiledTextureRegion: an image split into columns x rows tiles, row by row. */
public class g extends d implements c {
    private final int mColumns;
    private final int mRows;

    public g(org.andengine.opengl.d.c_2 pTexture, String pSource, float pWidth, float pHeight, int pColumns, int pRows) {
        super(pTexture, pSource, pWidth, pHeight);
        mColumns = pColumns;
        mRows = pRows;
    }

    @Override
    public float e() { return (int) mWidth / mColumns; }

    @Override
    public float f() { return (int) mHeight / mRows; }

    @Override
    public int getTileCount() { return mColumns * mRows; }
}
