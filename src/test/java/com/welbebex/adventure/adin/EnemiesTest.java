package com.welbebex.adventure.adin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.welbebex.adventure.adin.data.profile.ProjectileBase;
import com.welbebex.adventure.adin.data.profile.ShooterBase;
import com.welbebex.adventure.adin.entity.Player;
import com.welbebex.adventure.adin.scene2.GameScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Cannons (even levels): their projectiles hurt the player and die to stomps and shots; the cannon itself stays. */
@RunWith(RobolectricTestRunner.class)
public class EnemiesTest {

	@Test
	public void projectilesHurtAndDieTheCannonStays() {
		Player.debugUnlocked = true;
		GameRunner game = LevelSelectTest.openLevelSelect(GameRunner.startToMenu());

		// level 2: falling onto the cannon does nothing to it or to the player
		GameScene level = game.openLevel(2);
		ShooterBase cannon = PlatformsTest.first(level, ShooterBase.class);
		game.place(level, cannon.T(), cannon.U() + 200);
		assertStays(level, cannon);
		assertFalse(level.player.isInvincible());

		// standing in front of it, its projectile hurts the player
		game.place(level, cannon.T() - 400, 130);
		ProjectileBase ball = nextProjectile(game, level, null);
		while (!level.player.isInvincible() && !ball.isDestroyed()) {
			game.run(0.05);
		}
		assertTrue(level.player.isInvincible());
		assertEquals(0, level.enemiesKilled);

		// falling onto a projectile kills it
		ball = nextProjectile(game, level, ball);
		while (ball.T() > 1390) {
			game.run(1 / 60.0);
		}
		// he drops from where no block hangs above and meets it in about half a second
		game.place(level, ball.T() - 110, ball.U() + 200);
		assertTrue(ball.isDestroyed());
		assertEquals(1, level.enemiesKilled);

		// level 4, with the flower bought: a shot at the cannon leaves it, a shot at a projectile kills it
		game.activity.getSharedPreferences("store_app_prefs", 0).edit().putBoolean("flower", true).commit();
		level = PlatformsTest.next(game, 4);
		cannon = PlatformsTest.first(level, ShooterBase.class);
		game.place(level, cannon.T() - 300, 130);
		game.tap(1110, 220);
		game.run(1);
		assertStays(level, cannon);
		ball = nextProjectile(game, level, null);
		while (ball.T() - level.player.T() > 200) {
			game.run(0.05);
		}
		game.tap(1110, 220);
		game.run(0.5);
		assertTrue(ball.isDestroyed());
		assertEquals(1, level.enemiesKilled);
		assertEquals(2, game.resources().shotSound.getPlayCount());
	}

	private static void assertStays(GameScene level, ShooterBase cannon) {
		assertSame(level, cannon.getParentEntity());
		assertTrue(cannon.J());
		assertEquals(0, level.enemiesKilled);
	}

	/** Runs the level until the cannon has fired a projectile other than the given one. */
	private static ProjectileBase nextProjectile(GameRunner game, GameScene level, ProjectileBase last) {
		for (int i = 0; i < 100; i++) {
			for (int k = level.av() - 1; k >= 0; k--) {
				if (level.l(k) instanceof ProjectileBase && level.l(k) != last && !((ProjectileBase) level.l(k)).isDestroyed()) {
					return (ProjectileBase) level.l(k);
				}
			}
			game.run(0.05);
		}
		throw new AssertionError("no projectile");
	}
}
