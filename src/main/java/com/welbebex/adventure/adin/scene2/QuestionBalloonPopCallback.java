/*
 * Checks every frame for the player reaching a balloon that a QuestionBlock released. On the first
 * frame where all the tests pass, it sends the balloon up to 900 over 2 s and starts the player's
 * rideBalloon using the scene's lift values.
 */
package com.welbebex.adventure.adin.scene2;

import android.util.Log;

import org.andengine.b.b.d_2;
import org.andengine.c.b.t;

/**
 * Per-frame balloon handler for QuestionBlock balloons. The popped flag keeps the ride to one, since
 * the handler is never removed.
 */
class QuestionBalloonPopCallback implements d_2 {
	final QuestionBalloonListener listener;
	boolean popped;

	QuestionBalloonPopCallback(QuestionBalloonListener pListener) {
		listener = pListener;
		popped = false;
	}

	@Override
	public void k_() {

	}

	@Override
	public void a(final float pSecondsElapsed) {
		// The player must be alive, accepted by a(), and above the balloon's lower half. For
		// example, a balloon with U() 416 and X() 64 needs a player U() over 384.
		if (!this.popped && listener.balloon.a(listener.block.gameScene.player) && listener.block.gameScene.player.U() > listener.balloon.U() - listener.balloon.X() / 2.0f && !listener.block.gameScene.player.dead) {
			this.popped = true;
			Log.e("aa", "balon");
			listener.balloon.a(new t(2.0f, listener.balloon.U(), 900.0f));
			listener.block.gameScene.player.rideBalloon(listener.balloon, 2.0f, listener.block.gameScene.balloonLiftX, 500.0f, listener.block.gameScene.balloonLiftMin, listener.block.gameScene.balloonLiftMax);
		}
	}
}
