/*
 * Star from a hidden block. The first tick that finds contact with a living player collapses it,
 * adds 250 score and calls startStarPower(50).
 */
package com.welbebex.adventure.adin.scene2;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welbebex.adventure.adin.hazard.PopUpStar;

class HiddenStarPickup extends PopUpStar
{
	
	HiddenBlock hiddenBlock;
	/**
	 * Once true, onTick returns without checking contact again.
	 */
	boolean done = false;

	HiddenStarPickup(HiddenBlock hiddenBlock, float pX, float pY, org.andengine.opengl.d.d.c pTextureRegion,
			org.andengine.opengl.e.g pSpriteVertexBufferObject, org.andengine.d.b.a.f pPhysicsWorld, 
			FixtureDef defaultFixture) 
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
				if(hiddenBlock.gameScene.player.dead == false)
				{
					collapse();
					done = true;
					hiddenBlock.gameScene.addScore(250);
					hiddenBlock.gameScene.player.startStarPower(50);
				}
			}
		}
	}

}
