/*
 * Unlike AndEngine's TMXLoader, it builds no tiles or texture regions: layers keep only raw tile
 * ids, and a tile set's image is only opened to check that it exists before a texture sized from
 * the image element's attributes is added.
 */
package org.andengine.d.c;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.Inflater;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Stand-in for AndEngine's TMXLoader: reads an orthogonal map (XML; tile data base64 and
 * zlib-compressed, as the game's maps have it) from the assets. Each tile set's image becomes a loaded texture; objects keep their pixels (y down) and
 * their properties in file order.
 */
public class c {
    private final AssetManager mAssetManager;
    private final org.andengine.opengl.d.g mTextureManager;
    private final org.andengine.opengl.d.h mTextureOptions;

    public c(AssetManager pAssetManager, org.andengine.opengl.d.g pTextureManager, org.andengine.opengl.d.h pTextureOptions, org.andengine.opengl.e.g pVertexBufferObjectManager) {
        mAssetManager = pAssetManager;
        mTextureManager = pTextureManager;
        mTextureOptions = pTextureOptions;
    }

    /** loadFromAsset. */
    public o a(String pAssetPath) throws org.andengine.d.c.a.a {
        final String folder = pAssetPath.contains("/") ? pAssetPath.substring(0, pAssetPath.lastIndexOf('/') + 1) : "";
        try (InputStream in = mAssetManager.open(pAssetPath)) {
            final o[] map = new o[1];
            SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
                private final StringBuilder mText = new StringBuilder();
                private j<k> mProperties;
                private f mGroup;
                private e mObject;
                private boolean mInTileSet;
                private j<k> mLayerProperties;
                private int mLayerColumns, mLayerRows;
                private final ArrayList<j<k>> mPropertyOwners = new ArrayList<j<k>>();

                @Override
                public void startElement(String pUri, String pLocalName, String pName, Attributes pAttributes) {
                    mText.setLength(0);
                    switch (pName) {
                        case "map":
                            map[0] = new o(integer(pAttributes, "width"), integer(pAttributes, "height"),
                                    integer(pAttributes, "tilewidth"), integer(pAttributes, "tileheight"));
                            mPropertyOwners.add(map[0].getProperties());
                            break;
                        // A tileset element that points to an external file through a source
                        // attribute gets no image here, whereas AndEngine's TMXLoader reads the
                        // referenced tile set file.
                        case "tileset":
                            mInTileSet = true;
                            break;
                        case "image":
                            if (mInTileSet) {
                                String source = folder + pAttributes.getValue("source");
                                org.andengine.opengl.d.a.a.a_2 texture = new org.andengine.opengl.d.a.a.a_2(mTextureManager,
                                        integer(pAttributes, "width"), integer(pAttributes, "height"), mTextureOptions);
                                try {
                                    mAssetManager.open(source).close();
                                } catch (java.io.IOException e) {
                                    throw new IllegalArgumentException("Tile set image not found: " + source, e);
                                }
                                texture.g();
                                map[0].g().add(new n(texture));
                            }
                            break;
                        case "layer":
                            mLayerColumns = integer(pAttributes, "width");
                            mLayerRows = integer(pAttributes, "height");
                            mLayerProperties = new j<k>();
                            mPropertyOwners.add(mLayerProperties);
                            break;
                        case "objectgroup":
                            mGroup = new f(pAttributes.getValue("name"));
                            map[0].getObjectGroups().add(mGroup);
                            mPropertyOwners.add(mGroup.getProperties());
                            break;
                        case "object":
                            // Only the type, position and size are kept; the object's name
                            // attribute, which AndEngine's TMXObject exposes, is dropped.
                            mObject = new e(pAttributes.getValue("type"),
                                    integer(pAttributes, "x"), integer(pAttributes, "y"),
                                    integer(pAttributes, "width"), integer(pAttributes, "height"));
                            mGroup.getObjects().add(mObject);
                            break;
                        case "properties":
                            // Properties inside a tile set's tile elements go to the last open
                            // owner, usually the map, rather than to a tile as in AndEngine, which
                            // keeps per-tile properties.
                            mProperties = mObject != null ? null : mPropertyOwners.get(mPropertyOwners.size() - 1);
                            break;
                        case "property":
                            if (mObject != null) {
                                mObject.g().add(new h(pAttributes.getValue("name"), pAttributes.getValue("value")));
                            } else if (mProperties != null) {
                                mProperties.add(new k(pAttributes.getValue("name"), pAttributes.getValue("value")));
                            }
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void characters(char[] pChars, int pStart, int pLength) {
                    mText.append(pChars, pStart, pLength);
                }

                @Override
                public void endElement(String pUri, String pLocalName, String pName) {
                    switch (pName) {
                        case "tileset":
                            mInTileSet = false;
                            break;
                        case "data":
                            map[0].getLayers().add(new a_2(mLayerColumns, mLayerRows, map[0].getTileWidth(),
                                    map[0].getTileHeight(), tileGIDs(mText.toString().trim(), mLayerColumns * mLayerRows)));
                            break;
                        case "layer":
                            mPropertyOwners.remove(mLayerProperties);
                            a_2 layer = map[0].getLayers().get(map[0].getLayers().size() - 1);
                            layer.getProperties().addAll(mLayerProperties);
                            break;
                        case "object":
                            mObject = null;
                            break;
                        case "objectgroup":
                            mGroup = null;
                            mPropertyOwners.remove(mPropertyOwners.size() - 1);
                            break;
                        default:
                            break;
                    }
                }
            });
            return map[0];
        } catch (Exception e) {
            throw new org.andengine.d.c.a.a("Could not load TMX map: " + pAssetPath, e);
        }
    }

    private static int[] tileGIDs(String pData, int pCount) {
        int[] gids = new int[pCount];
        // The layer's encoding and compression attributes are never read, so the data is always
        // taken as base64 and zlib; gzip-compressed data, which AndEngine's TMXLoader also reads,
        // is not supported here.
        byte[] bytes = inflate(java.util.Base64.getMimeDecoder().decode(pData));
        for (int i = 0; i < pCount && i * 4 + 3 < bytes.length; i++) {
            gids[i] = (bytes[i * 4] & 0xFF) | (bytes[i * 4 + 1] & 0xFF) << 8 | (bytes[i * 4 + 2] & 0xFF) << 16 | (bytes[i * 4 + 3] & 0xFF) << 24;
        }
        return gids;
    }

    private static byte[] inflate(byte[] pBytes) {
        try {
            Inflater inflater = new Inflater();
            inflater.setInput(pBytes);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            while (!inflater.finished()) {
                int count = inflater.inflate(buffer);
                if (count == 0 && inflater.needsInput()) {
                    break;
                }
                out.write(buffer, 0, count);
            }
            inflater.end();
            return out.toByteArray();
        } catch (java.util.zip.DataFormatException e) {
            throw new IllegalArgumentException("Bad zlib tile data", e);
        }
    }

    private static int integer(Attributes pAttributes, String pName) {
        String value = pAttributes.getValue(pName);
        return value == null ? 0 : (int) Math.round(Double.parseDouble(value));
    }
}
