package com.welbebex.adventure.adin.scene2;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welbebex.adventure.adin.hazard.PopUpDiamond;

/**
 * Diamond spawned by an Brick. It is collected once for 350 points and plays the gem sound
 * if that sound is loaded.
 */
class DiamondPickup extends PopUpDiamond {
	final Brick brick;
	boolean collected;

	DiamondPickup(final Brick pBrick, final float pX, float pY, final org.andengine.opengl.d.d.c pTR, final org.andengine.opengl.e.g pVBO, final org.andengine.d.b.a.f pWorld, final FixtureDef pFD) {
		super(pX, pY, pTR, pVBO, pWorld, pFD);
		this.collected = false;
		brick = pBrick;
	}

	@Override
	public void onTick() {
		if (!this.collected && brick.scene.player.a(this) && !brick.scene.player.dead) {
			collapse();
			this.collected = true;
			if(brick.scene.resources.diamondSound != null) {
				brick.scene.resources.diamondSound.j();
			}
			brick.scene.addScore(350);
		}
	}
}
