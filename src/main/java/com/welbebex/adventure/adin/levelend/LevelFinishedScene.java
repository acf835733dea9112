/*
 * Records a finished level's result and then lays out the results panel. showResults keeps
 * per-level best scores in the "levels" preferences as one ";"-separated string per block of 20
 * levels, under "points" plus the block number, each entry "score,stars" at slot (level-1)%20. It
 * also adds this run's counts to running totals in the "play_games" preferences. It then adds
 * title and subtitle text, builds the touch handlers through createLevelButtons and passes this
 * panel to gameScene.d.
 */
package com.welbebex.adventure.adin.levelend;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.welbebex.adventure.adin.R;
import com.welbebex.adventure.adin.resources.ResourceManager;
import com.welbebex.adventure.adin.resources.SceneManager;
import com.welbebex.adventure.adin.scene2.GameScene;

import org.andengine.c.b_2;
import org.andengine.c.g.c;
import org.andengine.c.g.h;
import org.andengine.e.a.f.a_2;
import org.andengine.opengl.e.g;

public class LevelFinishedScene extends org.andengine.c.d.e {
	private h star1,star2,star3;
	private String bestScore = "0";
	private float centerX;
	/**
	 * Set by showResults; every handler built in createLevelButtons checks it before acting.
	 */
	private boolean finished = false;
	private Activity activity;
	public org.andengine.c.e.e scene;
	public LevelFinishedScene(g vertexBufferObjectManager) {
		super(0, 0, ResourceManager.getInstance().cameraWidth, ResourceManager.getInstance().cameraHeight,	vertexBufferObjectManager);
		this.a(a_2.y);
		activity = ResourceManager.getInstance().activity;
		
		final float cameraWidth = ResourceManager.getInstance().cameraWidth;
		final float cameraHeight = ResourceManager.getInstance().cameraHeight;
		centerX = cameraWidth/2.0f;

		final org.andengine.c.d.e background = new org.andengine.c.d.e(this.V()/2, this.X()/2, cameraWidth, cameraHeight, vertexBufferObjectManager );
		background.a(a_2.r);
		background.C(0.5f);
		d(background);

		C(0);

		createStars(vertexBufferObjectManager);
	}
	
	private void createStars(final g vbo){
		// Three copies of starTexture spaced 100 apart at x 350, 450 and 550.
		star1 = new h(350, 250, ResourceManager.getInstance().starTexture, vbo);
		star2 = new h(450, 250, ResourceManager.getInstance().starTexture, vbo);
		star3 = new h(550, 250, ResourceManager.getInstance().starTexture, vbo);
		d(star1);
		d(star2);
		d(star3);
	}
	
	private void createLevelButtons(final ResourceManager resources, final GameScene gameScene, final int level){
		final g vbo = resources.vertexBufferObjectManager;
		// Each handler keeps its own pressed flag: the event where f() is true plays the click
		// sound and sets it, and the event where g() is true acts only if the flag is set and
		// finished is true.
		c nextButton = new c(centerX -200, -20, resources.restartButtonTexture, vbo) {
			boolean pressed = false;
			@Override
			public boolean a(final org.andengine.input.a.a_2 pSceneTouchManager, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				super.a(pSceneTouchManager, pTouchAreaLocalX, pTouchAreaLocalY);
				
				if(pSceneTouchManager.f()){
					if(ResourceManager.getInstance().clickSound != null)
						ResourceManager.getInstance().clickSound.j();
					pressed = true;
				}else
				if(pSceneTouchManager.g() && pressed && finished){
					resources.camera.a(0, 0, 1200, 704);
					resources.camera.a((b_2) null);
					// 600 and 352 are half of 1200 and 704.
					resources.camera.a(600, 352);
					// Every handler resets gameScene and clears levelCompleted before asking
					// SceneManager for the next scene.
					gameScene.reset();
					ResourceManager.getInstance().levelCompleted = false;
					SceneManager.getInstance().startLevel(resources.engine, level);
				}
				return true;
			}

		};
		
		c levelButton = new c(centerX, -20, resources.selectLevelButtonTexture, vbo) {
			boolean pressed = false;
			@Override
			public boolean a(final org.andengine.input.a.a_2 pSceneTouchManager, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				super.a(pSceneTouchManager, pTouchAreaLocalX, pTouchAreaLocalY);
				if(pSceneTouchManager.f()){
					if(ResourceManager.getInstance().clickSound != null)
						ResourceManager.getInstance().clickSound.j();
					pressed = true;
				}else
				if(pSceneTouchManager.g() && pressed && finished){
					resources.camera.a((org.andengine.b.a.a.a_2)null);
					resources.camera.a(0, 0, 1200, 704);
					resources.camera.a((b_2) null);
					// The second value is 240 here, where the other two handlers use 352.
					resources.camera.a(600, 240);
					// Maps the level back to its block of 20, the same block that names the
					// "points" key: level 23 gives 22/20 = 1.
					ResourceManager.getInstance().selectedWorld = (level-1)/20;
					// Level assets are released before gameScene.reset here and in the next-level
					// handler.
					ResourceManager.getInstance().releaseLevelAssets();
					gameScene.reset();
					ResourceManager.getInstance().levelCompleted = false;
					SceneManager.getInstance().openLevelSelect(resources.engine);
					
				}
				return true;
			}

		};
		
			
		c nextLevelButton = new c(centerX + 200, -20, resources.arrow150Texture, vbo) {
			boolean pressed = false;
			@Override
			public boolean a(final org.andengine.input.a.a_2 pSceneTouchManager, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				super.a(pSceneTouchManager, pTouchAreaLocalX, pTouchAreaLocalY);
				if(pSceneTouchManager.f()){
					if(ResourceManager.getInstance().clickSound != null)
						ResourceManager.getInstance().clickSound.j();
					pressed = true;
				}else
				if(pSceneTouchManager.g() && pressed && finished){
					resources.camera.a(0, 0, 1200, 704);
					resources.camera.a((b_2) null);
					resources.camera.a(600, 352);
					ResourceManager.getInstance().releaseLevelAssets();
					
					gameScene.reset();
					ResourceManager.getInstance().levelCompleted = false;
					// Loads level+1 instead of restarting the current level.
					SceneManager.getInstance().loadLevel(resources.engine, level+1);
				}
				return true;
			}

		};
		float posX1 = centerX - 60f;
		float posX2 = centerX + 60f;
		
		if(ResourceManager.getInstance().paused)
		{
		}
		
		d(levelButton);
		gameScene.a((org.andengine.c.e.d)levelButton);
	}
	
	
	public void showResults(final GameScene gameScene, final org.andengine.b.a.b camera, int level, int score, int maxScore, int coins, int enemiesKilled, int blocksDestroyed, int hiddenBlocks)
	{
		// Set first, before the handlers are created below.
		finished = true;
		ResourceManager.getInstance().outOfPlay = true;
		// Reset on each call so an earlier value never carries over; it takes the stored best only
		// when this slot has an entry.
		bestScore = "0";
		
		SharedPreferences levels = ResourceManager.getInstance().activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
		// Level 23 reads "points1". An empty record splits into one empty string, and String.split
		// drops trailing empty parts, so "500,2;900,3;" gives two entries.
		String pointsRecord = levels.getString("points"+(level-1)/20, "");
		String []r = pointsRecord.split(";");
		
		SharedPreferences prefs = ResourceManager.getInstance().activity.getSharedPreferences("play_games", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		
		
		      // Each running total adds this call's value to the stored one, while
		      // coinsCollectedGP below is written as coins alone.
		      int totalScore       = prefs.getInt("totalScoreGP", 0)+score;
		      int enemiesKilledGP  = prefs.getInt("enemiesKilledGP", 0)+enemiesKilled;
		int bdestroyed = prefs.getInt("blocksDestroyedGP", 0)+blocksDestroyed;
		int hidden = prefs.getInt("hiddenBlocksGP", 0)+hiddenBlocks;
		int levelsFinished =0;
		
		// Counts entries across "points0" to "points3"; an empty key is skipped and "500,2;900,3;"
		// adds 2.
		for(int l = 0; l<4; l++)
		{
		String levelsFinishedStr = levels.getString("points"+l, "");
		if(levelsFinishedStr.equals(""))
		{
			continue;
		}
		String []levelsFinishedA = levelsFinishedStr.split(";");
		
		
		
	
		levelsFinished+=levelsFinishedA.length;	
			
		}
		
		Log.e("aa", ""+levelsFinished);
		editor.putInt("levelsFinishedGP", levelsFinished);
		
		editor.putInt("totalScoreGP", totalScore);
		
		editor.putInt("coinsCollectedGP", coins);
		editor.putInt("enemiesKilledGP", enemiesKilledGP);
		editor.putInt("blocksDestroyedGP", bdestroyed);
		editor.putInt("hiddenBlocksGP", hidden);
		editor.commit();
		
		// Slot inside the block: level 23 gives 2, level 20 gives 19.
		int levelTablePos = (level-1)%20;
		
		// With "500,2;900,3;", level 2 (slot 1) takes this branch and compares against 900, while
		// level 3 (slot 2) and any empty record go to the append branch.
		if(r.length >= levelTablePos+1 && !r[0].equals(""))
		{
			String []rStar = r[(level-1)%20].split(",");
			// The first comma field is the best score; Integer.valueOf below throws
			// NumberFormatException if it is not an integer.
			bestScore = rStar[0];
			
			
			
			// Only a strictly higher score replaces the entry; an equal or lower one leaves
			// pointsRecord as read.
			if(score > Integer.valueOf(bestScore))
			{
				
				String stars="1";
				// The float cast keeps fractions: with maxScore 7 the bar is 4.2, so a score of 4
				// stays at one star. With maxScore 1000, 600 gives two stars and 800 gives three.
				if(score >= (float)maxScore*6/10)
				{
					stars="2";
				if(score >= (float)maxScore*8/10)
					{
					stars="3";
					}
				}
				
				// Rebuilt with ";" after each entry, the same form the append branch writes.
				r[(level-1)%20] = score+","+stars;
				pointsRecord = "";
				for (String point : r) {
					pointsRecord +=(point)+";";
				}
			
			}
		}else
		{
			// A first result gets stars by the same thresholds; with maxScore 1000, a score of 300
			// on an empty record yields "300,1;".
			String stars="1";
			if(score >= (float)maxScore*6/10)
			{
				stars="2";
			if(score >= (float)maxScore*8/10)
				{
				stars="3";
				}
			}
			// Appended at the end, so the entry matches its slot only when every earlier slot in
			// the block already has one.
			pointsRecord += (score)+","+stars+";";
		}
		
		// Written back even when unchanged; commit saves synchronously.
		levels.edit().putString("points"+(level-1)/20, pointsRecord).commit();
		
		final org.andengine.c.h.b_2 titleText = new org.andengine.c.h.b_2(centerX, 400, ResourceManager.getInstance().titleFont, ResourceManager.getInstance().activity.getString(R.string.game_finished_title), new org.andengine.c.h.c(org.andengine.e.a.a.a.CENTER), ResourceManager.getInstance().vertexBufferObjectManager);
		titleText.p(0.75f);
		d(titleText);	
		
		final org.andengine.c.h.b_2 subtitleText = new org.andengine.c.h.b_2(centerX, 220, ResourceManager.getInstance().titleFont, ResourceManager.getInstance().activity.getString(R.string.game_finished), new org.andengine.c.h.c(org.andengine.e.a.a.a.CENTER), ResourceManager.getInstance().vertexBufferObjectManager);
		subtitleText.p(0.6f);
		d(subtitleText);	
		
		createLevelButtons(ResourceManager.getInstance(), gameScene, level);
		
		camera.a((org.andengine.b.a.a.a_2)null);
		camera.a((b_2)null);
		Log.e("a", camera.t()+"  "+camera.u());
		this.c(camera.t(), camera.u()+330);
		gameScene.a((org.andengine.c.e.d)star1);
		gameScene.d(this);
	}
	
	
	
	
}
