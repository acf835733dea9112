package com.welbebex.adventure.adin.scene2;

import com.welbebex.adventure.adin.hazard.TriggerPlatform;

/**
 * Spawned instead of MushroomPickup when power level is not 0.
 */
class BigMushroomPickup extends TriggerPlatform {
	final ItemTrigger trigger;
	boolean collected;

	BigMushroomPickup(final ItemTrigger pTrigger, final float pX, final float pY, final org.andengine.opengl.d.d.c pTR, final org.andengine.opengl.e.g pVBO) {
		super(pX, pY, pTR, pVBO);
		this.collected = false;
		trigger = pTrigger;
	}

	@Override
	public void onTick() {
		// The player must also have U() at least ours and T() within 10 of our T() ± V()/2.
		// Example: T() 200 and V() 32 accept player T() between 174 and 226, exclusive.
		if (!this.collected && trigger.scene.player.a(this) && !trigger.scene.player.dead && trigger.scene.player.U() >= U() && trigger.scene.player.T() + 10.0f > T() - V() / 2.0f && trigger.scene.player.T() - 10.0f < T() + V() / 2.0f) {
			collapse();
			this.collected = true;
			// Level 0 rises to 1 and any positive level to 2. A negative level stays as it is.
			if(trigger.scene.player.powerLevel == 0) {
				trigger.scene.player.usePowerUp(1);
			} else if(trigger.scene.player.powerLevel > 0) {
				trigger.scene.player.usePowerUp(2);
			}
			trigger.scene.player.onPowerUp();
			trigger.scene.addBonus(10);
			trigger.scene.addScore(100);
		}
	}
}
