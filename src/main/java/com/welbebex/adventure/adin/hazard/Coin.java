/*
 * Coin sprite that, when collect is called, adds one to the game scene's coinCount, asks the scene
 * to refresh the coin display, then runs aF, d(false) and g(true). The scene is read from the
 * ResourceManager singleton in the constructor, so it must be set there before any coin is built.
 * Each d(float) call runs the superclass step, then onTick.
 */
package com.welbebex.adventure.adin.hazard;

import com.welbebex.adventure.adin.resources.ResourceManager;
import com.welbebex.adventure.adin.scene2.GameScene;

import org.andengine.c.g.a_2;

public abstract class Coin extends a_2 {

    GameScene scene;
    private boolean active;



    public Coin(float pX, float pY, org.andengine.opengl.d.d.c textureRegion, org.andengine.opengl.e.g vbo,
            boolean initiallyActive) {
        super(pX, pY, textureRegion, vbo);

        e(true);
        a(new long[]{200, 200, 200, 200, 0, 0, 0, 0});
        this.scene = ResourceManager.getInstance().gameScene;
    }

    @Override
    protected void b(org.andengine.opengl.util.c pGLState, org.andengine.b.a.b pCamera) {
        super.b(pGLState, pCamera);
        pGLState.s();
    }

    public void collect() {
        scene.coinCount++;
        scene.updateCoinDisplay();
        
        aF();
        d(false);
        g(true);

    }

    @Override
    protected void d(final float pSecondsElapsed) {
        super.d(pSecondsElapsed);

        onTick();

    }

    public abstract void onTick();






}
