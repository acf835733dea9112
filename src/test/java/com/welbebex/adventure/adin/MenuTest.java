/*
 * Checks the main menu's buttons by tapping their screen points. Play leads through the loading
 * screen to the level select, and the sound button mutes and unmutes, with the mute surviving an
 * activity pause. Rate sends a view intent for the store page, and the back key exits the process
 * with status 0.
 */
package com.welbebex.adventure.adin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import com.welbebex.adventure.adin.scene2.LevelSelectScene;
import com.welbebex.adventure.adin.scene2.LoadingScene;
import com.welbebex.adventure.adin.scene2.MenuScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main menu's jobs, by touch and the back key. Each test class plays one session. */
public class MenuTest {

	@RunWith(RobolectricTestRunner.class)
	public static class Play {
		@Test
		public void playShowsTheLoadingScreenThenTheLevelSelect() {
			GameRunner game = GameRunner.startToMenu();
			game.tap(600, 200);
			assertTrue(game.scene() instanceof LoadingScene);
			game.run(0.2);
			assertTrue(game.scene() instanceof LevelSelectScene);
			assertTrue(game.resources().bgMenuMusic.p());
		}
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Sound {
		@Test
		public void soundButtonMutesAndTheMuteOutlastsAPause() {
			GameRunner game = GameRunner.startToMenu();
			game.tap(800, 160);
			SharedPreferences prefs = game.activity.getSharedPreferences("sound", 0);
			// The mute is saved under sound_on in the sound preferences, and both of the engine's
			// u() and t() master volumes drop to 0.
			assertFalse(prefs.getBoolean("sound_on", true));
			assertEquals(0f, game.activity.getEngine().u().getMasterVolume(), 0f);
			assertEquals(0f, game.activity.getEngine().t().getMasterVolume(), 0f);

			game.controller.pause().resume();
			// After the activity pauses and resumes, the volume stays at 0.
			assertEquals(0f, game.activity.getEngine().u().getMasterVolume(), 0f);

			game.tap(800, 160);
			assertTrue(prefs.getBoolean("sound_on", false));
			assertEquals(1f, game.activity.getEngine().u().getMasterVolume(), 0f);
			assertEquals(1f, game.activity.getEngine().t().getMasterVolume(), 0f);
			assertTrue(game.resources().clickSound.getPlayCount() >= 2);
		}
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Rate {
		@Test
		public void rateOpensTheMarketPage() {
			GameRunner game = GameRunner.startToMenu();
			game.tap(400, 160);
			Intent intent = shadowOf(game.activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals("market://details?id=com.welbebex.adventure.adin", intent.getDataString());
			assertTrue(game.scene() instanceof MenuScene);
		}
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Back {
		@Test
		@SuppressWarnings("removal")
		public void backKeyEndsTheGameWhenTheAdsCheckFails() {
			GameRunner game = GameRunner.startToMenu();
			// A one-slot array lets the anonymous SecurityManager record the exit status, which
			// stays -1 if nothing calls System.exit.
			final int[] exitStatus = {-1};
			SecurityManager previous = System.getSecurityManager();
			// checkPermission allows everything else, while checkExit records the status and
			// throws, so System.exit does not end the test JVM.
			System.setSecurityManager(new SecurityManager() {
				@Override
				public void checkPermission(java.security.Permission perm) {
				}

				@Override
				public void checkExit(int status) {
					exitStatus[0] = status;
					throw new SecurityException("exit");
				}
			});
			try {
				game.pressBack();
			} finally {
				// Restoring in finally keeps the replacement manager from outliving this test,
				// even if pressBack throws.
				System.setSecurityManager(previous);
			}
			assertEquals(0, exitStatus[0]);
		}
	}
}
