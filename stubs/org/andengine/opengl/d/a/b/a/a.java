package org.andengine.opengl.d.a.b.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndEngine's BlackPawnTextureAtlasBuilder(border spacing, source spacing, source
 * padding): places the regions, largest first, by splitting the free space of the atlas; each
 * takes its size plus twice the padding plus the spacing, which may reach past the right and top edges.
 */
public class a implements b {
    private final int mBorderSpacing;
    private final int mSourceSpacing;
    private final int mSourcePadding;

    public a(int pBorderSpacing, int pSourceSpacing, int pSourcePadding) {
        mBorderSpacing = pBorderSpacing;
        mSourceSpacing = pSourceSpacing;
        mSourcePadding = pSourcePadding;
    }

    @Override
    public void pack(org.andengine.opengl.d.f pAtlas, List<org.andengine.opengl.d.d.d> pRegions) throws b.a {
        ArrayList<org.andengine.opengl.d.d.d> regions = new ArrayList<org.andengine.opengl.d.d.d>(pRegions);
        regions.sort((r1, r2) -> Float.compare(Math.max(r2.getSourceWidth(), r2.getSourceHeight()), Math.max(r1.getSourceWidth(), r1.getSourceHeight())));
        int inner = 2 * mBorderSpacing;
        Node root = new Node(mBorderSpacing, mBorderSpacing,
                pAtlas.getWidth() - inner + mSourceSpacing, pAtlas.getHeight() - inner + mSourceSpacing);
        for (org.andengine.opengl.d.d.d region : regions) {
            int w = (int) region.getSourceWidth() + 2 * mSourcePadding + mSourceSpacing;
            int h = (int) region.getSourceHeight() + 2 * mSourcePadding + mSourceSpacing;
            // Only the fit is tested: the node that insert finds is dropped and no region learns
            // its place, whereas the library's builder also adds each source to the atlas at the
            // position found.
            if (root.insert(w, h) == null) {
                throw new b.a("Could not build: '" + region.getSource() + "' does not fit into the atlas.");
            }
        }
    }

    private static final class Node {
        final int x, y, width, height;
        Node left, right;
        boolean used;

        Node(int pX, int pY, int pWidth, int pHeight) {
            x = pX;
            y = pY;
            width = pWidth;
            height = pHeight;
        }

        Node insert(int pWidth, int pHeight) {
            if (left != null) {
                Node node = left.insert(pWidth, pHeight);
                return node != null ? node : right.insert(pWidth, pHeight);
            }
            if (used || pWidth > width || pHeight > height) {
                return null;
            }
            if (pWidth == width && pHeight == height) {
                used = true;
                return this;
            }
            if (width - pWidth > height - pHeight) {
                left = new Node(x, y, pWidth, height);
                right = new Node(x + pWidth, y, width - pWidth, height);
            } else {
                left = new Node(x, y, width, pHeight);
                right = new Node(x, y + pHeight, width, height - pHeight);
            }
            return left.insert(pWidth, pHeight);
        }
    }
}
