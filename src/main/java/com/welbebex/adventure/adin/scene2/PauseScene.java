/*
 * Pause overlay for a running level. buildLayout places a backdrop, a title and four buttons, and
 * each button's handler plays the click sound on press (f()) and acts on release (g()). Resume
 * clears the overlay and calls gameScene.y(). Restart resets the camera and gameScene, then starts
 * levelNumber again. Select level releases level assets, marks the player out of play and opens
 * level select. The store button opens a StoreScene with this overlay as its parent.
 */
package com.welbebex.adventure.adin.scene2;

import com.welbebex.adventure.adin.R;
import com.welbebex.adventure.adin.resources.ResourceManager;
import com.welbebex.adventure.adin.resources.SceneManager;

import org.andengine.b.a.a_2;
import org.andengine.c.h.b_2;

/**
 * Overlay shown over a running level. The whole layout is built in the constructor and hangs off
 * layer.
 */
class PauseScene extends org.andengine.c.e.e {


    private a_2 camera;
    private ResourceManager resources;
    private org.andengine.opengl.e.g vertexBufferManager;
    private GameScene gameScene;
    private org.andengine.b.a_2 engine;
    private int levelNumber;

    private org.andengine.a.b.a_2 music;


    /**
     * Every field except music is set before buildLayout. music is assigned afterwards, yet the
     * handlers still see it because they read the field when a touch arrives, not when they are
     * built.
     */
    public PauseScene(a_2 camera, ResourceManager resources,
                      org.andengine.opengl.e.g vertexBufferManager, GameScene gameScene, org.andengine.b.a_2 engine, int levelNumber, org.andengine.a.b.a_2 music) {

        this.camera = camera;
        this.resources = resources;
        this.vertexBufferManager = vertexBufferManager;
        this.gameScene = gameScene;
        this.engine = engine;
        this.levelNumber = levelNumber;

        buildLayout();

        this.music = music;

    }

    public void buildLayout() {

        b(false);

        final org.andengine.c.a_2 layer = new org.andengine.c.a_2();
        // Button coordinates below are offsets from layer, which is placed at camera.t(),
        // camera.u().
        layer.c(camera.t(), camera.u());
        layer.C(0);

        // w and h come from the camera size stored on ResourceManager and size the bg rectangle
        // placed at the layer origin.
        float w = resources.cameraWidth;
        float h = resources.cameraHeight;


        org.andengine.c.d.e bg = new org.andengine.c.d.e(0, 0, w, h, vertexBufferManager);
        bg.a(org.andengine.e.a.f.a_2.r);
        bg.C(0.5f);
        layer.d(bg);

        b_2 text = new b_2(0, 200, resources.titleFont, resources.activity.getString(R.string.pause), vertexBufferManager);
        text.p(1.5f);
        layer.d(text);


        // Create the resume, restart and select level buttons
        org.andengine.c.g.c resumeButton = new org.andengine.c.g.c(
                200, -200, resources.resumeButtonTexture, vertexBufferManager) {

            @Override
            public boolean a(
                    org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX,
                    float pTouchAreaLocalY) {

                super.a(pSceneTouchEvent, pTouchAreaLocalX,
                        pTouchAreaLocalY);

                if (pSceneTouchEvent.g()) {

                    // The overlay is cleared before gameScene.y(). After that comes
                    // camera.v().f(0), then music.l() only when music was passed in.
                    resources.clearScene(PauseScene.this);
                    gameScene.y();

                    camera.v().f(0);

                    if (music != null) {
                        music.l();
                    }

                    // When reloadRequired is set, currentMusic.l() is also called. Any exception,
                    // such as one from a null currentMusic, is swallowed.
                    if (resources.reloadRequired) {
                        try {
                            resources.currentMusic.l();
                        } catch (Exception e) {
                        }
                    }


                } else if (pSceneTouchEvent.f()) {
                    if (resources.clickSound != null) {
                        resources.clickSound.j();
                    }

                }

                return super.a(pSceneTouchEvent, pTouchAreaLocalX,
                        pTouchAreaLocalY);

            }
        };

        final org.andengine.c.g.c restartButton = new org.andengine.c.g.c(
                0, -200, resources.restartButtonTexture, vertexBufferManager) {

            @Override
            public boolean a(
                    org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX,
                    float pTouchAreaLocalY) {

                super.a(pSceneTouchEvent, pTouchAreaLocalX,
                        pTouchAreaLocalY);

                if (pSceneTouchEvent.g()) {

                    // Camera calls come first, then gameScene.reset(), then the overlay is cleared
                    // and levelCompleted reset. Only after all of that does startLevel run with
                    // the same levelNumber.
                    camera.a(0, 0, 1200, 704);
                    camera.a((org.andengine.c.b_2) null);

                    camera.a(600, 352);

                    gameScene.reset();

                    resources.clearScene(PauseScene.this);

                    resources.levelCompleted = false;


                    SceneManager.getInstance().startLevel(engine,
                            levelNumber);


                } else if (pSceneTouchEvent.f()) {
                    if (resources.clickSound != null) {
                        resources.clickSound.j();
                    }
                }

                return super.a(pSceneTouchEvent, pTouchAreaLocalX,
                        pTouchAreaLocalY);

            }
        };


        final org.andengine.c.g.c selectLevelButton = new org.andengine.c.g.c(
                -200, -200, resources.selectLevelButtonTexture, vertexBufferManager) {

            @Override
            public boolean a(
                    org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX,
                    float pTouchAreaLocalY) {

                super.a(pSceneTouchEvent, pTouchAreaLocalX,
                        pTouchAreaLocalY);

                if (pSceneTouchEvent.g()) {

                    // Same camera reset as restart, except a null a_2 is set first and the last
                    // call uses 352 - 112 = 240.
                    camera.a((org.andengine.b.a.a.a_2) null);

                    camera.a(0, 0, 1200, 704);
                    camera.a((org.andengine.c.b_2) null);

                    camera.a(600, 352 - 112);

                    // Maps a level to a 20-level world index: level 20 gives 19 / 20 = 0, level 21
                    // gives 20 / 20 = 1, and level 41 gives 2.
                    resources.selectedWorld = (levelNumber - 1) / 20;

                    ResourceManager.getInstance().releaseLevelAssets();
                    gameScene.reset();

                    resources.clearScene(PauseScene.this);

                    resources.levelCompleted = false;
                    // With outOfPlay true, StoreScene's prev button skips copying coins into
                    // gameScene.
                    resources.outOfPlay = true;

                    SceneManager.getInstance().openLevelSelect(engine);


                } else if (pSceneTouchEvent.f()) {
                    if (resources.clickSound != null) {
                        resources.clickSound.j();
                    }
                }

                return super.a(pSceneTouchEvent, pTouchAreaLocalX,
                        pTouchAreaLocalY);

            }
        };

        // storeX is 0 when resources.paused is true and 500 otherwise; the initial 500 is
        // overwritten in both branches.
        float storeX = 500;

        if (resources.paused) {
            storeX = 0;
        } else {
            storeX = 500;
        }

        final org.andengine.c.g.c storeBtn = new org.andengine.c.g.c(storeX + 0,
                250, resources.storeButtonTexture, vertexBufferManager) {

            // storePressed is set on f() and cleared when the store opens, so each g() needs its
            // own press.
            boolean storePressed = false;

            @Override
            public boolean a(
                    org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX,
                    float pTouchAreaLocalY) {

                super.a(pSceneTouchEvent, pTouchAreaLocalX,
                        pTouchAreaLocalY);

                if (pSceneTouchEvent.f()) {
                    if (resources.clickSound != null) {
                        ResourceManager.getInstance().clickSound.j();
                    }

                    storePressed = true;
                } else if (pSceneTouchEvent.g()) {
                    if (storePressed) {
                        storePressed = false;
                        // The store gets fromGame false and null music, so its prev button later
                        // skips camera.v().f(0) and music.l(). Its world index uses the same
                        // (levelNumber - 1) / 20 mapping.
                        PauseScene.this.a(new StoreScene(camera, resources,
                                vertexBufferManager, PauseScene.this, false, (levelNumber - 1) / 20, null), false, true, true);
                    }
                }

                // Unlike the other three handlers, this one returns true instead of the result of
                // super.a.
                return true;
            }
        };
        storeBtn.p(0.6f);

        a((org.andengine.c.e.d) resumeButton);
        a((org.andengine.c.e.d) restartButton);
        a((org.andengine.c.e.d) selectLevelButton);
        a((org.andengine.c.e.d) storeBtn);
        // All four buttons are attached to layer, so their coordinates are the layer offsets.
        layer.d(resumeButton);
        layer.d(restartButton);
        layer.d(selectLevelButton);
        layer.d(storeBtn);

        c(true);
        d(layer);

        layer.a(new org.andengine.c.b.a(1, 0, 1));

    }

}
