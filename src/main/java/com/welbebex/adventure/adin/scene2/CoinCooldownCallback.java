/*
 * Timer callback that clears a Brick's coinFirst, so its next coin bump pays the final coin.
 */
package com.welbebex.adventure.adin.scene2;

class CoinCooldownCallback implements org.andengine.b.b.d.a {
	final Brick brick;

	CoinCooldownCallback(final Brick pBrick) { brick = pBrick; }

	@Override
	public void a(org.andengine.b.b.d.b pTimerHandler) {
		brick.coinFirst = false;
	}
}
