package com.welbebex.adventure.adin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welbebex.adventure.adin.entity.Player;
import com.welbebex.adventure.adin.scene2.GameScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Blocks, their rewards and the bonus areas, met in play. In the maps the pipe to the bonus area
 * stands at x 768-832, a hidden block over x 864-928 in odd levels, and a row of blocks (a brick, a
 * question block, a brick) over x 992-1184.
 */
public class BlocksTest {
	/** Just above the top of the row of blocks (y 192-256). */
	static final float ON_THE_BLOCKS = 330;

	/** Opens a level of the first page from the level select, all levels open. */
	static GameScene play(GameRunner game, int levelNumber) {
		Player.debugUnlocked = true;
		LevelSelectTest.openLevelSelect(game);
		return game.openLevel(levelNumber);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Level1 {
		@Test
		public void waterPipeHiddenBlockCoinsQuestionBlockMultiCoinBrickAndPlainBrick() {
			GameRunner game = GameRunner.startToMenu();
			GameScene level = play(game, 1);

			// down the pipe into the water, and out again further on
			game.place(level, 800, 200);
			game.tap(970, 80);
			game.run(2.5);
			assertTrue(level.player.swimming);
			assertTrue(level.bonusBackdrop.J());
			assertTrue(game.resources().waterBonusMusic.p());
			game.walkTo(level, 5000);
			game.run(4);
			assertFalse(level.player.swimming);
			assertFalse(level.bonusBackdrop.J());
			assertEquals(1296, level.player.T(), 40);

			// placed coins are picked up by walking through them
			int coins = level.coinCount;
			game.walkTo(level, 896);
			assertEquals(coins + 4, level.coinCount);

			// the hidden block shows when bumped
			game.jump(0.2);
			assertEquals(1, level.hiddenBlocksFound);

			// the question block gives a star; on top of the blocks the player takes it
			game.walkTo(level, 1088);
			int items = level.entityLayer.av();
			game.jump(0.3);
			assertEquals(items + 1, level.entityLayer.av());
			game.place(level, 1088, ON_THE_BLOCKS);
			assertTrue(level.player.isStarPowered());
			int score = level.totalScore;
			game.walkTo(level, 1300);

			// the multi-coin brick pays on every bump for 3 s, then one last coin
			coins = level.coinCount;
			game.walkTo(level, 1024);
			game.jump(0.2);
			game.jump(0.2);
			assertEquals(coins + 2, level.coinCount);
			game.run(3);
			game.jump(0.2);
			assertEquals(coins + 3, level.coinCount);
			game.jump(0.2);
			assertEquals(coins + 3, level.coinCount);
			assertEquals(score + 150, level.totalScore);

			// a powered player breaks a plain brick
			game.walkTo(level, 1152);
			game.jump(0.2);
			assertEquals(1, level.bricksBroken);
			assertEquals(score + 160, level.totalScore);
			assertEquals(1, game.resources().blockDestroyedSound.getPlayCount());
		}
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Level3 {
		@Test
		public void undergroundPipeFlowerAndDiamond() {
			GameRunner game = GameRunner.startToMenu();
			GameScene level = play(game, 3);

			game.place(level, 800, 200);
			game.tap(970, 80);
			game.run(2.5);
			assertTrue(game.resources().undergroundBonusMusic.p());
			assertFalse(game.resources().world1Music.p());
			assertFalse(level.player.swimming);
			game.walkTo(level, 5100);
			game.run(4);
			assertTrue(game.resources().world1Music.p());
			assertEquals(1296, level.player.T(), 40);

			// a powered player gets the flower from the question block
			game.walkTo(level, 1088);
			game.jump(0.2);
			game.place(level, 1088, ON_THE_BLOCKS);
			assertTrue(level.player.canShoot);
			game.walkTo(level, 1300);

			// the brick on the left holds a diamond
			game.walkTo(level, 1024);
			game.jump(0.2);
			int score = level.totalScore;
			game.place(level, 1024, ON_THE_BLOCKS);
			assertEquals(score + 350, level.totalScore);
		}
	}

	@RunWith(RobolectricTestRunner.class)
	public static class SmallPlayer {
		@Test
		public void aSmallPlayerOnlyBumpsBricksAndGrowsWithTheMushroom() {
			Player.powerOverride = false;
			GameRunner game = GameRunner.startToMenu();
			// "show hidden" was bought: the hidden block shows from the start
			game.activity.getSharedPreferences("store_app_prefs", 0).edit().putBoolean("hidden_block", true).commit();
			GameScene level = play(game, 3);
			assertEquals(0, level.player.powerLevel);
			assertTrue(GameRunner.find(level, com.welbebex.adventure.adin.entity.RisingPlatform.class, 896, 224).J());

			game.place(level, 1152, 130);
			game.jump(0.2);
			assertEquals(0, level.bricksBroken);
			assertEquals(1, game.resources().hitBlockSound.getPlayCount());

			// the question block lets out a mushroom that walks away; catching it grows the player
			game.walkTo(level, 1088);
			game.jump(0.2);
			game.walkTo(level, 1600);
			assertEquals(1, level.player.powerLevel);
			assertEquals(110, level.totalScore);

			// a flower caught while the growth still plays: he walks on once both are over
			level.player.usePowerUp(1);
			game.run(0.1);
			level.player.usePowerUp(2);
			game.run(2);
			game.walkTo(level, 1300);
			assertEquals(1300, level.player.T(), 40);
		}
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Balloon {
		@Test
		public void theBalloonCarriesThePlayerToTheCloudsAndTheExitBack() {
			GameRunner game = GameRunner.startToMenu();
			GameScene level = play(game, 2);
			game.walkTo(level, 1088);
			game.jump(0.2);
			game.run(2);
			game.place(level, 1088, ON_THE_BLOCKS);
			game.jump(0.4);
			game.run(3);
			assertTrue(game.resources().cloudsBonusMusic.p());
			assertTrue(level.bonusBackdrop.J());
			assertEquals(level.balloonLiftX, level.player.T(), 40);

			// and back down through the exit at the clouds' end
			game.walkTo(level, level.balloonLiftMax);
			game.run(4);
			assertFalse(level.bonusBackdrop.J());
			assertTrue(game.resources().world1Music.p());
			assertEquals(1296, level.player.T(), 40);
		}
	}
}
