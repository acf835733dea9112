package com.welbebex.adventure.adin.scene2;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welbebex.adventure.adin.hazard.PopUpStar;

/**
 * Star spawned by an Brick. The first touch by a living player awards 250 points and 50 of
 * star power.
 */
class StarPickup extends PopUpStar {
	final Brick brick;
	boolean collected;

	StarPickup(final Brick pBrick, final float pX, final float pY, final org.andengine.opengl.d.d.c pTR, final org.andengine.opengl.e.g pVBO, final org.andengine.d.b.a.f pWorld, final FixtureDef pFD) {
		super(pX, pY, pTR, pVBO, pWorld, pFD);
		this.collected = false;
		brick = pBrick;
	}

	@Override
	public void onTick() {
		if (!this.collected && brick.scene.player.a(this) && !brick.scene.player.dead) {
			collapse();
			// Once set, collected blocks every later tick from awarding again.
			this.collected = true;
			brick.scene.addScore(250);
			brick.scene.player.startStarPower(50);
		}
	}
}
