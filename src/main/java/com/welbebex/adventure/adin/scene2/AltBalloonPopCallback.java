package com.welbebex.adventure.adin.scene2;

import android.util.Log;

import org.andengine.b.b.d_2;
import org.andengine.c.b.t;

/**
 * Per-frame balloon handler for CoinPickup balloons. The popped flag keeps the ride to one, since
 * the handler is never removed.
 */
class AltBalloonPopCallback implements d_2 {
	final AltBalloonListener listener;
	boolean popped;

	AltBalloonPopCallback(AltBalloonListener pListener) {
		listener = pListener;
		popped = false;
	}

	@Override
	public void k_() {

	}

	@Override
	public void a(final float pSecondsElapsed) {
		if (!this.popped && listener.balloon.a(listener.pickup.gameScene.player) && listener.pickup.gameScene.player.U() > listener.balloon.U() - listener.balloon.X() / 2.0f && !listener.pickup.gameScene.player.dead) {
			this.popped = true;
			Log.e("aa", "balon");
			listener.balloon.a(new t(2.0f, listener.balloon.U(), 900.0f));
			listener.pickup.gameScene.player.rideBalloon(listener.balloon, 2.0f, listener.pickup.gameScene.balloonLiftX, 500.0f, listener.pickup.gameScene.balloonLiftMin, listener.pickup.gameScene.balloonLiftMax);
		}
	}
}
