/*
 * Walking mushroom from a hidden block. The first tick that finds contact with a living player
 * collapses it, calls usePowerUp(1) and adds 10 bonus and 100 score.
 */
package com.welbebex.adventure.adin.scene2;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welbebex.adventure.adin.hazard.WalkingMushroom;

class HiddenMushroomPickup extends WalkingMushroom
{
	
	HiddenBlock hiddenBlock;
	/**
	 * Guards onTick so the power-up, bonus and score are granted once.
	 */
	boolean done = false;

	HiddenMushroomPickup(HiddenBlock hiddenBlock, float pX, float pY,
			org.andengine.opengl.d.d.b pTextureRegion, org.andengine.opengl.e.g pSpriteVertexBufferObject,
			org.andengine.d.b.a.f pPhysicsWorld, FixtureDef defaultFixture)
	{
		
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject, pPhysicsWorld, defaultFixture);
		this.hiddenBlock = hiddenBlock;
	}
	
	@Override
	public void onTick() 
	{
		if(!done)
		{
			if(hiddenBlock.gameScene.player.a(this))
			{
				// Touching it while dead leaves it in place for a later block.
				if(hiddenBlock.gameScene.player.dead == false)
				{
					collapse();
					done = true;
					hiddenBlock.gameScene.player.usePowerUp(1);
					hiddenBlock.gameScene.addBonus(10);
					hiddenBlock.gameScene.addScore(100);
				}
			}
		}
	}

}
