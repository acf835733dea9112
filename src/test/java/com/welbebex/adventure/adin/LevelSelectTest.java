/*
 * Drives the level select through real touches sent by GameRunner, with each nested class starting
 * its own session. The tests cover page turns, leaving by the on-screen button and by the back
 * key, and which levels saved progress and debugUnlocked open. They also check the stars under
 * finished levels and loading level 1. The static helpers turn a level number into its button's
 * scene position and decide whether that level can be tapped.
 */
package com.welbebex.adventure.adin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.welbebex.adventure.adin.entity.Player;
import com.welbebex.adventure.adin.scene2.GameScene;
import com.welbebex.adventure.adin.scene2.LevelSelectScene;
import com.welbebex.adventure.adin.scene2.LoadingScene;
import com.welbebex.adventure.adin.scene2.MenuScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The level select's jobs: pages, back, the lock rules and stars, and opening a level. */
public class LevelSelectTest {

	static GameRunner openLevelSelect(GameRunner game) {
		// This menu point leads through the loading screen, and the extra 0.2 s lets the loading
		// screen give way to the level select.
		game.tap(600, 200);
		game.run(0.2);
		assertTrue(game.scene() instanceof LevelSelectScene);
		return game;
	}

	/** The level button of the given level on its page. */
	static org.andengine.c.g.c levelButton(GameRunner game, int level) {
		// w is the page and k the slot on it, five to a row, with pages 1200 apart. Level 21 gives
		// w 1, k 0, so (1500, 590), and level 7 gives k 6, so (450, 440).
		int w = (level - 1) / 20, k = (level - 1) % 20;
		return GameRunner.find(game.scene(), org.andengine.c.g.c.class, 300 + w * 1200 + (k % 5) * 150, 590 - (k / 5) * 150);
	}

	static boolean isOpen(GameRunner game, int level) {
		org.andengine.c.g.c button = levelButton(game, level);
		// A level with no button at the computed spot makes levelButton return null, so this call
		// throws NullPointerException.
		return button.bq() != 2 && game.scene().getTouchAreas().contains(button);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Pages {
		@Test
		public void arrowsTurnThePagesResumeRestartsTheMusicAndBackReturnsToTheMenu() {
			GameRunner game = openLevelSelect(GameRunner.startToMenu());
			game.resources().bgMenuMusic.k();
			game.controller.pause().resume();
			assertTrue(game.resources().bgMenuMusic.p());
			org.andengine.c.g.c level21 = levelButton(game, 21);
			// a second tap on the sliding arrow waits for the slide
			org.andengine.c.g.c next = GameRunner.find(game.scene(), org.andengine.c.g.c.class, 1120, 370);
			game.tap(1120, 370);
			float[] arrow = next.convertLocalToScene(next.V() / 2, next.X() / 2);
			game.tap(arrow[0], arrow[1]);
			game.run(0.4);
			// Ending at 300, one page of 1200 from 1500, shows that the second tap did not turn a
			// second page.
			assertEquals(300, level21.convertLocalToScene(50, 50)[0], 0.5f);
			game.tap(80, 370);
			game.run(0.4);
			assertEquals(1500, level21.convertLocalToScene(50, 50)[0], 0.5f);

			game.tap(120, 120);
			assertTrue(game.scene() instanceof LoadingScene);
			game.run(0.2);
			assertTrue(game.scene() instanceof MenuScene);
			assertNull(game.resources().levelSelectScene);

			openLevelSelect(game).pressBack();
			game.run(0.2);
			assertTrue(game.scene() instanceof MenuScene);
		}
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Locks {
		@Test
		public void savedProgressOpensLevelsAndShowsTheirStars() {
			GameRunner game = GameRunner.startToMenu();
			SharedPreferences levels = game.activity.getSharedPreferences("levels", 0);
			openLevelSelect(game);
			assertTrue(isOpen(game, 1));
			assertFalse(isOpen(game, 2));
			assertFalse(isOpen(game, 21));

			// Three saved entries open levels 1 to 4, one past the last saved, and world_unlocked1
			// opens only the first level of the second page. Going back and reopening builds the
			// level select again after this write.
			levels.edit().putString("points0", "100,1;200,2;300,3;").putBoolean("world_unlocked1", true).commit();
			game.pressBack();
			game.run(0.2);
			openLevelSelect(game);
			for (int level = 1; level <= 4; level++) {
				assertTrue(isOpen(game, level));
			}
			assertFalse(isOpen(game, 5));
			assertTrue(isOpen(game, 21));
			assertFalse(isOpen(game, 22));
			assertFalse(isOpen(game, 41));
			for (int level = 1; level <= 3; level++) {
				org.andengine.c.g.c button = levelButton(game, level);
				// The star entity sits 50 below its button's centre, and its bq() is expected to
				// be one less than the level number.
				org.andengine.c.g.h stars = GameRunner.find(game.scene(), org.andengine.c.g.h.class, button.T(), button.U() - 50);
				assertEquals(level - 1, stars.bq());
			}
			assertNull(GameRunner.find(game.scene(), org.andengine.c.g.h.class, levelButton(game, 4).T(), levelButton(game, 4).U() - 50));

			// With debugUnlocked set, levels that no saved progress here unlocks, such as 62 and
			// 80, must open too.
			Player.debugUnlocked = true;
			game.pressBack();
			game.run(0.2);
			openLevelSelect(game);
			assertTrue(isOpen(game, 80));
			assertTrue(isOpen(game, 62));
		}
	}

	@RunWith(RobolectricTestRunner.class)
	public static class OpenLevel {
		@Test
		public void tappingAnOpenLevelLoadsIt() {
			GameRunner game = openLevelSelect(GameRunner.startToMenu());
			// (300, 590) is level 1's slot on the first page.
			game.tap(300, 590);
			assertTrue(game.scene() instanceof LoadingScene);
			assertFalse(game.resources().bgMenuMusic.p());
			assertEquals(1, game.resources().chosenLevel);
			game.run(0.2);
			assertTrue(game.scene() instanceof GameScene);
			assertEquals(1, ((GameScene) game.scene()).levelNumber);
			assertNotNull(game.resources().playerMaxTiles);
		}
	}
}
