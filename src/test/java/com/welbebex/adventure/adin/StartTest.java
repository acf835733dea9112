/*
 * Starts the activity directly and follows the splash scene through its first second. It then
 * checks that by 2.5 s the menu scene is current, with its child menu, music and children.
 */
package com.welbebex.adventure.adin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welbebex.adventure.adin.resources.SceneManager;
import com.welbebex.adventure.adin.scene2.MenuScene;
import com.welbebex.adventure.adin.scene2.SplashScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashGrowsThenMainMenuShowsWithItsMusic() {
		GameRunner game = new GameRunner();
		assertTrue(game.scene() instanceof SplashScene);
		org.andengine.c.g.g splash = (org.andengine.c.g.g) game.scene().l(0);
		assertEquals(0f, splash.ah(), 0f);
		// After 1 s the splash child's ah() must pass 0.3 while the splash is still current. The
		// next 1.5 s makes 2.5 s in all, the same time startToMenu waits.
		game.run(1.0);
		assertTrue(splash.ah() > 0.3f);
		assertTrue(game.scene() instanceof SplashScene);

		game.run(1.5);
		assertTrue(game.scene() instanceof MenuScene);
		assertEquals(SceneManager.SceneType.SCENE_MENU, SceneManager.getInstance().getSceneType());
		org.andengine.c.e.b.a_2 menu = (org.andengine.c.e.b.a_2) game.scene().getChildScene();
		assertEquals(4, menu.getMenuItems().size());
		assertTrue(game.resources().bgMenuMusic.p());
		// background and ten twinkling stars
		assertEquals(11, game.scene().av());
	}
}
