/*
 * QuestionBlock builds this pickup for a "star" tag, 11 above its own U(), and attaches it to
 * entityLayer. onTick gives the reward to the first living player that a() accepts.
 */
package com.welbebex.adventure.adin.scene2;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welbebex.adventure.adin.hazard.PopUpStar;

/**
 * Same as StarPickup but bound to a QuestionBlock: 250 points and 50 of star power, once.
 */
class QuestionStarPickup extends PopUpStar {
	final QuestionBlock block;
	boolean collected;

	QuestionStarPickup(final QuestionBlock pBlock, final float pX, final float pY, final org.andengine.opengl.d.d.c pTR, final org.andengine.opengl.e.g pVBO, final org.andengine.d.b.a.f pWorld, final FixtureDef pFD) {
		super(pX, pY, pTR, pVBO, pWorld, pFD);
		this.collected = false;
		block = pBlock;
	}

	@Override
	public void onTick() {
		if (!this.collected && block.gameScene.player.a(this) && !block.gameScene.player.dead) {
			collapse();
			// Set before the payout, so later onTick calls add no more score and start no second
			// star power.
			this.collected = true;
			block.gameScene.addScore(250);
			block.gameScene.player.startStarPower(50);
		}
	}
}
