/*
 * Per-frame handler that BalloonListener attaches to a Brick's balloon. The first time the living
 * player boards it, the balloon gets a t modifier toward 900, and the player rides it through
 * rideBalloon with the scene's lift settings.
 */
package com.welbebex.adventure.adin.scene2;

import android.util.Log;

import org.andengine.b.b.d_2;
import org.andengine.c.b.t;

class BalloonPopCallback implements d_2 {
	final BalloonListener listener;
	boolean popped;

	BalloonPopCallback(BalloonListener pListener) {
		listener = pListener;
		popped = false;
	}

	@Override
	public void k_() {

	}

	@Override
	public void a(final float pSecondsElapsed) {
		// popped stops this from firing again on later frames. For example, a balloon with U() 300
		// and X() 64 needs the player's U() above 268.
		if (!this.popped && listener.balloon.a(listener.brick.scene.player) && listener.brick.scene.player.U() > listener.balloon.U() - listener.balloon.X() / 2.0f && !listener.brick.scene.player.dead) {
			this.popped = true;
			Log.e("aa", "balon");
			listener.balloon.a(new t(2.0f, listener.balloon.U(), 900.0f));
			listener.brick.scene.player.rideBalloon(listener.balloon, 2.0f, listener.brick.scene.balloonLiftX, 500.0f, listener.brick.scene.balloonLiftMin, listener.brick.scene.balloonLiftMax);
		}
	}
}
