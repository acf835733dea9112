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
		if (!this.collected && pickup.scene.player.a(this) && !pickup.scene.player.dead && pickup.scene.player.U() >= U() && pickup.scene.player.T() + 10.0f > T() - V() / 2.0f && pickup.scene.player.T() - 10.0f < T() + V() / 2.0f) {
			collapse();
			this.collected = true;
			if(pickup.scene.player.powerLevel == 0) {
				pickup.scene.player.setPowerLevel(1);
			} else if(pickup.scene.player.powerLevel > 0) {
				pickup.scene.player.setPowerLevel(2);
			}
			pickup.scene.player.onPowerUp();
			pickup.scene.addBonus(10);
			pickup.scene.addScore(100);
		}
	}
}
