/*
 * A pop-up flower tied to a brick: on the first tick the living player overlaps it, standing at or
 * above its centre and within 10 px of its width, it collapses, powers him up and adds score.
 */
package com.welbebex.adventure.adin.scene2;

import com.welbebex.adventure.adin.hazard.PopUpFlower;

class FlowerPickup extends PopUpFlower {
	final Brick brick;
	boolean collected;

	FlowerPickup(final Brick pBrick, final float pX, final float pY, final org.andengine.opengl.d.d.c pTR, final org.andengine.opengl.e.g pVBO) {
		super(pX, pY, pTR, pVBO);
		this.collected = false;
		brick = pBrick;
	}

	@Override
	public void onTick() {
		if (!this.collected && brick.scene.player.a(this) && !brick.scene.player.dead && brick.scene.player.U() >= U() && brick.scene.player.T() + 10.0f > T() - V() / 2.0f && brick.scene.player.T() - 10.0f < T() + V() / 2.0f) {
			collapse();
			// collected keeps the pickup to one time, even while the overlap lasts.
			this.collected = true;
			if(brick.scene.player.powerLevel == 0) {
				brick.scene.player.usePowerUp(1);
			} else if(brick.scene.player.powerLevel > 0) {
				brick.scene.player.usePowerUp(2);
			}
			brick.scene.player.onPowerUp();
			// addBonus also goes through addScore, so the score rises by 110 in all.
			brick.scene.addBonus(10);
			brick.scene.addScore(100);
		}
	}
}
