package com.welbebex.adventure.adin.scene2;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welbebex.adventure.adin.hazard.SpikeTrap;

/**
 * Diamond spawned by an ItemTrigger. It is collected once for 350 points and plays the gem sound
 * if that sound is loaded.
 */
class DiamondPickup extends SpikeTrap {
	final ItemTrigger trigger;
	boolean collected;

	DiamondPickup(final ItemTrigger pTrigger, final float pX, float pY, final org.andengine.opengl.d.d.c pTR, final org.andengine.opengl.e.g pVBO, final org.andengine.d.b.a.f pWorld, final FixtureDef pFD) {
		super(pX, pY, pTR, pVBO, pWorld, pFD);
		this.collected = false;
		trigger = pTrigger;
	}

	@Override
	public void onTick() {
		if (!this.collected && trigger.scene.player.a(this) && !trigger.scene.player.dead) {
			collapse();
			this.collected = true;
			if(trigger.scene.resources.diamondSound != null) {
				trigger.scene.resources.diamondSound.j();
			}
			trigger.scene.addScore(350);
		}
	}
}
