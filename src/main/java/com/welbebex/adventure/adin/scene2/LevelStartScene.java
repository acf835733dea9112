/*
 * Builds a shader rectangle, two 1200 by 200 banners at y 604 and 100, and a text item once, in
 * the constructor, with the text sized for the longest expected label. startCountdown stores the
 * scene and music to use, writes the level number into the text, and passes 604 and 100, the
 * banners' constructor values, to each banner's f. It then registers a handler built with 1.5.
 * That handler's callback gives each banner a t modifier over 1: the top one from U() to U() +
 * X(), the bottom one from U() to U() - X(). A listener on the bottom modifier then calls music's
 * a(0) and j() when music is set, calls previousScene.y(), sets gameScene.started and calls f(0)
 * on the camera's v().
 */
package com.welbebex.adventure.adin.scene2;

import com.welbebex.adventure.adin.R;
import com.welbebex.adventure.adin.resources.ResourceManager;

import org.andengine.a.b.a_2;
import org.andengine.c.b.n;
import org.andengine.c.b.t;
import org.andengine.c.h.b_2;

public class LevelStartScene extends org.andengine.c.e.e {

    /**
     * The constructor does not store its previousScene and music arguments. The completion
     * callback uses the values passed to the most recent startCountdown call.
     */
    private int countdown = 3;
    private LevelStartScene selfRef = this;
    private org.andengine.c.d.e topBanner;
    private org.andengine.c.d.e bottomBanner;
    private b_2 countdownText;
    /**
     * Both fields stay null until the first startCountdown call, so startCountdown must run before
     * the completion listener reads them.
     */
    private org.andengine.c.e.e previousScene;
    private a_2 music;

    public LevelStartScene(ResourceManager resources, final org.andengine.opengl.e.g vertexBufferManager, org.andengine.c.e.e previousScene, a_2 music){

        b(false);
        float shaderX = 600;

        float shaderWidth = 1200;
        float shaderHeight = 800;
        org.andengine.c.d.e shader = new org.andengine.c.d.e(shaderX, 350, shaderWidth, shaderHeight, vertexBufferManager);
        shader.a(org.andengine.e.a.f.a_2.q);
        shader.C(0.3f);
        d(shader);

        float bannerWidth = 1200;
        float bannerHeight = 200;
        float bannerX = 600;
        float bannerTop = 604;
        float bannerBottom = 100;
        // startCountdown passes the literals 604 and 100 to these banners again, so a change to
        // bannerTop or bannerBottom must be repeated there.
        topBanner = new org.andengine.c.d.e(bannerX, bannerTop, bannerWidth, bannerHeight, vertexBufferManager);
        topBanner.a(org.andengine.e.a.f.a_2.r);

        bottomBanner = new org.andengine.c.d.e(bannerX, bannerBottom, bannerWidth, bannerHeight, vertexBufferManager);
        bottomBanner.a(org.andengine.e.a.f.a_2.r);

        d(topBanner);
        d(bottomBanner);

        // widest expected text, so the text buffer is large enough for later updates
        String text = resources.activity.getString(R.string.count_down_scene_text) + " 99999999";
        // 600, 352 is half of the 1200 × 704 camera size that GameOverScene restores.
        countdownText = new b_2(600, 352, resources.titleFont, text, new org.andengine.c.h.c(org.andengine.e.a.a.a.CENTER), vertexBufferManager);
        d(countdownText);
    }

    public void startCountdown(final org.andengine.c.e.e previousScene, final a_2 music, final int levelNumber){
        this.previousScene = previousScene;
        this.music = music;
        // Keep levelNumber within eight digits so the text is no wider than the " 99999999" text the
        // constructor sized for.
        String text = ResourceManager.getInstance().activity.getString(R.string.count_down_scene_text) + " " + levelNumber;
        this.countdownText.a(text);
        topBanner.f(604);
        bottomBanner.f(100);
        a( new org.andengine.b.b.d.b(1.5f, new org.andengine.b.b.d.a() {
            @Override
            public void a(org.andengine.b.b.d.b pTimerHandler)
            {
                topBanner.a(new t(1, topBanner.U(), topBanner.U() + topBanner.X()));
                // Only the bottom banner's modifier carries a listener, so the start steps wait on
                // that modifier alone.
                bottomBanner.a(new t(1, bottomBanner.U(), bottomBanner.U() - bottomBanner.X(), new n.a() {
                    @Override
                    public void a(org.andengine.e.l.i pmodifier, Object pItem) {
                        // The untyped callbacks cross over: untyped a forwards to typed b, which
                        // holds the start steps, and untyped b forwards to the empty typed a.
                        b(pmodifier, (org.andengine.c.b_2)pItem);
                    };
                    @Override
                    public void b(org.andengine.e.l.i pmodifier, Object pItem) {
                        a(pmodifier, (org.andengine.c.b_2)pItem);
                    };
                    public void a(org.andengine.e.l.i<org.andengine.c.b_2> pmodifier, org.andengine.c.b_2 pItem){
                    }
                    public void b(org.andengine.e.l.i<org.andengine.c.b_2> pmodifier, org.andengine.c.b_2 pItem) {
                        // The music is optional; with null, that step is skipped.
                        if(LevelStartScene.this.music != null) {
                            LevelStartScene.this.music.a(0);
                            LevelStartScene.this.music.j();
                        }
                        LevelStartScene.this.previousScene.y();
                        // started is set only here, after previousScene.y() and before the camera
                        // step.
                        ResourceManager.getInstance().gameScene.started = true;
                        ResourceManager.getInstance().camera.v().f(0);
                    };
                }));
            }
        }));
    }


}
