package com.welbebex.adventure.adin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.welbebex.adventure.adin.resources.ResourceManager;
import com.welbebex.adventure.adin.resources.SceneManager;
import com.welbebex.adventure.adin.scene.BaseScene;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts GameActivity as Android does, runs its frames by idling the main looper, and touches its
 * view at scene coordinates. The game keeps its state in process-wide singletons, so each test
 * class (one JVM, see the surefire settings) plays one session.
 */
public class GameRunner {
	public final ActivityController<GameActivity> controller;
	public final GameActivity activity;

	public GameRunner() {
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
	}

	/** Runs the game for the given seconds of engine time. */
	public void run(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** Starts the game and runs it until the main menu shows. */
	public static GameRunner startToMenu() {
		GameRunner game = new GameRunner();
		game.run(2.5);
		return game;
	}

	public BaseScene scene() {
		return SceneManager.getInstance().getCurrentScene();
	}

	public ResourceManager resources() {
		return ResourceManager.getInstance();
	}

	/** A touch (MotionEvent action) at a point of the screen, in the camera's 1200 x 704 units. */
	public void touch(int action, float x, float y) {
		touch(action, x, y, 0);
	}

	/** A touch of the given finger (pointer id) at a point of the screen. */
	public void touch(int action, float x, float y, int pointerId) {
		View view = findView();
		org.andengine.b.a.b camera = activity.getEngine().getCamera();
		org.junit.Assert.assertTrue("a user touches only the screen", x >= 0 && x <= camera.p() && y >= 0 && y <= camera.q());
		float vx = x * view.getWidth() / camera.p();
		float vy = view.getHeight() - y * view.getHeight() / camera.q();
		long now = SystemClock.uptimeMillis();
		MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
		properties.id = pointerId;
		MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
		coords.x = vx;
		coords.y = vy;
		MotionEvent event = MotionEvent.obtain(now, now, action, 1, new MotionEvent.PointerProperties[]{properties},
				new MotionEvent.PointerCoords[]{coords}, 0, 0, 1, 1, 0, 0, 0, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A tap: down and up at a point of the screen, then a frame. */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		run(0.05);
	}

	/** The Android back key. */
	public void pressBack() {
		activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		run(0.05);
	}

	/** The first entity of a type under the given one whose own position (centre in its parent) is (x, y). */
	public static <T> T find(org.andengine.c.a_2 root, Class<T> type, float x, float y) {
		for (int i = 0; i < root.av(); i++) {
			org.andengine.c.a_2 child = (org.andengine.c.a_2) root.l(i);
			if (type.isInstance(child) && Math.abs(child.T() - x) < 0.5f && Math.abs(child.U() - y) < 0.5f) {
				return type.cast(child);
			}
			T found = find(child, type, x, y);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Taps level n on the level select (its page must show) and runs past the start banner. */
	public com.welbebex.adventure.adin.scene2.GameScene openLevel(int level) {
		int k = (level - 1) % 20;
		return tapIntoLevel(300 + (k % 5) * 150, 590 - (k / 5) * 150);
	}

	/** Taps a button that starts a level (through the loading screen) and runs past its start banner. */
	public com.welbebex.adventure.adin.scene2.GameScene tapIntoLevel(float x, float y) {
		tap(x, y);
		run(0.3);
		com.welbebex.adventure.adin.scene2.GameScene scene = (com.welbebex.adventure.adin.scene2.GameScene) scene();
		run(2.6);
		return scene;
	}

	/**
	 * Plays the running level as a player would: holds right on the d-pad and jumps (a second
	 * finger) before every pit, until the flag ends the level or the given seconds pass.
	 */
	public void playToFlag(com.welbebex.adventure.adin.scene2.GameScene level, double seconds) throws Exception {
		org.andengine.d.c.o map = new org.andengine.d.c.c(activity.getAssets(), activity.p(), org.andengine.opengl.d.h.b, activity.o())
				.a("tmx/level" + level.levelNumber + ".tmx");
		touch(MotionEvent.ACTION_DOWN, 210, 80, 0);
		double held = -1;
		for (double t = 0; t < seconds && level.player.isMoveEnabled(); t += 0.05) {
			run(0.05);
			if (held >= 0) {
				held += 0.05;
				if (held > 0.4 || (held > 0.15 && level.player.standing)) {
					touch(MotionEvent.ACTION_UP, 1110, 80, 1);
					held = -1;
				}
			} else if (level.player.standing && (!groundAt(map, level.player.T() + 100) || wallAt(map, level.player.T() + 40, level.player.T() + 100))) {
				touch(MotionEvent.ACTION_DOWN, 1110, 80, 1);
				held = 0;
			}
		}
		touch(MotionEvent.ACTION_UP, 210, 80, 0);
		// the slide down the flag, the walk into the castle and the fade take about 4 s
		run(5);
	}

	/** Walks the player (the d-pad) until his centre is at x. */
	public void walkTo(com.welbebex.adventure.adin.scene2.GameScene level, float x) {
		boolean right = level.player.T() < x;
		float button = right ? 210 : 90;
		touch(MotionEvent.ACTION_DOWN, button, 80, 0);
		for (int i = 0; i < 600 && (right ? level.player.T() < x - 3 : level.player.T() > x + 3); i++) {
			run(1 / 60.0);
		}
		touch(MotionEvent.ACTION_UP, button, 80, 0);
		run(0.1);
	}

	/** Jumps (a second finger on the jump button, held for the given seconds), then lands. */
	public void jump(double seconds) {
		touch(MotionEvent.ACTION_DOWN, 1110, 80, 1);
		run(seconds);
		touch(MotionEvent.ACTION_UP, 1110, 80, 1);
		run(1.2);
	}

	/** Puts the player (his body) at a point of the level, as a level would start him there, and lets him land. */
	public void place(com.welbebex.adventure.adin.scene2.GameScene level, float x, float y) {
		level.player.getBody().setTransform(x / 32, y / 32, 0);
		level.player.getBody().setLinearVelocity(0, 0);
		run(0.8);
	}

	/** Whether a raised box of the level's ground (a pipe) starts between x1 and x2. */
	static boolean wallAt(org.andengine.d.c.o map, float x1, float x2) {
		for (org.andengine.d.c.e object : map.getObjectGroup("ground").getObjects()) {
			if (object.d() + object.f() == 640 && object.e() == 64 && object.c() >= x1 && object.c() <= x2) {
				return true;
			}
		}
		return false;
	}

	/** Whether the level's ground (its lowest boxes) lies under x. */
	static boolean groundAt(org.andengine.d.c.o map, float x) {
		for (org.andengine.d.c.e object : map.getObjectGroup("ground").getObjects()) {
			if (object.d() + object.f() == 704 && x >= object.c() && x <= object.c() + object.e()) {
				return true;
			}
		}
		return false;
	}

	private View findView() {
		android.view.ViewGroup content = activity.findViewById(android.R.id.content);
		android.view.ViewGroup frame = (android.view.ViewGroup) content.getChildAt(0);
		return frame.getChildAt(0);
	}
}
