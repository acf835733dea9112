/*
 * Shows a prompt overlay with a message and confirm and cancel buttons; the constructor builds the
 * layer, then calls showPrompt to set the mode and message. In rate mode, confirm records
 * gameRated in the "levels" preferences, opens the store page, passes previousScene to the parent
 * scene and adds 500 to coinsCollectedGP in "play_games". Otherwise confirm writes the connected
 * flag and passes nextScene on. Cancel passes previousScene on without writing anything.
 */
package com.welbebex.adventure.adin.levelend;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.welbebex.adventure.adin.R;
import com.welbebex.adventure.adin.resources.ResourceManager;

import org.andengine.c.g.g;
import org.andengine.c.g.h;
import org.andengine.c.h.b_2;

public class SocialScene extends org.andengine.c.e.e {

    private org.andengine.c.e.e nextScene;
    private org.andengine.c.e.e previousScene;
    private g buffer;
    private org.andengine.a.b.a_2 music;
    private b_2 infoText;
    private org.andengine.c.g.c confirmButton, noButton;
    private h connectButton, rateButton, later;
    private SharedPreferences prefs, levelPrefs;
    private String score = "0";
    private boolean connected = false, linked = false, rate = false;
    private org.andengine.c.a_2 layer;

    public SocialScene(org.andengine.opengl.e.g vertexBufferObjectManager, org.andengine.c.e.e parentScene, org.andengine.b.a.a_2 camera, boolean rated, org.andengine.a.b.a_2 music, org.andengine.c.e.e previousScene) {
        // Both scene targets are the same scene, so every confirm and cancel path ends by passing
        // previousScene on.
        nextScene = previousScene;
        this.b(false);
        this.previousScene = previousScene;
        this.music = music;
        // "facebook" holds the connected flag. "levels" receives gameRated when the user confirms a
        // rating, where the level-complete prompt reads it.
        prefs = ResourceManager.getInstance().activity.getSharedPreferences("facebook", Activity.MODE_PRIVATE);
        levelPrefs = ResourceManager.getInstance().activity.getSharedPreferences("levels", Activity.MODE_PRIVATE);

        this.c(true);

        layer = new org.andengine.c.a_2();
        layer.c(camera.t(), camera.u());
        layer.C(0);

        float width = ResourceManager.getInstance().cameraWidth;
        float height = ResourceManager.getInstance().cameraHeight;

        org.andengine.c.d.e bg = new org.andengine.c.d.e(0, 0,  width, height, vertexBufferObjectManager);
        bg.a(org.andengine.e.a.f.a_2.r);
        bg.C(0.65f);
        layer.d(bg);

        infoText = new b_2(0, 25, ResourceManager.getInstance().titleFont,
                "##############################################################################################",
                new org.andengine.c.h.c(org.andengine.e.a.a.a.CENTER), ResourceManager.getInstance().vertexBufferObjectManager);
        infoText.p(0.58f);
        layer.d(infoText);

        buildButtons(ResourceManager.getInstance(), parentScene);

        d(layer);

        showPrompt(parentScene, ResourceManager.getInstance().camera, rated);
    }

    private void buildButtons(final ResourceManager r, final org.andengine.c.e.e parentScene){
        final org.andengine.opengl.e.g vertexBufferObjectManager = r.vertexBufferObjectManager;

        // Confirm acts on release and plays the click sound on press, then returns whatever the
        // superclass handler reports.
        confirmButton = new org.andengine.c.g.c(120, -250, r.confirmButton, vertexBufferObjectManager){
            boolean pressedDown = false;
            @Override
            public boolean a(org.andengine.input.a.a_2 e, float pX, float pY) {
                if(e.g()){
                    // rate is set by showPrompt from the rated argument, and this branch takes
                    // precedence over the connected flag.
                    if(rate){
                        levelPrefs.edit().putBoolean("gameRated", true).commit();
                        ResourceManager.getInstance().activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ResourceManager.getInstance().activity.getPackageName())));
                        parentScene.y();
                        parentScene.b(previousScene);
                        // Add coins
                        SharedPreferences pre = ResourceManager.getInstance().activity.getSharedPreferences("play_games", Activity.MODE_PRIVATE);
                        // The 500-coin reward is added after the store launch and the scene
                        // change, as a read-modify-write on the stored counter.
                        int coinsCollected = pre.getInt("coinsCollectedGP", 0)+500;
                        pre.edit().putInt("coinsCollectedGP", coinsCollected).commit();
                    }else if(connected){
                        // Unlink
                        prefs.edit().putBoolean("connected", false).commit();
                        parentScene.b(nextScene);
                    }else{
                        // When not connected, stores the flag as true, the inverse of the unlink
                        // branch, and moves on to nextScene.
                        prefs.edit().putBoolean("connected", true).commit();
                        parentScene.b(nextScene);
                    }
                }else if(e.f()){
                    if (ResourceManager.getInstance().clickSound!=null) ResourceManager.getInstance().clickSound.j();
                }

                return super.a(e, pX, pY);
            }
        };


        // Cancel only changes scenes. The change is wrapped in a Runnable and passed to the engine
        // instead of running inside the touch handler.
        noButton = new org.andengine.c.g.c(-120, -250, r.cancelButton, vertexBufferObjectManager){
            @Override
            public boolean a(org.andengine.input.a.a_2 e, float pX, float pY) {
                if(e.g()){
                    r.engine.a(new Runnable() {
                        @Override
                        public void run() {
                            parentScene.y();
                            parentScene.b(previousScene);
                        }
                    });
                }else if(e.f()){
                    if (ResourceManager.getInstance().clickSound!=null) ResourceManager.getInstance().clickSound.j();
                }
                return super.a(e, pX, pY);
            }
        };

        layer.d(confirmButton);
        layer.d(noButton);

        a((org.andengine.c.e.d)confirmButton);
        a((org.andengine.c.e.d)noButton);
    }

    /**
     * Sets rate from asked and resets connected to false, so in non-rate mode the next confirm
     * stores connected as true. The message is the rate string when asked, otherwise empty.
     */
    public void showPrompt(org.andengine.c.e.e parentScene, org.andengine.b.a.b camera, boolean asked){

        rate = asked;
        connected = false;

        String p = "";

        if(asked){
            p = "" + ResourceManager.getInstance().activity.getString(R.string.rate);
        }

        infoText.a(p);

    }
}
