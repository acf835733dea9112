/*
 * Builds and runs the end-of-level overlay. The constructor lays down a backdrop and three star
 * objects, and showLevelComplete must then be called once per finish to fill in the rest. That
 * call adds the level's statistics to the running totals in the "play_games" preferences, merges
 * the score into the per-world "score,rank;" list in the "levels" preferences, and adds title and
 * score texts. It then starts a timer that counts the score up and switches stars, adds the three
 * buttons, attaches the overlay to the game scene and may show a rating dialog. Each button resets
 * the camera and the game before handing control to SceneManager.
 */
package com.welbebex.adventure.adin.levelend;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.welbebex.adventure.adin.R;
import com.welbebex.adventure.adin.resources.ResourceManager;
import com.welbebex.adventure.adin.resources.SceneManager;
import com.welbebex.adventure.adin.scene2.GameScene;

import org.andengine.c.b_2;
import org.andengine.c.g.h;
import org.andengine.e.a.f.a_2;
import org.andengine.opengl.e.g;

public class LevelCompleteScene extends org.andengine.c.d.e {

    /**
     * The left and right stars sit 100 units either side of centerX, with the center one 10 units
     * higher. The score timer switches the center and right stars as the score thresholds pass.
     */
    private h starLeft, starCenter, starRight;
    /**
     * Half the camera width, cached so the stars and buttons can be placed symmetrically around
     * it.
     */
    private float centerX;
    public org.andengine.c.e.e parentScene;
    /**
     * Holds the previous best for the level being shown, read from preferences before the new
     * score is saved. It stays "0" when the level has no stored entry, so any positive score beats
     * it.
     */
    private String highScore = "0";
    /**
     * Gates the three buttons: their release handlers do nothing until showLevelComplete sets this
     * to true.
     */
    private boolean interactive = false;
    private Activity activity;

    public LevelCompleteScene(g vertexBufferObjectManager) {
        super(0, 0, ResourceManager.getInstance().cameraWidth, ResourceManager.getInstance().cameraWidth, vertexBufferObjectManager);
        a(a_2.y);
        activity = ResourceManager.getInstance().activity;

        float width = ResourceManager.getInstance().cameraWidth;
        float height = ResourceManager.getInstance().cameraHeight;
        centerX = width / 2f;
        org.andengine.c.d.e bg = new org.andengine.c.d.e(V()/2f, X()/2f,  width, height, vertexBufferObjectManager);
        bg.a(a_2.r);
        bg.C(0.5f);
        d(bg);

        C(0);

        // Stars are created only here. showLevelComplete only resets their state, so it relies on
        // the constructor having run.
        createStars(vertexBufferObjectManager);
    }

    private void createStars(g vertexBufferObjectManager){
        starLeft = new h(centerX-100f, 430f, ResourceManager.getInstance().starTexture,vertexBufferObjectManager);
        starCenter = new h(centerX, 440f, ResourceManager.getInstance().starTexture,vertexBufferObjectManager);
        starRight = new h(centerX+100f, 430f, ResourceManager.getInstance().starTexture,vertexBufferObjectManager);
        d(starLeft);
        d(starCenter);
        d(starRight);
    }

    /**
     * Builds the replay, level-select and next-level buttons, 200 units apart at height 270. Each
     * button plays the click sound on press. It acts on a release only if that same button saw a
     * press and the overlay is interactive.
     */
    private void createButtons(final ResourceManager r, final GameScene game, final int levelNumber){
        final g vertexBufferObjectManager = r.vertexBufferObjectManager;
        org.andengine.c.g.c replay = new org.andengine.c.g.c(centerX-200, 270, r.restartButtonTexture, vertexBufferObjectManager){
            boolean pressedDown = false;
            @Override
            public boolean a(org.andengine.input.a.a_2 e, float pX, float pY) {
                // The superclass handler runs first for every event. Its result is discarded and
                // true is returned, so every event reaching this button is consumed.
                super.a(e, pX, pY);
                if(e.f()){
                    if (ResourceManager.getInstance().clickSound!=null) ResourceManager.getInstance().clickSound.j();
                    pressedDown = true;
                }else if(e.g()){
                    if(pressedDown){
                        if(interactive){
                            r.camera.a(0,0, 1200, 704);
                            r.camera.a((b_2)null);
                            r.camera.a(600, 352);
                            // Replay does not call releaseLevelAssets, unlike the other two
                            // buttons, so the finished level's assets stay loaded for the restart.
                            game.reset();
                            // levelCompleted is cleared in every button before the SceneManager
                            // call, so the next run starts with it false.
                            ResourceManager.getInstance().levelCompleted = false;
                            // Start level again
                            SceneManager.getInstance().startLevel(r.engine, levelNumber);
                        }
                    }
                }
                return true;
            }

        };

        org.andengine.c.g.c levels = new org.andengine.c.g.c(centerX, 270, r.selectLevelButtonTexture, vertexBufferObjectManager){
            boolean pressedDown = false;
            @Override
            public boolean a(org.andengine.input.a.a_2 e, float pX, float pY) {
                super.a(e, pX, pY);
                if(e.f()){
                    if (ResourceManager.getInstance().clickSound!=null) ResourceManager.getInstance().clickSound.j();
                    pressedDown = true;
                }else if(e.g()){
                    if(pressedDown){
                        if(interactive){
                            r.camera.a((org.andengine.b.a.a.a_2)null);
                            r.camera.a(0,0, 1200, 704);
                            r.camera.a((b_2)null);
                            r.camera.a(600, 240);
                            // Maps the 1-based level to its world of 20 levels: level 41 gives
                            // 40/20 = 2, and level 20 gives 19/20 = 0.
                            ResourceManager.getInstance().selectedWorld = (levelNumber-1)/20;
                            ResourceManager.getInstance().releaseLevelAssets();
                            game.reset();
                            ResourceManager.getInstance().levelCompleted = false;
                            // Open level select window
                            SceneManager.getInstance().openLevelSelect(r.engine);
                        }
                    }
                }
                return true;
            }

        };
        org.andengine.c.g.c nextLevel = new org.andengine.c.g.c(centerX+200, 270, r.arrow150Texture, vertexBufferObjectManager){
            boolean pressedDown = false;
            @Override
            public boolean a(org.andengine.input.a.a_2 e, float pX, float pY) {
                super.a(e, pX, pY);
                if(e.f()){
                    if (ResourceManager.getInstance().clickSound!=null) ResourceManager.getInstance().clickSound.j();
                    pressedDown = true;
                }else if(e.g()){
                    if(pressedDown){
                        if(interactive){
                            r.camera.a(0,0, 1200, 704);
                            r.camera.a((b_2)null);
                            r.camera.a(600, 352);
                            // Releases the finished level's assets before loading levelNumber + 1.
                            ResourceManager.getInstance().releaseLevelAssets();
                            game.reset();
                            ResourceManager.getInstance().levelCompleted = false;
                            // Open next level
                            SceneManager.getInstance().loadLevel(r.engine, levelNumber+1);
                        }
                    }
                }
                return true;
            }

        };

        d(replay);
        d(levels);
        d(nextLevel);
        game.a((org.andengine.c.e.d)replay);
        game.a((org.andengine.c.e.d)levels);
        game.a((org.andengine.c.e.d)nextLevel);
    }

    /**
     * levelNumber is 1-based. The thresholds at 60% and 80% of targetScore drive both the saved
     * rank and the stars. All preference writes happen before any display is built.
     */
    public void showLevelComplete(final GameScene game, org.andengine.b.a.b camera, final int levelNumber, final int score, final int targetScore, int numCoinsCollected, int numEnemiesKilled, int numBlocksDestroyed, int numHiddenBlocksFound){
        interactive = true;

        ResourceManager.getInstance().outOfPlay = true;

        // Reset on each call, so a best score from an earlier level never carries into this one.
        highScore = "0";
        SharedPreferences prefs = ResourceManager.getInstance().activity.getSharedPreferences("levels", Activity.MODE_PRIVATE);
        // Stores one string per world of 20 levels: "points0" holds levels 1-20 and "points1"
        // levels 21-40, so level 23 reads "points1". Entries are "score,rank" separated by ';',
        // and an empty string splits into a single empty entry.
        String scores = prefs.getString("points"+((levelNumber-1)/20), "");
        final String[] scoreArray = scores.split(";");

        SharedPreferences prefsGP = ResourceManager.getInstance().activity.getSharedPreferences("play_games", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefsGP.edit();
        // Total score
        int totalScore = prefsGP.getInt("totalScoreGP", 0) + score;
        // Total enemies killed
        int enemies = prefsGP.getInt("enemiesKilledGP", 0) + numEnemiesKilled;
        // Total blocks destroyed
        int blocks = prefsGP.getInt("blocksDestroyedGP", 0) + numBlocksDestroyed;
        // Total hidden blocks found
        int hidden = prefsGP.getInt("hiddenBlocksGP", 0) + numHiddenBlocksFound;
        // Total number of levels cleared
        int levelsFinished = 0;
        // Counts stored entries across the keys points0 to points3 only. This runs before this
        // level's entry is written at the end of the method, so a first clear of this level is not
        // in this call's count.
        for(int i=0;i<4;i++){
            String s = prefs.getString("points"+i, "");
            if(!s.equals("")) {
                String[] sA = s.split(";");
                levelsFinished += sA.length;
            }
        }

        // Update google play variables
        editor.putInt("levelsFinishedGP", levelsFinished);
        editor.putInt("totalScoreGP", totalScore);
        // Coins are written as this level's count alone, while the other counters above are added
        // to their stored totals.
        editor.putInt("coinsCollectedGP", numCoinsCollected);
        editor.putInt("enemiesKilledGP", enemies);
        editor.putInt("blocksDestroyedGP", blocks);
        editor.putInt("hiddenBlocksGP", hidden);

        // commit writes synchronously, so the totals are stored before the level score is merged.
        editor.commit();

        // Save the points for the level
        if (scoreArray.length >= (((levelNumber-1)%20)+1) && !scoreArray[0].equals("")) {
            highScore = scoreArray[(levelNumber-1)%20].split(",")[0];
            // A stored entry is replaced only by a strictly higher score. On a tie or a lower
            // score, scores keeps its old text and is written back unchanged.
            if (score > Integer.valueOf(highScore)) {
                String rank = "1";
                // Rank is 1 below 60% of targetScore, 2 from 60% and 3 from 80%. With targetScore
                // 1000, a score of 650 gets "2" and 820 gets "3". Float math keeps fractional
                // thresholds, so 601 against a target of 1001 (threshold 600.6) reaches rank 2.
                if (score >= ((targetScore * 6f) / 10f)) {
                    rank = "2";
                    if (score >= ((targetScore * 8f) / 10f)) {
                        rank = "3";
                    }
                }
                // Rejoins every entry with a trailing ';', matching the format the else branch
                // appends.
                scoreArray[(levelNumber-1)%20] = score + "," + rank;
                scores = "";
                for (String s : scoreArray) {
                    scores+=s+";";
                }
            }
        } else {
            String rank = "1";
            if (score >= ((targetScore*6f)/10f)) {
                rank = "2";
                if (score >= ((targetScore*8f)/10f)) {
                    rank = "3";
                }
            }
            // With no entry for this slot yet, the new entry is appended after the existing ones.
            // Its index therefore equals the number of entries already stored, not the level's
            // slot.
            scores += score+","+rank+";";
        }

        prefs.edit().putString("points"+((levelNumber-1)/20), scores).commit();

        // Initialize stars
        starLeft.o(0);
        // The left star starts with the same value the timer later gives the center and right
        // stars on passing a threshold. The center and right stars begin at 1.
        starCenter.o(1);
        starRight.o(1);

        // Title
        org.andengine.c.h.b_2 levelCompleteText = new org.andengine.c.h.b_2(centerX, 720, ResourceManager.getInstance().titleFont, ResourceManager.getInstance().activity.getString(R.string.levelcomplete)
                , new org.andengine.c.h.c(org.andengine.e.a.a.a.CENTER), ResourceManager.getInstance().vertexBufferObjectManager);
        levelCompleteText.p(1.5f);
        d(levelCompleteText);

        // Score Text
        final org.andengine.c.h.b_2 scoreText = new org.andengine.c.h.b_2(centerX, 600f, ResourceManager.getInstance().titleFont, "00000000000000000000",new org.andengine.c.h.c(org.andengine.e.a.a.a.LEFT), ResourceManager.getInstance().vertexBufferObjectManager);
        scoreText.p(0.7f);
        scoreText.a("0");
        d(scoreText);

        // High Score Text
        final org.andengine.c.h.b_2 newScoreText = new org.andengine.c.h.b_2(centerX, 530f, ResourceManager.getInstance().titleFont, "00000000000000000000",new org.andengine.c.h.c(org.andengine.e.a.a.a.LEFT), ResourceManager.getInstance().vertexBufferObjectManager);
        newScoreText.p(0.7f);
        newScoreText.a("");
        d(newScoreText);

        // Increment score
        scoreText.a(new org.andengine.b.b.d.b(0.05f, true,
                new org.andengine.b.b.d.a() {

                    // At least 1 so that the counter always reaches the score
                    int increment = Math.max(1, score/40), counter = 0;

                    // Runs every 0.05 s. For score 1000 the step is 25, so with targetScore 1000
                    // the count passes 600 on tick 24 and 800 on tick 32, then exceeds 1000 on
                    // tick 41 and is clamped. For score 30 the step is max(1, 0) = 1. Stars
                    // compare min(counter, score), so an overshooting step cannot switch a star
                    // the real score did not reach.
                    @Override
                    public void a(org.andengine.b.b.d.b pTimerHandler) {
                        // Increment score counter
                        counter += increment;
                        if(Math.min(counter, score)>=((targetScore * 6f)/10f)){
                            starCenter.o(0);
                            if(Math.min(counter, score)>=((targetScore * 8f)/10f)){
                                starRight.o(0);
                            }
                        }

                        // Strictly greater, so when the count lands exactly on score, one more
                        // tick is needed before clamping and the final texts appear.
                        if (counter > score) {
                            counter = score;
                            // Compares with the best read before this call's save, so a score just
                            // stored as the new best still shows as a new high score.
                            if(score>Integer.parseInt(highScore)){
                                // HIGH SCORE!!!
                                LevelCompleteScene.this.a(new org.andengine.b.b.d.b(0.5f, new org.andengine.b.b.d.a() {

                                    @Override
                                    public void a(org.andengine.b.b.d.b pTimerHandler) {
                                        if (ResourceManager.getInstance().highScoreSound!=null) ResourceManager.getInstance().highScoreSound.j();
                                    }
                                }));
                                // The high-score sound plays from a separate 0.5 s timer attached
                                // to the overlay, while the message is set at once.
                                newScoreText.a(ResourceManager.getInstance().activity.getString(R.string.newhigh));
                            }else{
                                newScoreText.a(ResourceManager.getInstance().activity.getString(R.string.highscore)+" "+Integer.parseInt(highScore));
                            }
                            scoreText.aC();
                        }

                        // Runs on every tick, including the clamping one, so the last text shows
                        // the exact score.
                        scoreText.a(ResourceManager.getInstance().activity.getString(R.string.score)+"\t\t\t"+counter);
                    }
                }));

        // Buttons are created on each call, and their handlers capture this call's game and
        // levelNumber.
        createButtons(ResourceManager.getInstance(), game, levelNumber);

        camera.a((org.andengine.b.a.a.a_2)null);
        camera.a((b_2)null);
        Log.e("a",camera.t()+"  "+camera.u());
        c(camera.t(), camera.u() +80f);
        game.a((org.andengine.c.e.d)starLeft);
        game.d(this);

        // Ask the user to rate the app
        boolean rated = prefs.getBoolean("gameRated", false);
        // Asks only while "gameRated" is unset in the levels preferences and neither
        // skipRatePrompt nor rateLater is set on ResourceManager.
        if(!rated && !ResourceManager.getInstance().skipRatePrompt && !ResourceManager.getInstance().rateLater){
            // The dialog is built inside runOnUiThread because Android dialogs must be created and
            // shown on the UI thread.
            ResourceManager.getInstance().activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                    // set dialog message
                    alertDialogBuilder.setMessage(ResourceManager.getInstance().activity.getString(R.string.rate));
                    alertDialogBuilder.setNegativeButton("Later", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,int id) {
                            // Later only sets rateLater on the ResourceManager instance and
                            // persists nothing. The prompt therefore stays away only while that
                            // flag remains set.
                            dialog.cancel();
                            // Ask again later
                            ResourceManager.getInstance().rateLater = true;
                        }
                    });

                    alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,int id) {
                            // Don't ask again
                            prefs.edit().putBoolean("gameRated", true).commit();
                            ResourceManager.getInstance().activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ResourceManager.getInstance().activity.getPackageName())));
                        }
                    });

                    // Never commits the same flag as OK but opens nothing.
                    alertDialogBuilder.setNeutralButton("Never", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,int id) {
                            // Don't ask again
                            prefs.edit().putBoolean("gameRated", true).commit();
                        }
                    });

                    alertDialogBuilder.show();
                }
            });

        }
    }
}
