package com.welbebex.adventure.adin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welbebex.adventure.adin.data.profile.ShooterBase;
import com.welbebex.adventure.adin.entity.EnemySpawnInfo;
import com.welbebex.adventure.adin.scene2.GameScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Shooting enemies (even levels): a stomp, a hit, their projectiles, and the player's shots. */
@RunWith(RobolectricTestRunner.class)
public class EnemiesTest {

	@Test
	public void stompShootAndGetHit() {
		EnemySpawnInfo.debugUnlocked = true;
		GameRunner game = LevelSelectTest.openLevelSelect(GameRunner.startToMenu());

		// level 2: falling onto the shooter kills it
		GameScene level = game.openLevel(2);
		ShooterBase shooter = PlatformsTest.first(level, ShooterBase.class);
		game.place(level, shooter.T(), shooter.U() + 200);
		assertTrue(shooter.isDestroyed());
		assertEquals(1, level.mushroomCount);
		assertEquals(100, level.totalScore);
		assertFalse(level.player.isInvincible());

		// level 4, with the flower bought: a shot kills the shooter
		game.activity.getSharedPreferences("store_app_prefs", 0).edit().putBoolean("flower", true).commit();
		level = PlatformsTest.next(game, 4);
		assertTrue(level.player.canShoot);
		assertTrue(level.player.canShoot);
		shooter = PlatformsTest.first(level, ShooterBase.class);
		game.place(level, shooter.T() - 300, 130);
		game.walkTo(level, shooter.T() - 280);
		game.tap(1110, 220);
		game.run(1);
		assertTrue(shooter.isDestroyed());
		assertEquals(1, level.mushroomCount);
		assertEquals(1, game.resources().shotSound.getPlayCount());

		// level 6: standing in front of the shooter, its projectile hurts the player
		level = PlatformsTest.next(game, 6);
		shooter = PlatformsTest.first(level, ShooterBase.class);
		game.place(level, shooter.T() - 250, 130);
		for (int i = 0; i < 100 && !level.player.isInvincible(); i++) {
			game.run(0.1);
		}
		assertTrue(level.player.isInvincible());
		assertFalse(shooter.isDestroyed());

		// level 8: walking into the shooter hurts the player
		level = PlatformsTest.next(game, 8);
		shooter = PlatformsTest.first(level, ShooterBase.class);
		game.place(level, shooter.T() - 150, 130);
		game.walkTo(level, shooter.T());
		assertTrue(level.player.isInvincible());
		assertFalse(shooter.isDestroyed());
	}
}
