package com.welbebex.adventure.adin.scene2;

import com.welbebex.adventure.adin.hazard.TriggerPlatform;

/**
 * Same as BigMushroomPickup but bound to a CoinPickup. A hit needs player T() within 10 of our T()
 * ± V()/2 and player U() at least ours.
 */
class AltBigMushroomPickup extends TriggerPlatform {
	final CoinPickup pickup;
	boolean collected;

	AltBigMushroomPickup(final CoinPickup pPickup, final float pX, final float pY, final org.andengine.opengl.d.d.c pTR, final org.andengine.opengl.e.g pVBO) {
		super(pX, pY, pTR, pVBO);
		this.collected = false;
		pickup = pPickup;
	}

	@Override
	public void onTick() {
		if (!this.collected && pickup.gameScene.player.a(this) && !pickup.gameScene.player.dead && pickup.gameScene.player.U() >= U() && pickup.gameScene.player.T() + 10.0f > T() - V() / 2.0f && pickup.gameScene.player.T() - 10.0f < T() + V() / 2.0f) {
			collapse();
			this.collected = true;
			if(pickup.gameScene.player.powerLevel == 0) {
				pickup.gameScene.player.usePowerUp(1);
			} else if(pickup.gameScene.player.powerLevel > 0) {
				pickup.gameScene.player.usePowerUp(2);
			}
			pickup.gameScene.player.onPowerUp();
			pickup.gameScene.addBonus(10);
			pickup.gameScene.addScore(100);
		}
	}
}
