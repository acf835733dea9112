/*
 * Main menu scene. init builds a background, a menu with play, sound and rate items, and ten star
 * sprites. It then bumps counters in the "sound" and "play_games" preference files and syncs the
 * sound buttons. It may also show a game-over dialog, start the menu music and preload a
 * LevelStartScene into ResourceManager. The scene passes itself to the menu as its a_2.a, and item
 * taps arrive in a(...). That method switches on the item id to open level select, flip the
 * sound_on flag or launch an ACTION_VIEW intent.
 */
package com.welbebex.adventure.adin.scene2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.KeyEvent;

import com.game.ads.mob.core.AdsCore;
import com.welbebex.adventure.adin.resources.ResourceManager;
import com.welbebex.adventure.adin.resources.SceneManager;
import com.welbebex.adventure.adin.scene.BaseScene;

import java.util.Random;

import org.andengine.c.b.ab;
import org.andengine.c.b.ac;
import org.andengine.c.b.n;
import org.andengine.c.b.p;
import org.andengine.c.b.y;
import org.andengine.c.b_2;
import org.andengine.c.e.b.a_2;

public class MenuScene extends BaseScene implements a_2.a {

    /**
     * Ids are the values given to the items in createMenu and matched by the switch in a(...).
     * ID_SOUND is shared by both sound items, so whichever one is tapped flips the same flag.
     */
    private final int ID_PLAY = 0;
    private final int ID_UNUSED_1 = 1;
    private final int ID_SOUND = 3;
    private final int ID_RATE = 5;
    private final int ID_UNUSED_6 = 6;
    private final int ID_WEBSITE = 7;
    private final int ID_MORE_APPS = 8;

    /**
     * Both items end up at the same position, and updateSoundButtons passes true to one and false
     * to the other.
     */
    org.andengine.c.e.b.b.b soundOnButton;
    org.andengine.c.e.b.b.b soundOffButton;

    private a_2 menuScene;

    private org.andengine.a.b.a_2 music;
    /**
     * Points at the "sound" preference file. It is set in init and read by updateSoundButtons and
     * by the ID_SOUND case.
     */
    private SharedPreferences prefs;

    ac animationSequence = null;

    @Override
    public void init() {

        c(true);

        createBackground();
        createMenu();


        camera.a((b_2) null);

        prefs = ResourceManager.getInstance().activity.getSharedPreferences("sound", ResourceManager.getInstance().activity.MODE_PRIVATE);
        // Counts menu initialisations. The first init turns the missing key (default 0) into 1,
        // and the next one into 2.
        prefs.edit().putInt("firstStart", prefs.getInt("firstStart", 0) + 1).commit();


        // Must run after createMenu, so both sound buttons exist, and after prefs is assigned,
        // because it reads both.
        updateSoundButtons();

        if (resources.gameOver) {

            // Android dialogs belong on the activity's UI thread, so the builder is created and
            // shown inside runOnUiThread. Its message is resources.statusText.
            resources.activity.runOnUiThread(new Runnable() {
                public void run() {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(resources.activity);
                    dialog.setTitle("Congrats!");
                    dialog.setMessage(resources.statusText);
                    dialog.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {

                                public void onClick(final DialogInterface dialog,
                                                    final int which) {
                                    dialog.cancel();
                                }
                            });
                    dialog.show();
                }
            });
        }

        music = ResourceManager.getInstance().bgMenuMusic;
        // j() is skipped when bgMenuMusic is null or when p() returns true.
        if (music != null && !music.p()) {
            music.j();
        }

        // Preload profile scene
        ResourceManager.getInstance().levelStartScene = new LevelStartScene(resources, vertexBufferObjectManager, this, music);

        // Count how many times the menu was opened
        SharedPreferences prefs = ResourceManager.getInstance().activity.getSharedPreferences("play_games", Activity.MODE_PRIVATE);
        // This local prefs shadows the field, which keeps pointing at the "sound" file.
        // timesPlayedGP lives in "play_games", the same file StoreScene reads coinsCollectedGP
        // from.
        prefs.edit().putInt("timesPlayedGP", prefs.getInt("timesPlayedGP", 0) + 1).commit();

    }

    @Override
    public void onBackKeyPressed() {
        // The process exits only when AdsCore.with(activity).check() returns false; otherwise this
        // method does nothing.
        if (!AdsCore.with(activity).check()) {
            System.exit(0);
        }
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_MENU;
    }

    @Override
    public void unload() {
    }

    /**
     * Plays the click sound when one is loaded, then dispatches on item.b(). Returns true for the
     * listed ids, including 1, and false for any other, e.g. 6.
     */
    @Override
    public boolean a(a_2 menu, org.andengine.c.e.b.b.b item,
                     float pMenuItemLocalX, float pMenuItemLocalY) {

        if (resources.clickSound != null) {
            resources.clickSound.j();
        }

        switch (item.b()) {
            case ID_PLAY:
                // The menu atlas is unloaded before level select opens.
                ResourceManager.getInstance().unloadMenuAtlas();
                SceneManager.getInstance().openLevelSelect(engine);
                return true;
            case 1:
                return true;
            case ID_SOUND:
                // sound_on defaults to true, so the first tap writes false. updateSoundButtons
                // then swaps the items and passes the new 1 or 0 to the engine.
                prefs.edit().putBoolean("sound_on", !prefs.getBoolean("sound_on", true)).commit();
                updateSoundButtons();
                return true;
            case ID_RATE:
                // Builds a market details URI from this app's own package name; the ID_MORE_APPS
                // case builds the same intent.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                return true;
            case ID_WEBSITE:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://dantri.com.vn/")));
                return true;
            case ID_MORE_APPS:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                return true;
            default:
                return false;
        }
    }

    private void createBackground() {
        d(new org.andengine.c.g.g(600 , 352 , 1200 , 704 , resources.backgroundImage, vertexBufferObjectManager) {
            @Override
            protected void b(final org.andengine.opengl.util.c pGLState, final org.andengine.b.a.b pCamera) {
                super.b(pGLState, pCamera);
                pGLState.s();
            }
        });
    }

    private void createMenu() {
        a_2 mainMenu = this.menuScene = new a_2(this.camera);


        // The ID_ constant given to each inner c is the value the switch in a(...) expects
        // item.b() to match.
        org.andengine.c.e.b.b.b playSprite = new org.andengine.c.e.b.b.a.c(new org.andengine.c.e.b.b.c(ID_PLAY, resources.playButton, vertexBufferObjectManager), 1.1f, 1);

        soundOnButton = new org.andengine.c.e.b.b.a.c(new org.andengine.c.e.b.b.c(ID_SOUND, resources.soundOnButton, vertexBufferObjectManager), 1.1f, 1);

        soundOffButton = new org.andengine.c.e.b.b.a.c(new org.andengine.c.e.b.b.c(ID_SOUND, resources.soundOffButton, vertexBufferObjectManager), 1.1f, 1);

        org.andengine.c.e.b.b.b rateSprite = new org.andengine.c.e.b.b.a.c(new org.andengine.c.e.b.b.c(ID_RATE, resources.rateButton, vertexBufferObjectManager), 1.1f, 1);


        mainMenu.a(playSprite);
        mainMenu.a(soundOnButton);
        mainMenu.a(soundOffButton);
        mainMenu.a(rateSprite);

        mainMenu.j();

        mainMenu.b(false);

        playSprite.c(600.0f, 200);
        soundOnButton.c(800.0f, 160);
        // Placed from soundOnButton's T() and U() right after soundOnButton.c(800.0f, 160), so it
        // follows that item's placement.
        soundOffButton.c(soundOnButton.T(), soundOnButton.U());
        rateSprite.c(400.0f, 160);

        mainMenu.a((a_2.a) this);

        // Parallel arrays of ten values each; the loop makes one star per index.
        float[] starsX = {410.0f, 314.0f, 450.0f, 530.0f,
                670.0f, 750.0f, 890.0f, 640.0f, 320.0f, 790.0f};
        float[] starsY = {530, 370.0f, 430.0f, 370.0f, 460.0f,
                370.0f, 470.0f, 360, 460, 450};


        for (int i = 0; i < starsX.length; i++) {

            org.andengine.c.g.a_2 star = new org.andengine.c.g.a_2(starsX[i], starsY[i], resources.starEffects, vertexBufferObjectManager);
            star.p(0.0f);
            d(star);


            // A fresh Random per star gives each star its own draws for seq and fs.
            Random r = new Random();

            // The f argument is (nextInt(2)+1)*(1+nextFloat()), which lies in [1, 4). With nextInt
            // 1 and nextFloat 0.5 it is 2 * 1.5 = 3.0. The two ab steps take .35f and 0 in
            // opposite order, and their listener methods are empty.
            ac seq = new ac(new org.andengine.c.b.f(
                    (r.nextInt(2) + 1) * (1 + r.nextFloat())), new ab(
                    .6f, 0, .35f), new ab(.6f, .35f, 0, new n.a() {
                @Override
                public void a(org.andengine.e.l.i<b_2> pModifier,
                                         b_2 pItem) {
                }

                @Override
                public void b(org.andengine.e.l.i<b_2> pModifier,
                                         b_2 pItem) {
                }
            }));


            p rts = new p(seq);

            // The second argument is nextInt(2)+1+nextFloat(), which lies in [1, 3).
            y fs = new y(.06f, r.nextInt(2) + 1
                    + r.nextFloat());

            star.a(new p(fs));
            star.a(rts);

        }


        b(menuScene);
    }

    @Override
    public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
        return false;
    }


    /**
     * Reads sound_on (default true), shows exactly one sound button, and passes the same 1 or 0 to
     * both engine.u() and engine.t().
     */
    void updateSoundButtons() {
        // Reads the same "sound" prefs that the ID_SOUND case writes.
        if (prefs.getBoolean("sound_on", true)) {
            soundOnButton.d(true);
            soundOffButton.d(false);

            ResourceManager.getInstance().engine.u().a(1);
            ResourceManager.getInstance().engine.t().a(1);

        } else {
            soundOnButton.d(false);
            soundOffButton.d(true);

            ResourceManager.getInstance().engine.u().a(0);
            ResourceManager.getInstance().engine.t().a(0);
        }
    }
}
