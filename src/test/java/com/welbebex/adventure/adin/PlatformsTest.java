package com.welbebex.adventure.adin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welbebex.adventure.adin.entity.Player;
import com.welbebex.adventure.adin.entity.LoopPlatform;
import com.welbebex.adventure.adin.entity.PatrolEntity;
import com.welbebex.adventure.adin.entity.PendulumPlatform;
import com.welbebex.adventure.adin.entity.ZigzagPlatform;
import com.welbebex.adventure.adin.scene2.GameScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Platforms and the trampoline, left of the start in levels 1-8 (one kind a level: the dropping
 * platform, ice, trampoline, loop, pendulum, zigzag, lift, moving platform).
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformsTest {

	/** From a running level, through the pause overlay and the level select, into level n. */
	static GameScene next(GameRunner game, int n) {
		game.tap(1140, 650);
		game.tap(400, 152);
		game.run(0.3);
		return game.openLevel(n);
	}

	static <T> T first(org.andengine.c.a_2 root, Class<T> type) {
		for (int i = 0; i < root.av(); i++) {
			if (type.isInstance(root.l(i))) {
				return type.cast(root.l(i));
			}
		}
		return null;
	}

	@Test
	public void everyKindOfPlatformCarriesOrHoldsThePlayer() {
		Player.debugUnlocked = true;
		GameRunner game = LevelSelectTest.openLevelSelect(GameRunner.startToMenu());

		// level 1: the platform drops once stood on
		GameScene level = game.openLevel(1);
		PatrolEntity drop = first(level, PatrolEntity.class);
		game.place(level, drop.T(), drop.U() + 80);
		game.run(0.5);
		assertTrue(drop.U() < 704 - 240 - 16 - 20);

		// level 2: ice blocks crack and go under the player
		level = next(game, 2);
		assertEquals(3, level.blockCount);
		game.place(level, 256, 416 + 100);
		game.run(1.5);
		assertTrue(level.blockCount < 3);

		// level 3: the trampoline throws the player up
		level = next(game, 3);
		game.place(level, 288, 300);
		game.run(0.6);
		assertTrue(level.player.U() > 400);
		assertEquals(1, game.resources().trampolineSound.getPlayCount());
		assertEquals(1, game.resources().trampolineJumpSound.getPlayCount());

		// level 4: the loop's pieces circle
		level = next(game, 4);
		LoopPlatform loop = first(level, LoopPlatform.class);
		float loopX = loop.T(), loopY = loop.U();
		game.run(1);
		assertTrue(loop.T() != loopX || loop.U() != loopY);

		// level 5: the pendulum tips under the player's weight
		level = next(game, 5);
		PendulumPlatform pendulum = first(level, PendulumPlatform.class);
		game.place(level, pendulum.T() + 40, pendulum.U() + 80);
		game.run(1);
		assertTrue(Math.abs(pendulum.getRotation()) > 5);

		// level 6: the zigzag platform climbs, carrying the player
		level = next(game, 6);
		ZigzagPlatform zigzag = first(level, ZigzagPlatform.class);
		game.place(level, zigzag.T(), zigzag.U() + 80);
		float riderY = level.player.U();
		game.run(1);
		assertTrue(level.player.U() > riderY + 20);

		// level 7: the lift's platforms go down and come round again
		level = next(game, 7);
		com.welbebex.adventure.adin.entity.FallingPlatform lift = null;
		for (int i = 0; i < level.av(); i++) {
			if (level.l(i) instanceof com.welbebex.adventure.adin.entity.FallingPlatform
					&& (lift == null || level.l(i).U() > lift.U())) {
				lift = (com.welbebex.adventure.adin.entity.FallingPlatform) level.l(i);
			}
		}
		float liftY = lift.U();
		game.run(0.5);
		assertEquals(liftY - 96, lift.U(), 8);

		// level 8: the moving platform carries the player along
		level = next(game, 8);
		PatrolEntity platform = first(level, PatrolEntity.class);
		game.place(level, platform.T(), platform.U() + 80);
		float riderX = level.player.T();
		game.run(0.5);
		assertTrue(Math.abs(level.player.T() - riderX) > 20);
		assertFalse(level.player.dead);
	}
}
