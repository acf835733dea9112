/*
 * QuestionBlock builds this pickup for a "mush" tag, but only while powerLevel is 0. It sets the
 * direction to 0 and calls activateMushroom. onTick then pays out to the first living player that
 * a() accepts.
 */
package com.welbebex.adventure.adin.scene2;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welbebex.adventure.adin.hazard.WalkingMushroom;

/**
 * Same as MushroomPickup but bound to a QuestionBlock: sets level 1 and adds 10 bonus and 100 score.
 */
class QuestionMushroomPickup extends WalkingMushroom {
	final QuestionBlock block;
	boolean collected;

	QuestionMushroomPickup(final QuestionBlock pBlock, final float pX, final float pY, org.andengine.opengl.d.d.b pTR, final org.andengine.opengl.e.g pVBO, final org.andengine.d.b.a.f pWorld, final FixtureDef pFD) {
		super(pX, pY, pTR, pVBO, pWorld, pFD);
		this.collected = false;
		block = pBlock;
	}

	@Override
	public void onTick() {
		if (!this.collected && block.gameScene.player.a(this) && !block.gameScene.player.dead) {
			collapse();
			this.collected = true;
			// Always level 1, whatever powerLevel the player has reached by the time of the catch.
			block.gameScene.player.usePowerUp(1);
			block.gameScene.addBonus(10);
			block.gameScene.addScore(100);
		}
	}
}
