package com.welbebex.adventure.adin.scene2;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welbebex.adventure.adin.hazard.Spring;

/**
 * Same as StarPickup but bound to a CoinPickup: 250 points and 50 of star power, once.
 */
class AltStarPickup extends Spring {
	final CoinPickup pickup;
	boolean collected;

	AltStarPickup(final CoinPickup pPickup, final float pX, final float pY, final org.andengine.opengl.d.d.c pTR, final org.andengine.opengl.e.g pVBO, final org.andengine.d.b.a.f pWorld, final FixtureDef pFD) {
		super(pX, pY, pTR, pVBO, pWorld, pFD);
		this.collected = false;
		pickup = pPickup;
	}

	@Override
	public void onTick() {
		if (!this.collected && pickup.gameScene.player.a(this) && !pickup.gameScene.player.dead) {
			collapse();
			this.collected = true;
			pickup.gameScene.addScore(250);
			pickup.gameScene.player.startStarPower(50);
		}
	}
}
