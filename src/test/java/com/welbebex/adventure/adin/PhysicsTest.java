package com.welbebex.adventure.adin;

import static org.junit.Assert.assertEquals;

import com.welbebex.adventure.adin.scene2.GameScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ground GroundBodies builds from a level's map: a slope holds the player at its height. */
@RunWith(RobolectricTestRunner.class)
public class PhysicsTest {

	@Test
	public void slopesRiseTheWayTheirMapSays() throws Exception {
		GameRunner game = LevelSelectTest.openLevelSelect(GameRunner.startToMenu());
		GameScene level = game.openLevel(1);
		org.andengine.d.c.o map = new org.andengine.d.c.c(game.activity.getAssets(), game.activity.p(), org.andengine.opengl.d.h.b, game.activity.o())
				.a("tmx/level1.tmx");
		for (org.andengine.d.c.e slope : map.getObjectGroup("ground").getObjects()) {
			if (slope.g().size() > 0) {
				// "1" rises to the right, "-1" falls: from a quarter to three quarters of it, by half its height
				float rise = Integer.parseInt(slope.g().get(0).b()) * (slope.f() - 1) / 2f;
				game.place(level, slope.c() + slope.e() / 4f, 250);
				float left = level.player.U();
				game.place(level, slope.c() + slope.e() * 3 / 4f, 250);
				assertEquals(rise, level.player.U() - left, 2);
			}
		}
	}
}
