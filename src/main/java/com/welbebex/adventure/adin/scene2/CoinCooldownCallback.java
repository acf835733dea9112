package com.welbebex.adventure.adin.scene2;

/**
 * Runs 3 seconds after a coin hit. Clearing coinFirst sends later hits to the branch that pays
 * only one last coin.
 */
class CoinCooldownCallback implements org.andengine.b.b.d.a {
	final ItemTrigger trigger;

	CoinCooldownCallback(final ItemTrigger pTrigger) { trigger = pTrigger; }

	@Override
	public void a(org.andengine.b.b.d.b pTimerHandler) {
		trigger.coinFirst = false;
	}
}
