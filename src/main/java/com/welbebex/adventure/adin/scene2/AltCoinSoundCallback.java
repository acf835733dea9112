package com.welbebex.adventure.adin.scene2;

/**
 * Timer callback that plays the coin sound for a CoinPickup, if loaded.
 */
class AltCoinSoundCallback implements org.andengine.b.b.d.a {
	final CoinPickup pickup;

	AltCoinSoundCallback(final CoinPickup pPickup) { pickup = pPickup; }

	@Override
	public void a(org.andengine.b.b.d.b pTimerHandler) {
		if(pickup.gameScene.resources.coinSound != null) {
			pickup.gameScene.resources.coinSound.j();
		}
	}
}
