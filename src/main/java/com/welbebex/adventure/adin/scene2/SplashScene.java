/*
 * Splash scene. init builds one sprite from resources.splashImage and calls p(0) on it. It
 * registers an org.andengine.b.b.d.b made with 0.2f, whose callback hands the sprite ab(1.8f, 0,
 * 1.1f, o.a()). The sprite is then added with d(...). unload calls ay() and aO() on the sprite,
 * then on the scene itself.
 */
package com.welbebex.adventure.adin.scene2;

import android.view.KeyEvent;

import com.welbebex.adventure.adin.resources.SceneManager;
import com.welbebex.adventure.adin.scene.BaseScene;

import org.andengine.c.b.ab;
import org.andengine.e.l.a.o;

public class SplashScene extends BaseScene {

    private org.andengine.c.g.g splashSprite;

    @Override
    public void init() {
        splashSprite = new org.andengine.c.g.g(600, 352, resources.splashImage, vertexBufferObjectManager) {
            @Override
            protected void b(final org.andengine.opengl.util.c pGLState, final org.andengine.b.a.b pCamera) {
                super.b(pGLState, pCamera);
                pGLState.s();
            }
        };
        splashSprite.p(0);
        a(new org.andengine.b.b.d.b(0.2f, new org.andengine.b.b.d.a() {
            @Override
            public void a(org.andengine.b.b.d.b pTimerHandler) {
                splashSprite.a(new ab(1.8f, 0, 1.1f, o.a()));
            }
        }));
        d(splashSprite);
    }

    @Override
    public void onBackKeyPressed() {
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_SPLASH;
    }

    @Override
    public void unload() {
        splashSprite.ay();
        splashSprite.aO();
        ay();
        aO();
    }

    @Override
    public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
        return false;
    }
}
