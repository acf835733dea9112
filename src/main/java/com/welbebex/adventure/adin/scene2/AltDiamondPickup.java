package com.welbebex.adventure.adin.scene2;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welbebex.adventure.adin.hazard.SpikeTrap;

/**
 * Same as DiamondPickup but bound to a CoinPickup: 350 points once, with the gem sound if loaded.
 */
class AltDiamondPickup extends SpikeTrap {
	final CoinPickup pickup;
	boolean collected;

	AltDiamondPickup(final CoinPickup pPickup, final float pX, float pY, final org.andengine.opengl.d.d.c pTR, final org.andengine.opengl.e.g pVBO, final org.andengine.d.b.a.f pWorld, final FixtureDef pFD) {
		super(pX, pY, pTR, pVBO, pWorld, pFD);
		this.collected = false;
		pickup = pPickup;
	}

	@Override
	public void onTick() {
		if (!this.collected && pickup.gameScene.player.a(this) && !pickup.gameScene.player.dead) {
			collapse();
			this.collected = true;
			if(pickup.gameScene.resources.diamondSound != null) {
				pickup.gameScene.resources.diamondSound.j();
			}
			pickup.gameScene.addScore(350);
		}
	}
}
