/*
 * Walking mushroom that a Brick spawns for an unpowered player. The first touch by a living player
 * collapses it and calls usePowerUp(1), addBonus(10) and addScore(100).
 */
package com.welbebex.adventure.adin.scene2;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welbebex.adventure.adin.hazard.WalkingMushroom;

class MushroomPickup extends WalkingMushroom {
	final Brick brick;
	boolean collected;

	MushroomPickup(final Brick pBrick, final float pX, final float pY, org.andengine.opengl.d.d.b pTR, final org.andengine.opengl.e.g pVBO, final org.andengine.d.b.a.f pWorld, final FixtureDef pFD) {
		super(pX, pY, pTR, pVBO, pWorld, pFD);
		this.collected = false;
		brick = pBrick;
	}

	@Override
	public void onTick() {
		// collected keeps the rewards to a single payout even when the touch lasts several ticks.
		if (!this.collected && brick.scene.player.a(this) && !brick.scene.player.dead) {
			collapse();
			this.collected = true;
			brick.scene.player.usePowerUp(1);
			brick.scene.addBonus(10);
			brick.scene.addScore(100);
		}
	}
}
