package com.welbebex.adventure.adin.scene2;

/**
 * Timer callback that plays the coin sound, or nothing if it was not loaded.
 */
class CoinSoundCallback2 implements org.andengine.b.b.d.a {
	final ItemTrigger trigger;

	CoinSoundCallback2(final ItemTrigger pTrigger) { trigger = pTrigger; }

	@Override
	public void a(org.andengine.b.b.d.b pTimerHandler) {
		if(trigger.scene.resources.coinSound != null) {
			trigger.scene.resources.coinSound.j();
		}
	}
}
