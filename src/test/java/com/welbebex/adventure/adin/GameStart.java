package com.welbebex.adventure.adin;

import com.welbebex.adventure.adin.scene.BaseScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game as Android does and runs it for a while (-Dseconds=, default 5), printing each
 * scene as it shows and every error the game logs. Not part of the test run:
 * mvn -B test -Dtest=GameStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

	@Test
	public void play() {
		double seconds = Double.parseDouble(System.getProperty("seconds", "5"));
		GameRunner game = new GameRunner();
		BaseScene shown = null;
		int logged = 0;
		for (double t = 0; t <= seconds; t += 0.1) {
			if (game.scene() != shown) {
				shown = game.scene();
				System.out.printf("%5.1f s  %s%n", t, shown.getClass().getSimpleName());
			}
			for (ShadowLog.LogItem item : ShadowLog.getLogs().subList(logged, ShadowLog.getLogs().size())) {
				if (item.type >= android.util.Log.ERROR && !"KeyHash:".equals(item.tag)) {
					System.out.printf("%5.1f s  error %s: %s %s%n", t, item.tag, item.msg, item.throwable == null ? "" : item.throwable);
				}
			}
			logged = ShadowLog.getLogs().size();
			game.run(0.1);
		}
	}
}
