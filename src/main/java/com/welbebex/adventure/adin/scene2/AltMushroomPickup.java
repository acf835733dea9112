package com.welbebex.adventure.adin.scene2;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welbebex.adventure.adin.hazard.PatrollingWalker;

/**
 * Same as MushroomPickup but bound to a CoinPickup: sets level 1 and adds 10 bonus and 100 score.
 */
class AltMushroomPickup extends PatrollingWalker {
	final CoinPickup pickup;
	boolean collected;

	AltMushroomPickup(final CoinPickup pPickup, final float pX, final float pY, org.andengine.opengl.d.d.b pTR, final org.andengine.opengl.e.g pVBO, final org.andengine.d.b.a.f pWorld, final FixtureDef pFD) {
		super(pX, pY, pTR, pVBO, pWorld, pFD);
		this.collected = false;
		pickup = pPickup;
	}

	@Override
	public void onTick() {
		if (!this.collected && pickup.gameScene.player.a(this) && !pickup.gameScene.player.dead) {
			collapse();
			this.collected = true;
			pickup.gameScene.player.usePowerUp(1);
			pickup.gameScene.addBonus(10);
			pickup.gameScene.addScore(100);
		}
	}
}
