package com.welbebex.adventure.adin.scene2;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welbebex.adventure.adin.hazard.PatrollingWalker;

/**
 * Mushroom spawned while power level is 0. Collecting it always sets level 1 and adds 10 bonus and
 * 100 score.
 */
class MushroomPickup extends PatrollingWalker {
	final ItemTrigger trigger;
	boolean collected;

	MushroomPickup(final ItemTrigger pTrigger, final float pX, final float pY, org.andengine.opengl.d.d.b pTR, final org.andengine.opengl.e.g pVBO, final org.andengine.d.b.a.f pWorld, final FixtureDef pFD) {
		super(pX, pY, pTR, pVBO, pWorld, pFD);
		this.collected = false;
		trigger = pTrigger;
	}

	@Override
	public void onTick() {
		if (!this.collected && trigger.scene.player.a(this) && !trigger.scene.player.dead) {
			collapse();
			this.collected = true;
			trigger.scene.player.usePowerUp(1);
			trigger.scene.addBonus(10);
			trigger.scene.addScore(100);
		}
	}
}
