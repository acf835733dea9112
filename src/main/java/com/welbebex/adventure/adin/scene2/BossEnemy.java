/*
 * Boss for this scene. Each update resolves contact with the player, and the first overlapping
 * active bullet destroys the boss. attack plays an eight-frame animation whose listener fires bone
 * projectiles, and onLevelComplete records progress and shows results. playerHit is shared with
 * BossProjectile, which writes the same flag, so contact by the boss or by a bone feeds the next
 * resolveCollision call. worldNumber chooses which results screen appears.
 */
package com.welbebex.adventure.adin.scene2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welbebex.adventure.adin.entity.Player;
import com.welbebex.adventure.adin.data.profile.BossBase;
import com.welbebex.adventure.adin.levelend.LevelFinishedScene;
import com.welbebex.adventure.adin.resources.ResourceManager;

import org.andengine.b.a.a_2;
import org.andengine.c.b_2;

class BossEnemy extends BossBase
{
	
	GameScene gameScene;
	/**
	 * Passed into resolveCollision and then set from its result: true after PLAYER_DIE or
	 * ENEMY_DIE, false after NO_COLLISION.
	 */
	boolean playerHit = false;
	/**
	 * Only the value 8 changes behaviour: it selects a new LevelFinishedScene instead of
	 * gameScene.resultsScene.
	 */
	int worldNumber;
	
	BossEnemy(GameScene gameScene, float pX, float pY, org.andengine.opengl.d.d.c pTextureRegion,
			org.andengine.opengl.e.g pSpriteVertexBufferObject, int maxHealth, org.andengine.d.b.a.f pPhysicsWorld,
			BodyDef.BodyType pBodyType, FixtureDef defaultFixture,
			a_2 pCamera, int initialHealth,
			Player pPlayer, GameScene pScene, boolean flip, int worldNumber)
	{
		
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject, maxHealth,
				pPhysicsWorld, pBodyType, defaultFixture, pCamera,
				initialHealth, pPlayer, pScene, flip);

		this.gameScene = gameScene;
		this.worldNumber = worldNumber;
	}
	
	@Override
	public void updateEnemy() 
	{
		switch(GameScene.resolveCollision(gameScene, gameScene.player, this, playerHit, true))
		{
			case NO_COLLISION:
				playerHit = false;
				break;
			case PLAYER_DIE:
				playerHit = true;
				break;
			case ENEMY_DIE:
				playerHit = true;
				break;
		}
			
		for(int i = 0; i < gameScene.bullets.size(); i++)
		{
			// Once the first overlapping active bullet destroys the boss, isDestroyed() skips the
			// rest, so only that bullet gets explode().
			if(!isDestroyed() && gameScene.bullets.get(i).body.isActive() && a((b_2) gameScene.bullets.get(i)))
			{
				destroy();
				gameScene.bullets.get(i).explode();
			}
		}
	}

	@Override
	public void onLevelComplete() 
	{
		gameScene.bossDefeated = true;
		SharedPreferences sp = ResourceManager.getInstance().activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
		// The world is derived from levelNumber; e.g. level 45 gives 45/21 = 2, plus one is 3, so
		// the key world_unlocked3 is set to true.
		int world = gameScene.levelNumber/21;
		world++;
		// commit() writes to the preferences synchronously before the level-end steps continue.
		sp.edit().putBoolean("world_unlocked" + world,true).commit();
		
		gameScene.levelWon = true;
		if(worldNumber == 8)
		{
			final LevelFinishedScene scene = new LevelFinishedScene(gameScene.vertexBufferObjectManager);

			gameScene.addScore(7000);
			gameScene.player.stopMoving();
			if(gameScene.music != null)
				gameScene.music.k();
			
			if(gameScene.resources.levelClearSound != null)
				gameScene.resources.levelClearSound.j();
			gameScene.player.setFinished(true);
			
			// The lives bonus is 500 per life; e.g. 3 lives left adds 1500 to totalScore.
			gameScene.totalScore += gameScene.player.getLivesLeft()*500;
			
			scene.showResults(gameScene, gameScene.camera, gameScene.levelNumber, gameScene.totalScore, gameScene.targetScore, gameScene.coinCount, gameScene.enemiesKilled, gameScene.bricksBroken, gameScene.hiddenBlocksFound);
			// The bullet count is saved to the same "levels" preferences after the results are
			// shown.
			sp.edit().putInt("bullets", gameScene.bulletCount).commit();
			if(gameScene.levelNumber%20 != 0)
				Log.e("Boss", "Next world unlocked");
			// finishLevel(true) runs last in both branches, after score, sounds, results and saved
			// state are in place.
			finishLevel(true);
		}
		else
		{
			gameScene.addScore(7000);
			gameScene.player.stopMoving();
			if(gameScene.music != null)
				gameScene.music.k();
			if(gameScene.resources.levelClearSound != null)
				gameScene.resources.levelClearSound.j();
			gameScene.player.setFinished(true);
			
			gameScene.totalScore += gameScene.player.getLivesLeft()*500;
			// Same steps as the world-8 branch, except that results go through the scene's
			// existing resultsScene.
			gameScene.resultsScene.showLevelComplete(gameScene, gameScene.camera, gameScene.levelNumber, gameScene.totalScore, gameScene.targetScore, gameScene.coinCount, gameScene.enemiesKilled, gameScene.bricksBroken, gameScene.hiddenBlocksFound);
			sp.edit().putInt("bullets", gameScene.bulletCount).commit();
			if(gameScene.levelNumber%20 != 0)
				Log.e("Boss", "Next world unlocked");
			
			finishLevel(true);
		}
	}
	
	@Override
	public void attack() 
	{
		bi();
		// The eight durations total 900 ms. The listener spawns a bone on frame index 6 and sets a
		// two-frame animation when this one ends.
		a(new long[]{0, 0, 150, 150, 150, 150, 150, 150}, false, new BossAnimationListener(this));
	}

}
