/*
 * Diamond from a hidden block. The first tick that finds contact with a living player collapses
 * it, plays the diamond sound and adds 350 points.
 */
package com.welbebex.adventure.adin.scene2;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welbebex.adventure.adin.hazard.PopUpDiamond;

class HiddenDiamondPickup extends PopUpDiamond
{
	
	HiddenBlock hiddenBlock;
	
	/**
	 * Set on collection so the sound and score are granted once.
	 */
	boolean done = false;

	HiddenDiamondPickup(HiddenBlock hiddenBlock, float pX, float pY, org.andengine.opengl.d.d.c pTextureRegion,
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
					
					if(hiddenBlock.gameScene.resources.diamondSound != null)
						hiddenBlock.gameScene.resources.diamondSound.j();
					hiddenBlock.gameScene.addScore(350);
				}
			}
		}
		
	}

}
