/*
 * QuestionBlock builds this pickup for a "diamond" tag with a 0.6 fixture and adds it to the
 * scene. From then on, every onTick looks for a living player that a() accepts.
 */
package com.welbebex.adventure.adin.scene2;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welbebex.adventure.adin.hazard.PopUpDiamond;

/**
 * Same as DiamondPickup but bound to a QuestionBlock: 350 points once, with the gem sound if loaded.
 */
class QuestionDiamondPickup extends PopUpDiamond {
	final QuestionBlock block;
	boolean collected;

	QuestionDiamondPickup(final QuestionBlock pBlock, final float pX, float pY, final org.andengine.opengl.d.d.c pTR, final org.andengine.opengl.e.g pVBO, final org.andengine.d.b.a.f pWorld, final FixtureDef pFD) {
		super(pX, pY, pTR, pVBO, pWorld, pFD);
		this.collected = false;
		block = pBlock;
	}

	@Override
	public void onTick() {
		if (!this.collected && block.gameScene.player.a(this) && !block.gameScene.player.dead) {
			collapse();
			// Set right after collapse(), so any later onTick call skips the sound and the score.
			this.collected = true;
			if(block.gameScene.resources.diamondSound != null) {
				block.gameScene.resources.diamondSound.j();
			}
			block.gameScene.addScore(350);
		}
	}
}
