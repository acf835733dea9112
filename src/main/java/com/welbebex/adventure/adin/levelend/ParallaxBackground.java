/*
 * Draws repeating texture layers that each scroll at their own rate. Each frame, d advances
 * offsetX by speedX. When following the camera, d also moves offsetY by a share of any change in
 * the camera value read for the active axis. a_ then draws every layer, passing offsetY to layers
 * flagged vertical and offsetX to the rest. ParallaxLayer.draw turns that offset into a starting
 * position at or before the origin and repeats the texture until the requested length is covered.
 */
package com.welbebex.adventure.adin.levelend;

import android.annotation.SuppressLint;

import java.util.ArrayList;

import org.andengine.c.a_2;

@SuppressLint("WrongCall")
public class ParallaxBackground extends a_2 {
    // ===========================================================
    // Classes
    // ===========================================================

    public static class ParallaxLayer {
        // ===========================================================
        // Fields
        // ===========================================================

        final float tileSize;
        /**
         * Scales the shared offset for this layer: 0.5 moves it at half the rate of the offset,
         * and 0 keeps it fixed.
         */
        final float parallaxFactor;
        final org.andengine.c.f.a texture;
        /**
         * Chooses which offset the background passes in (offsetY when true, offsetX otherwise).
         * The drawing axis still comes from the static horizontal flag.
         */
        final boolean vertical;

        // ===========================================================
        // Constructors
        // ===========================================================

        public ParallaxLayer(final float pParallaxFactor, final org.andengine.c.f.a pTexture, boolean pVertical) {
            parallaxFactor = pParallaxFactor;
            texture = pTexture;
            vertical = pVertical;
            // Reads the static outer horizontal flag at construction, so a layer keeps the tile
            // size for the axis set at that moment even if the flag changes later.
            tileSize = horizontal ? pTexture.W() : pTexture.Y();
        }

        public ParallaxLayer(final float pParallaxFactor, final org.andengine.c.f.a pTexture, final boolean vertical, int pLength) {
            parallaxFactor = pParallaxFactor;
            texture = pTexture;
            this.vertical = vertical;
            // Tile length is the texture size times pLength: a 256-unit texture with pLength 3
            // repeats every 768 units.
            this.tileSize = horizontal ? pTexture.W()*pLength : pTexture.Y()*pLength;
        }

        public ParallaxLayer(final float pParallaxFactor, final org.andengine.c.f.a pTexture) {
            parallaxFactor = pParallaxFactor;
            texture = pTexture;
            vertical = false;
            tileSize = horizontal ? pTexture.W() : pTexture.Y();
        }

        // ===========================================================
        // Methods
        // ===========================================================

        public void draw(final org.andengine.opengl.util.c pGLState, final org.andengine.b.a.b pCamera, final float pParallaxValue, float length, boolean horizontal) {
            pGLState.E();
            {
                // A length of 0 means no explicit span was set, so a value read from the camera
                // for the active axis is used instead.
                if(length == 0){
                    length = horizontal ? pCamera.p() : pCamera.q();
                }

                // Java's % keeps the sign of the dividend, so the result lies between -tileSize
                // and tileSize. With factor 0.5, offset 1200 and tileSize 512, it is 600 % 512 =
                // 88.
                float parallaxLimit = this.parallaxFactor * pParallaxValue % this.tileSize;

                // Moves the start to zero or below so the first tile begins at or before the
                // origin, leaving no gap at the leading edge. In the example, 88 becomes -424.
                while(parallaxLimit > 0) {
                    parallaxLimit -= this.tileSize;
                }
                if(horizontal){
                    pGLState.a(parallaxLimit, 0, 0);
                }else{
                    pGLState.a(0, parallaxLimit, 0);
                }
                // The do-while draws at least one tile. Each step translates by tileSize - 1,
                // overlapping tiles by one unit, while parallaxLimit advances a full tileSize.
                // From -424 with length 1200, tiles start at -424, 88, 600 and 1112, giving four
                // draws.
                do {
                    this.texture.a(pGLState, pCamera);
                    if(horizontal){
                        pGLState.a(this.tileSize-1, 0, 0);
                    }else{
                        pGLState.a(0, this.tileSize-1, 0);
                    }
                    parallaxLimit += this.tileSize;
                } while (parallaxLimit < length);
            }
            pGLState.F();
        }
    }

    // ===========================================================
    // Fields
    // ===========================================================

    private final ArrayList<ParallaxLayer> layers = new ArrayList<ParallaxLayer>();
    /**
     * Mirrors layers.size(). addLayer and removeLayer keep it in step, and a_ loops up to it.
     */
    private int layerCount;
    protected float speedX;
    /**
     * Fraction of a change in the camera value that moves into offsetY when followCamera is set.
     */
    protected float followFactor = 0.2f;
    protected float offsetX, offsetY;
    /**
     * lastSize is the camera value seen on the previous check. A length of 0 lets each layer take
     * its span from the camera.
     */
    private float lastSize, sizeDelta, length = 0;
    /**
     * Static, so every instance and every ParallaxLayer constructor share it. The four-argument
     * constructor or setHorizontal changes the axis for all backgrounds.
     */
    private static boolean horizontal = true;
    private boolean followCamera = false;
    private org.andengine.b.a.b camera;

    // ===========================================================
    // Constructors
    // ===========================================================

    public ParallaxBackground() {
    }

    public ParallaxBackground(org.andengine.b.a.b camera, boolean followCamera){
        this.camera = camera;
        this.followCamera = followCamera;
        lastSize = horizontal ? camera.t() : camera.u();
    }

    public ParallaxBackground(org.andengine.b.a.b camera, boolean followCamera, int length){
        this.camera = camera;
        this.followCamera = followCamera;
        this.length = length;
        lastSize = horizontal ? camera.t() : camera.u();
    }

    public ParallaxBackground(org.andengine.b.a.b camera, boolean followCamera, int length, boolean horizontal){
        this.camera = camera;
        this.followCamera = followCamera;
        this.length = length;
        ParallaxBackground.horizontal = horizontal;
        if(horizontal){
            lastSize = camera.t();
        }else{
            lastSize = camera.u();
        }
    }

    // ===========================================================
    // Getter & Setter
    // ===========================================================

    public void setOffsetX(float pOffset) {
        offsetX = pOffset;
    }

    public void setSpeedX(float pSpeedX) {
        speedX = pSpeedX;
    }

    public void setFollowFactor(float factor) {
        followFactor = factor;
    }

    public void setHorizontal(boolean pHorizontal) {
        horizontal = pHorizontal;
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    @SuppressLint("WrongCall")
    @Override
    public void a_(org.andengine.opengl.util.c pGLState, org.andengine.b.a.b pCamera) {
        super.b(pGLState, pCamera);
        final float parallaxValue = this.offsetX;
        final float parallaxY = this.offsetY;
        final ArrayList<ParallaxLayer> layers = this.layers;
        for(int i = 0; i < this.layerCount; i++) {
            if(layers.get(i).vertical){
                layers.get(i).draw(pGLState, pCamera, parallaxY, length, horizontal);
            }else{
                layers.get(i).draw(pGLState, pCamera, parallaxValue, length, horizontal);
            }
        }
    }

    @Override
    protected void d(final float pSecondsElapsed) {
        float size;
        if(horizontal){
            size = camera.t();
        }else{
            size = camera.u();
        }

        // With followCamera, a change from 800 to 760 gives sizeDelta 40, which at followFactor
        // 0.2 adds 8 to offsetY. lastSize is updated so each change applies once.
        if(followCamera){
            if(lastSize!=size){
                sizeDelta = lastSize - size;
                lastSize = size;
                offsetY += (sizeDelta*followFactor);
                sizeDelta = 0;
            }
        }
        // speedX is per second, so 30 with 0.5 s elapsed adds 15 to offsetX.
        offsetX += speedX * pSecondsElapsed;
        super.d(pSecondsElapsed);
    }

    // ===========================================================
    // Methods
    // ===========================================================

    public void addLayer(final ParallaxLayer pParallaxLayer) {
        this.layers.add(pParallaxLayer);
        this.layerCount++;
    }

    /**
     * Decrements first and restores the count if the layer was not present, keeping layerCount
     * equal to the list size. remove drops only the first matching entry, so a layer added twice
     * needs two calls.
     */
    public boolean removeLayer(final ParallaxLayer pParallaxLayer) {
        this.layerCount--;
        final boolean success = this.layers.remove(pParallaxLayer);
        if(!success) {
            this.layerCount++;
        }
        return success;
    }
}
