package com.welbebex.adventure.adin.scene2;

import android.view.KeyEvent;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welbebex.adventure.adin.entity.Bullet;
import com.welbebex.adventure.adin.entity.EnemySpawnInfo;
import com.welbebex.adventure.adin.entity.PhysicsEntity;
import com.welbebex.adventure.adin.levelend.LevelCompleteScene;
import com.welbebex.adventure.adin.resources.SceneManager;
import com.welbebex.adventure.adin.scene.BaseScene;

import java.util.ArrayList;

/**
 * The level being played.
 */
public class GameScene extends BaseScene {

	/** What a meeting of the player and an enemy came to. */
	public enum Collision {
		NO_COLLISION, PLAYER_DIE, ENEMY_DIE
	}

	/** Flags of the level's progress. */
	public static class LevelFlags {
		public boolean completed = false;
	}

	/** The display of the ice blocks left: r() before the count changes, u() after. */
	public class BlockCounter {
		public void r() {
		}

		public void u() {
		}
	}

	public static FixtureDef defaultFixture;
	public static FixtureDef OBSTACLE_FIXTURE;

	public EnemySpawnInfo player;
	public org.andengine.d.b.a.f physicsWorld;
	public org.andengine.c.a_2 entityLayer;
	public org.andengine.c.a_2 controls;
	public PhysicsEntity[][] blockGrid;
	public ArrayList<Bullet> bullets = new ArrayList<Bullet>();
	public LevelCompleteScene resultsScene;
	public org.andengine.a.b.a_2 music;
	public final LevelFlags levelFlags = new LevelFlags();
	public final BlockCounter blockCounter = new BlockCounter();

	public int levelNumber;
	public int totalScore;
	public int elapsedTime;
	public int coinCount;
	public int mushroomCount;
	public int starCount;
	public int diamondCount;
	public int stompCount;
	public int blockHits;
	public int blockCount;
	public int bulletCount;
	public int bonusType;
	public float balloonLiftX;
	public float balloonLiftMin;
	public float balloonLiftMax;

	public boolean bumpEnabled = true;
	public boolean oneShot = false;
	public boolean shootingEnabled = false;
	public boolean musicMuted = false;
	public boolean altSkinActive = false;
	public boolean platformsActive = false;
	public boolean coinTexture = false;
	public boolean underBonusBackground = false;
	public boolean bossDefeated = false;
	public boolean levelWon = false;

	public GameScene(int levelId) {
		super(levelId);
		levelNumber = levelId;
	}

	@Override
	public void init() {
	}

	public static Collision resolveCollision(GameScene scene, EnemySpawnInfo player, org.andengine.c.g.a_2 enemy, boolean wasTouching, boolean canStomp) {
		return Collision.NO_COLLISION;
	}

	public void addScore(int points) {
		totalScore += points;
	}

	public void addBonus(int bonus) {
	}

	public void updateCoinDisplay() {
	}

	public void registerBlock(PhysicsEntity block, boolean present) {
	}

	public void spawnBlockDebris(float x, float y, int phase) {
	}

	public void activateMushroom() {
	}

	public void onWalkerLaunched() {
	}

	public void refresh() {
	}

	public void onPipeArrived() {
	}

	public void onPipeExit() {
	}

	public void onFallComplete() {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void save() {
	}

	public void apply() {
	}

	public void reset() {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public void load() {
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_GAME;
	}

	@Override
	public void unload() {
	}
}
