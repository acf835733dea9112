package com.welbebex.adventure.adin.scene2;

import com.welbebex.adventure.adin.hazard.PopUpFlower;

/**
 * Same as FlowerPickup but bound to a QuestionBlock. A hit needs player T() within 10 of our T()
 * ± V()/2 and player U() at least ours.
 */
class QuestionFlowerPickup extends PopUpFlower {
	final QuestionBlock block;
	boolean collected;

	QuestionFlowerPickup(final QuestionBlock pBlock, final float pX, final float pY, final org.andengine.opengl.d.d.c pTR, final org.andengine.opengl.e.g pVBO) {
		super(pX, pY, pTR, pVBO);
		this.collected = false;
		block = pBlock;
	}

	@Override
	public void onTick() {
		if (!this.collected && block.gameScene.player.a(this) && !block.gameScene.player.dead && block.gameScene.player.U() >= U() && block.gameScene.player.T() + 10.0f > T() - V() / 2.0f && block.gameScene.player.T() - 10.0f < T() + V() / 2.0f) {
			collapse();
			this.collected = true;
			if(block.gameScene.player.powerLevel == 0) {
				block.gameScene.player.usePowerUp(1);
			} else if(block.gameScene.player.powerLevel > 0) {
				block.gameScene.player.usePowerUp(2);
			}
			block.gameScene.player.onPowerUp();
			block.gameScene.addBonus(10);
			block.gameScene.addScore(100);
		}
	}
}
