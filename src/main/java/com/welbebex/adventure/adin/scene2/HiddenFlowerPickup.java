/*
 * Pop-up flower from a HiddenBlock that each tick checks for the player and pays out the reward
 * once.
 */
package com.welbebex.adventure.adin.scene2;

import com.welbebex.adventure.adin.hazard.PopUpFlower;

class HiddenFlowerPickup extends PopUpFlower
{
	
	HiddenBlock hiddenBlock;
	
	boolean done = false;

	HiddenFlowerPickup(HiddenBlock hiddenBlock, float pX, float pY,
			org.andengine.opengl.d.d.c pTextureRegion, org.andengine.opengl.e.g pSpriteVertexBufferObject) 
	{
		
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		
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
					// The player's U() must be at least this flower's, and his T() within V()/2 +
					// 10 of ours; with T() 100 and V() 64, player T() must lie strictly between 58
					// and 142.
					if(hiddenBlock.gameScene.player.U() >= U() && hiddenBlock.gameScene.player.T() + 10 > T() - V()/2 && hiddenBlock.gameScene.player.T() - 10 < T() + V()/2)
					{
						collapse();
						// Setting done stops later ticks from repeating the power-up and score.
						done = true;
						
						// Power level 0 gets usePowerUp(1), any higher level gets 2, and a
						// negative level gets neither.
						if(hiddenBlock.gameScene.player.powerLevel == 0)
							hiddenBlock.gameScene.player.usePowerUp(1);
						else if(hiddenBlock.gameScene.player.powerLevel > 0)
							hiddenBlock.gameScene.player.usePowerUp(2);
						
						hiddenBlock.gameScene.player.onPowerUp();
						hiddenBlock.gameScene.addBonus(10);
						hiddenBlock.gameScene.addScore(100);
					}
				}
			}
		}
	}

}
