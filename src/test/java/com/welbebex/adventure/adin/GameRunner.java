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

	/** A touch (MotionEvent action) at a point of the camera's view. */
	public void touch(int action, float x, float y) {
		View view = findView();
		org.andengine.b.a.b camera = activity.getEngine().getCamera();
		float vx = (x - camera.getXMin()) * view.getWidth() / camera.p();
		float vy = view.getHeight() - (y - camera.getYMin()) * view.getHeight() / camera.q();
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, vx, vy, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A tap: down and up at a point of the camera's view, then a frame. */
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

	private View findView() {
		android.view.ViewGroup content = activity.findViewById(android.R.id.content);
		android.view.ViewGroup frame = (android.view.ViewGroup) content.getChildAt(0);
		return frame.getChildAt(0);
	}
}
