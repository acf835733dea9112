package com.welbebex.adventure.adin.scene2;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welbebex.adventure.adin.hazard.Spring;

/**
 * Star spawned by an ItemTrigger. The first touch by a living player awards 250 points and 50 of
 * star power.
 */
class StarPickup extends Spring {
	final ItemTrigger trigger;
	boolean collected;

	StarPickup(final ItemTrigger pTrigger, final float pX, final float pY, final org.andengine.opengl.d.d.c pTR, final org.andengine.opengl.e.g pVBO, final org.andengine.d.b.a.f pWorld, final FixtureDef pFD) {
		super(pX, pY, pTR, pVBO, pWorld, pFD);
		this.collected = false;
		trigger = pTrigger;
	}

	@Override
	public void onTick() {
		if (!this.collected && trigger.scene.player.a(this) && !trigger.scene.player.dead) {
			collapse();
			// Once set, collected blocks every later tick from awarding again.
			this.collected = true;
			trigger.scene.addScore(250);
			trigger.scene.player.startStarPower(50);
		}
	}
}
