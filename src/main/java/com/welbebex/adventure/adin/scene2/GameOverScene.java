/*
 * Builds one layer for a level in a GameScene and handles touches on its two items. The
 * constructor stores its arguments and calls buildLayout, which adds a shader rectangle, the
 * levelTitle text, restartLevel and selectLevel to that layer. On the g() branch, restartLevel
 * passes fixed values to the camera, resets parentScene, clears this scene and asks SceneManager
 * to start the same level. selectLevel does similar camera and reset work, then sets
 * selectedWorld, releases level assets, clears levelCompleted and opens level select. On the f()
 * branch, either item calls clickSound's j() when clickSound is set.
 */
package com.welbebex.adventure.adin.scene2;

import com.welbebex.adventure.adin.resources.ResourceManager;
import com.welbebex.adventure.adin.resources.SceneManager;

import org.andengine.b.a.a_2;
import org.andengine.c.h.b_2;

public class GameOverScene extends org.andengine.c.e.e {

    /**
     * The touch handlers read camera, resources, parentScene, engine and levelNumber from these
     * fields after buildLayout has returned.
     */
    private a_2 camera;
    private ResourceManager resources;
    private org.andengine.opengl.e.g vertexBufferManager;
    private GameScene parentScene;
    private org.andengine.b.a_2 engine;
    private int levelNumber;
    private String levelTitle;

    public GameOverScene(a_2 camera, ResourceManager resources, org.andengine.opengl.e.g vertexBufferManager, GameScene parentScene, org.andengine.b.a_2 engine, int levelNumber, String levelTitle){
        this.camera = camera;
        this.resources = resources;
        this.vertexBufferManager = vertexBufferManager;
        this.parentScene = parentScene;
        this.engine = engine;
        this.levelNumber = levelNumber;
        this.levelTitle = levelTitle;
        buildLayout();
    }

    public void buildLayout(){
        // outOfPlay is set back to true every time the layout is built.
        this.resources.outOfPlay = true;
        b(false);
        org.andengine.c.a_2 layer = new org.andengine.c.a_2();
        layer.c(this.camera.t(), this.camera.u());
        layer.C(0.0f);

        // The shader's size comes from resources.cameraWidth and cameraHeight, while the handlers
        // pass a fixed 1200 and 704 to the camera, so the two can differ.
        float w = this.resources.cameraWidth;
        float h = this.resources.cameraHeight;
        org.andengine.c.d.e shader = new org.andengine.c.d.e(0.0f, 0.0f, w , h, this.vertexBufferManager);
        shader.a(org.andengine.e.a.f.a_2.r);
        shader.C(0.5f);

        layer.d(shader);

        // Positions are offsets within the layer: the title at 0, 200, restartLevel at 120, -200
        // and selectLevel at -120, -200, mirrored about x 0.
        b_2 titleText = new b_2(0, 200, this.resources.titleFont, this.levelTitle, this.vertexBufferManager);

        titleText.p(1.5f);
        layer.d(titleText);
        final org.andengine.c.g.c restartLevel = new org.andengine.c.g.c(120, -200, this.resources.restartButtonTexture, this.vertexBufferManager){
            @Override
            public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX,float pTouchAreaLocalY) {
                super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if(pSceneTouchEvent.g()) {
                    camera.a(0, 0, 1200, 704);
                    camera.a((org.andengine.c.b_2) null);
                    camera.a(600, 352);
                    parentScene.reset();
                    // After this scene is disposed, only the captured engine and levelNumber
                    // are used.
                    GameOverScene.this.resources.clearScene(GameOverScene.this);
                    SceneManager.getInstance().startLevel(engine, levelNumber);
                }else{
                    if(pSceneTouchEvent.f()) {
                        if(GameOverScene.this.resources.clickSound != null) {
                            GameOverScene.this.resources.clickSound.j();

                        }
                    }
                }
                return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        final org.andengine.c.g.c selectLevel = new org.andengine.c.g.c(-120, -200, this.resources.selectLevelButtonTexture, this.vertexBufferManager){
            @Override
            public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if(pSceneTouchEvent.g()) {
                    // Unlike the restart branch, this one first passes null of the a.a.a_2 type,
                    // and it uses 240 rather than 352 for the second coordinate below.
                    camera.a((org.andengine.b.a.a.a_2) null);
                    camera.a(0, 0, 1200, 704);
                    camera.a((org.andengine.c.b_2) null);
                    camera.a(600, 240);
                    // Integer division groups levels in twenties from level 1: levels 1 to 20 give
                    // 0, and level 21 gives (21 - 1) / 20 = 1. Level 0 gives -1 / 20, which Java
                    // truncates to 0.
                    GameOverScene.this.resources.selectedWorld = (levelNumber -1)/20;
                    // The restart branch does not call releaseLevelAssets before it starts its
                    // level.
                    ResourceManager.getInstance().releaseLevelAssets();
                    parentScene.reset();
                    GameOverScene.this.resources.clearScene(GameOverScene.this);
                    // levelCompleted is reset only on this path; restart leaves it unchanged.
                    GameOverScene.this.resources.levelCompleted = false;
                    SceneManager.getInstance().openLevelSelect(engine);
                }else{
                    if(pSceneTouchEvent.f()) {
                        if(GameOverScene.this.resources.clickSound != null) {
                            GameOverScene.this.resources.clickSound.j();
                        }
                    }
                }
                return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        a((org.andengine.c.e.d) restartLevel);
        a((org.andengine.c.e.d) selectLevel);
        layer.d(restartLevel);
        layer.d(selectLevel);
        c(true);
        d(layer);
        layer.a(new org.andengine.c.b.a(1.0f, 0.0f, 1.0f));

    }

}
