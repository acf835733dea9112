/*
 * Robolectric tests that drive the game through GameRunner taps, placements and timed runs, then
 * check scene fields, sound counts, music and shared preferences. Each nested class starts from
 * the menu. The boss tests set the static Player.debugUnlocked before opening the level select.
 * LastBoss finishes level 80 twice through beat().
 */
package com.welbebex.adventure.adin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import com.welbebex.adventure.adin.data.profile.BossBase;
import com.welbebex.adventure.adin.entity.Player;
import com.welbebex.adventure.adin.levelend.EndOptionsScene;
import com.welbebex.adventure.adin.levelend.LevelFinishedScene;
import com.welbebex.adventure.adin.levelend.SocialScene;
import com.welbebex.adventure.adin.scene2.GameScene;
import com.welbebex.adventure.adin.scene2.LevelSelectScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Castle levels end with a boss; the last one ends the game. Game over asks for a rating. */
public class BossTest {

	@RunWith(RobolectricTestRunner.class)
	public static class FirstBoss {
		@Test
		public void shotsAndStompsBeatTheBossAndOpenTheNextWorld() {
			Player.debugUnlocked = true;
			GameRunner game = LevelSelectTest.openLevelSelect(GameRunner.startToMenu());
			// The flower purchase is committed before openLevel, so the level that opens next lets
			// the shot below be fired.
			game.activity.getSharedPreferences("store_app_prefs", 0).edit().putBoolean("flower", true).commit();
			GameScene level = game.openLevel(10);
			BossBase boss = PlatformsTest.first(level, BossBase.class);
			// Health starts at 3: one shot takes it to 2, and the stomps must use up the last 2.
			assertEquals(3, boss.getHealth());

			// a shot takes one life
			game.place(level, boss.T() - 300, 130);
			game.walkTo(level, boss.T() - 280);
			game.tap(1110, 220);
			game.run(1);
			assertEquals(2, boss.getHealth());
			assertTrue(game.resources().bossMusic.p());

			// stomps take the rest
			game.place(level, boss.T(), boss.U() + 250);
			// Dropped 250 above the boss, the player gets 3 s to land the remaining stomps.
			game.run(3);
			assertTrue(boss.isDestroyed());
			assertTrue(level.bossDefeated);
			assertTrue(level.player.finished);
			assertTrue(level.totalScore >= 7000);
			SharedPreferences levels = game.activity.getSharedPreferences("levels", 0);
			// Beating this boss must unlock the next world under world_unlocked1 in the levels
			// preferences.
			assertTrue(levels.getBoolean("world_unlocked1", false));
			assertNotNull(LevelTest.results(level));
		}
	}

	@RunWith(RobolectricTestRunner.class)
	public static class LastBoss {
		@Test
		public void theLastBossAttacksThenItsDefeatFinishesTheGameAndProgressCanBeErased() {
			Player.debugUnlocked = true;
			GameRunner game = LevelSelectTest.openLevelSelect(GameRunner.startToMenu());
			// Three taps at 1120, 370, each followed by 0.5 s, page the level select forward
			// before level 80 is opened.
			for (int page = 0; page < 3; page++) {
				game.tap(1120, 370);
				game.run(0.5);
			}
			GameScene level = game.openLevel(80);
			BossBase boss = PlatformsTest.first(level, BossBase.class);

			// its attack throws a bone at the player
			game.place(level, boss.T() - 250, 130);
			// Polls in 0.1 s steps, at most 60 times, so the attack has about 6 s to leave the
			// player invincible.
			for (int i = 0; i < 60 && !level.player.isInvincible(); i++) {
				game.run(0.1);
			}
			assertTrue(level.player.isInvincible());
			assertTrue(game.resources().boss7ShotSound.getPlayCount() >= 1);

			game.run(2);
			beat(game, level);
			LevelFinishedScene finished = GameRunner.find(level, LevelFinishedScene.class, level.camera.t(), level.camera.u() + 330);
			EndOptionsScene options = GameRunner.find(level, EndOptionsScene.class, level.camera.t(), level.camera.u());
			assertInView(level.camera, finished);
			assertInView(level.camera, options);
			assertFalse(level.getTouchAreas().contains(null));

			// start again from scratch? cancel closes the question and its hidden confirm does nothing; the results' button opens the level select
			SharedPreferences levels = game.activity.getSharedPreferences("levels", 0);
			game.tap(480, 252);
			game.run(0.3);
			assertNull(options.getParentEntity());
			game.tap(720, 252);
			assertFalse(levels.getAll().isEmpty());
			game.tap(600, 162);
			game.run(0.3);
			assertTrue(game.scene() instanceof LevelSelectScene);
			assertFalse(levels.getAll().isEmpty());

			// finished again: confirm erases the progress
			level = game.openLevel(80);
			// A second win on level 80 brings the question back, and this time the confirm tap
			// empties levels.
			beat(game, level);
			game.tap(720, 252);
			game.run(0.3);
			assertTrue(levels.getAll().isEmpty());
			assertTrue(game.scene() instanceof LevelSelectScene);
		}

		private static void beat(GameRunner game, GameScene level) {
			BossBase boss = PlatformsTest.first(level, BossBase.class);
			// Stomps alone must finish this boss within 4 s.
			game.place(level, boss.T(), boss.U() + 250);
			game.run(4);
			assertTrue(level.bossDefeated);
		}

		/** Every button, star and text of a screen lies inside the camera's view. */
		private static void assertInView(org.andengine.b.a.b camera, org.andengine.c.a_2 screen) {
			for (int i = 0; i < screen.av(); i++) {
				org.andengine.c.a_2 child = (org.andengine.c.a_2) screen.l(i);
				if (child instanceof org.andengine.c.g.h || child instanceof org.andengine.c.h.b_2) {
					float[] box = child.getSceneBounds();
					// The box is compared as x minimum, y minimum, x maximum, y maximum. An edge
					// lying exactly on the camera's bound still passes.
					assertTrue(box[0] >= camera.getXMin() && box[2] <= camera.getXMax() && box[1] >= camera.getYMin() && box[3] <= camera.getYMax());
				}
			}
		}
	}

	@RunWith(RobolectricTestRunner.class)
	public static class RateForCoins {
		@Test
		public void atGameOverAnUnratedGameAsksForARatingForCoins() throws Exception {
			GameRunner game = GameRunner.startToMenu();
			SharedPreferences wallet = game.activity.getSharedPreferences("play_games", 0);
			LevelSelectTest.openLevelSelect(game);
			GameScene level = game.openLevel(1);
			float pit = LevelTest.firstPit(game, 1);
			// Three falls into the first pit, 2 s apart, must leave SocialScene as the child
			// scene.
			for (int life = 0; life < 3; life++) {
				game.place(level, pit, 300);
				game.run(2);
			}
			assertTrue(level.getChildScene() instanceof SocialScene);
			// Tapping 720, 102 accepts the offer. It puts 500 coins in play_games, sets gameRated,
			// starts the market details intent, and GameOverScene follows.
			game.tap(720, 102);
			assertEquals(500, wallet.getInt("coinsCollectedGP", 0));
			assertTrue(game.activity.getSharedPreferences("levels", 0).getBoolean("gameRated", false));
			assertEquals("market://details?id=com.welbebex.adventure.adin", shadowOf(game.activity).getNextStartedActivity().getDataString());
			assertTrue(level.getChildScene() instanceof com.welbebex.adventure.adin.scene2.GameOverScene);
		}
	}
}
