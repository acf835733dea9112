package com.welbebex.adventure.adin.scene2;

import com.welbebex.adventure.adin.hazard.TriggerPlatform;

class StarItem extends TriggerPlatform
{
	
	BlockBumpSprite blockBump;
	
	boolean done = false;

	StarItem(BlockBumpSprite blockBump, float pX, float pY,
			org.andengine.opengl.d.d.c pTextureRegion, org.andengine.opengl.e.g pSpriteVertexBufferObject) 
	{
		
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
		
		this.blockBump = blockBump;
		
	}
	
	@Override
	public void onTick() 
	{
		if(!done)
		{
			if(blockBump.gameScene.player.a(this))
			{
				if(blockBump.gameScene.player.dead == false)
				{
					// The player's U() must be at least this U(), and the T() gap under V()/2 + 10
					// on either side. For example, V() 40 allows a gap under 30.
					if(blockBump.gameScene.player.U() >= U() && blockBump.gameScene.player.T() + 10 > T() - V()/2 && blockBump.gameScene.player.T() - 10 < T() + V()/2)
					{
						collapse();
						done = true;
						
						// powerLevel 0 gives 1 life and above 0 gives 2. A negative level gives
						// none. powerUp() runs after this, so the count uses the level before it.
						if(blockBump.gameScene.player.powerLevel == 0)
							blockBump.gameScene.player.usePowerUp(1);
						else if(blockBump.gameScene.player.powerLevel > 0)
							blockBump.gameScene.player.usePowerUp(2);
						
						blockBump.gameScene.player.onPowerUp();
						blockBump.gameScene.addBonus(10);
						blockBump.gameScene.addScore(100);
					}
				}
			}
		}
	}

}
