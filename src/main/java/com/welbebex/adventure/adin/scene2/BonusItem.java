package com.welbebex.adventure.adin.scene2;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welbebex.adventure.adin.hazard.Spring;

class BonusItem extends Spring
{
	
	BlockBumpSprite blockBump;
	boolean done = false;

	BonusItem(BlockBumpSprite blockBump, float pX, float pY, org.andengine.opengl.d.d.c pTextureRegion,
			org.andengine.opengl.e.g pSpriteVertexBufferObject, org.andengine.d.b.a.f pPhysicsWorld, 
			FixtureDef defaultFixture) 
	{
		
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject, pPhysicsWorld, defaultFixture);

		this.blockBump = blockBump;
		
	}
	
	@Override
	public void onTick()
	{
		
		// done is set together with collapse(), so the 250 scene points and 50 player points are
		// paid once per item.
		if(!done)
		{
			if(blockBump.gameScene.player.a(this))
			{
				// A dead player touching it leaves it unused and still collectable.
				if(blockBump.gameScene.player.dead == false)
				{
					collapse();
					done = true;
					blockBump.gameScene.addScore(250);
					blockBump.gameScene.player.startStarPower(50);
				}
			}
		}
	}

}
