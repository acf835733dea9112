package org.andengine.opengl.d.a.a;

import android.content.Context;
import android.util.Log;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: a region gets its image's size,
 * read from the PNG or JPEG asset under the base path, at once; on a buildable atlas it waits for
 * the atlas's build. A missing or unreadable image is logged and gives a 0x0 region.
 */
public class b {
    private static String sAssetBasePath = "";

    public static void a(String pAssetBasePath) {
        if (!pAssetBasePath.endsWith("/") && pAssetBasePath.length() > 0) {
            throw new IllegalArgumentException("pAssetBasePath must end with '/' or be length zero.");
        }
        sAssetBasePath = pAssetBasePath;
    }

    public static org.andengine.opengl.d.d.d a(c pAtlas, Context pContext, String pAssetPath) {
        String path = sAssetBasePath + pAssetPath;
        int[] size = readImageSize(pContext, path);
        org.andengine.opengl.d.d.d region = new org.andengine.opengl.d.d.d(pAtlas, path, size[0], size[1]);
        pAtlas.queue(region);
        return region;
    }

    public static org.andengine.opengl.d.d.g a(c pAtlas, Context pContext, String pAssetPath, int pTileColumns, int pTileRows) {
        String path = sAssetBasePath + pAssetPath;
        int[] size = readImageSize(pContext, path);
        org.andengine.opengl.d.d.g region = new org.andengine.opengl.d.d.g(pAtlas, path, size[0], size[1], pTileColumns, pTileRows);
        pAtlas.queue(region);
        return region;
    }

    public static org.andengine.opengl.d.d.d a(a_2 pAtlas, Context pContext, String pAssetPath, int pTextureX, int pTextureY) {
        String path = sAssetBasePath + pAssetPath;
        int[] size = readImageSize(pContext, path);
        // An image that overruns the atlas is only logged and its region still returned; the
        // library's atlas throws IllegalArgumentException here, and it also rejects negative
        // positions, which pass unchecked in this stub.
        if (pTextureX + size[0] > pAtlas.getWidth() || pTextureY + size[1] > pAtlas.getHeight()) {
            Log.e("AndEngine", "'" + path + "' does not fit into its texture at " + pTextureX + "," + pTextureY);
        }
        return new org.andengine.opengl.d.d.d(pAtlas, path, size[0], size[1]);
    }

    /** Width and height from a PNG's IHDR or a JPEG's start-of-frame header. */
    static int[] readImageSize(Context pContext, String pPath) {
        try (InputStream stream = pContext.getAssets().open(pPath)) {
            DataInputStream in = new DataInputStream(stream);
            int first = in.readUnsignedShort();
            if (first == 0x8950) {
                in.skipBytes(14);
                return new int[]{in.readInt(), in.readInt()};
            }
            if (first == 0xFFD8) {
                while (true) {
                    int marker = in.readUnsignedShort();
                    int length = in.readUnsignedShort();
                    if (marker >= 0xFFC0 && marker <= 0xFFCF && marker != 0xFFC4 && marker != 0xFFC8 && marker != 0xFFCC) {
                        in.readUnsignedByte();
                        int height = in.readUnsignedShort();
                        return new int[]{in.readUnsignedShort(), height};
                    }
                    in.skipBytes(length - 2);
                }
            }
            // Formats that Android's BitmapFactory decodes for the library, such as GIF, BMP or
            // WebP, end here and give a 0x0 region in this stub.
            Log.e("AndEngine", "Unknown image format: " + pPath);
        } catch (IOException e) {
            Log.e("AndEngine", "Failed loading image: " + pPath, e);
        }
        return new int[]{0, 0};
    }
}
