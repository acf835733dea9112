/*
 * Timer callback, scheduled 0.1 seconds after a coin bump, that plays coinSound when it is loaded.
 */
package com.welbebex.adventure.adin.scene2;

class CoinSoundCallback implements org.andengine.b.b.d.a {
	final Brick brick;

	CoinSoundCallback(final Brick pBrick) { brick = pBrick; }

	@Override
	public void a(org.andengine.b.b.d.b pTimerHandler) {
		if(brick.scene.resources.coinSound != null) {
			brick.scene.resources.coinSound.j();
		}
	}
}
