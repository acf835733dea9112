/*
 * Plays levels through taps and the d-pad as GameRunner sends them. It reaches the flag and uses
 * the results screen, loses every life by falling into a pit and restarts, and pauses by button,
 * back key and activity pause. It also spends wallet coins in the store from inside a level. Each
 * nested class is its own session, and points, wallet and purchases are checked in the shared
 * preferences the game writes.
 */
package com.welbebex.adventure.adin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.welbebex.adventure.adin.levelend.LevelCompleteScene;
import com.welbebex.adventure.adin.scene2.GameScene;
import com.welbebex.adventure.adin.scene2.LevelSelectScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Playing a level: from the level select to the flag, game over, pause. Each class one session. */
public class LevelTest {

	/** The middle of the first pit of a level's map. */
	static float firstPit(GameRunner game, int levelNumber) throws Exception {
		org.andengine.d.c.o map = new org.andengine.d.c.c(game.activity.getAssets(), game.activity.p(), org.andengine.opengl.d.h.b, game.activity.o())
				.a("tmx/level" + levelNumber + ".tmx");
		// The walk starts at 600 and steps by 16 until no lowest box covers x. Because groundAt
		// includes the box's end, ground ending at 1024 stops the loop at 1040 and returns 1088.
		float x = 600;
		while (GameRunner.groundAt(map, x)) {
			x += 16;
		}
		return x + 48;
	}

	static LevelCompleteScene results(GameScene level) {
		// find gives null until the results overlay is attached to the level at this spot, so a
		// non-null result means the level has ended.
		return GameRunner.find(level, LevelCompleteScene.class, level.camera.t(), level.camera.u() + 80);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class PlayToTheEnd {
		@Test
		public void walkAndJumpToTheFlagThenNextReplayAndLevelSelect() throws Exception {
			GameRunner game = LevelSelectTest.openLevelSelect(GameRunner.startToMenu());
			GameScene level = game.openLevel(1);
			assertNull(level.getChildScene());
			assertTrue(level.music.p());
			assertTrue(level.player.standing);

			game.playToFlag(level, 30);
			assertNotNull(results(level));
			SharedPreferences levels = game.activity.getSharedPreferences("levels", 0);
			// Each finished level appends one entry to points0, as the check after level 2 shows.
			assertEquals("0,1;", levels.getString("points0", ""));

			// next level
			GameScene level2 = game.tapIntoLevel(800, 102);
			assertEquals(2, level2.levelNumber);
			game.playToFlag(level2, 30);
			assertNotNull(results(level2));
			assertEquals("0,1;0,1;", levels.getString("points0", ""));

			// replay
			GameScene replay = game.tapIntoLevel(400, 102);
			assertEquals(2, replay.levelNumber);
			game.playToFlag(replay, 30);

			// level select
			game.tap(600, 102);
			game.run(0.3);
			assertTrue(game.scene() instanceof LevelSelectScene);
			// Finishing level 2 makes level 3 open on the level select.
			assertTrue(LevelSelectTest.isOpen(game, 3));
		}
	}

	@RunWith(RobolectricTestRunner.class)
	public static class GameOver {
		@Test
		public void fallingOutCostsALifeAndTheLastOneEndsTheGame() throws Exception {
			GameRunner game = GameRunner.startToMenu();
			// rated already, so no rating prompt comes before the game-over overlay
			game.activity.getSharedPreferences("levels", 0).edit().putBoolean("gameRated", true).commit();
			LevelSelectTest.openLevelSelect(game);
			GameScene level = game.openLevel(1);
			float pit = firstPit(game, 1);
			assertEquals(3, game.resources().lives);
			// Each fall into the pit costs one life, so lives go from 3 to 2, 1, then 0, and 2 s
			// lets each fall be counted before the next placement.
			for (int life = 2; life >= 0; life--) {
				game.place(level, pit, 300);
				game.run(2);
				assertEquals(life, game.resources().lives);
			}
			assertTrue(level.getChildScene() instanceof org.andengine.c.e.e);
			assertTrue(level.player.dead);
			assertEquals(1, game.resources().gameOverSound.getPlayCount());

			// restart: the level again, with its lives
			GameScene again = game.tapIntoLevel(720, 152);
			// Restarting builds a new GameScene rather than reusing the old one, and gives back
			// all three lives.
			assertTrue(again != level);
			assertEquals(3, game.resources().lives);

			// A second game over lets the overlay's other button, the level select, be tried.
			for (int life = 2; life >= 0; life--) {
				game.place(again, pit, 300);
				game.run(2);
			}
			// level select
			game.tap(480, 152);
			game.run(0.3);
			assertTrue(game.scene() instanceof LevelSelectScene);
		}
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Pause {
		@Test
		public void pauseResumeRestartAndLevelSelect() {
			GameRunner game = LevelSelectTest.openLevelSelect(GameRunner.startToMenu());
			GameScene level = game.openLevel(1);

			// the pause button
			game.tap(1140, 650);
			assertTrue(game.resources().paused);
			assertFalse(level.music.p());
			// While paused, holding right for a full second must not move the player by more than
			// 0.01.
			float x = level.player.T();
			game.touch(MotionEvent.ACTION_DOWN, 210, 80);
			game.run(1);
			game.touch(MotionEvent.ACTION_UP, 210, 80);
			assertEquals(x, level.player.T(), 0.01f);
			// resume
			game.tap(800, 152);
			assertNull(level.getChildScene());
			assertFalse(game.resources().paused);
			assertTrue(level.music.p());

			// the back key, then restart
			game.pressBack();
			// The back key pauses the level as the pause button does, and (600, 152) on that
			// overlay restarts it.
			assertTrue(game.resources().paused);
			GameScene restarted = game.tapIntoLevel(600, 152);
			assertTrue(restarted != level);
			// The resources' gameScene follows the restarted level and is cleared once the level
			// select shows.
			assertSame(restarted, game.resources().gameScene);

			// the activity pausing, then the level select on the level's page
			game.controller.pause().resume();
			// Pausing the activity also sets the game's paused flag.
			assertTrue(game.resources().paused);
			game.tap(400, 152);
			game.run(0.3);
			assertTrue(game.scene() instanceof LevelSelectScene);
			assertNull(game.resources().gameScene);
		}
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Wallet {
		@Test
		public void theLevelStartsFromTheWalletAndTheStoreHandsItsCoinsBack() {
			GameRunner game = GameRunner.startToMenu();
			SharedPreferences wallet = game.activity.getSharedPreferences("play_games", 0);
			// The wallet is written before the level opens, so the level's coin count starts from
			// it.
			wallet.edit().putInt("coinsCollectedGP", 400).commit();
			LevelSelectTest.openLevelSelect(game);
			GameScene level = game.openLevel(1);
			assertEquals(400, level.coinCount);

			game.tap(1140, 650);
			game.tap(600, 602);
			// buy the mushroom (200) in the store over the pause overlay, then leave it
			game.tap(210, 170);
			// The store writes the wallet at once, 400 − 200 = 200, and leaving the store passes
			// the same figure to the running level.
			assertEquals(200, wallet.getInt("coinsCollectedGP", 0));
			game.tap(80, 624);
			assertEquals(200, level.coinCount);
			assertTrue(game.activity.getSharedPreferences("store_app_prefs", 0).getBoolean("mushroom", false));
		}
	}
}
