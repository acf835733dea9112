package com.welbebex.adventure.adin.scene2;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welbebex.adventure.adin.hazard.PatrollingWalker;

class MushroomItem extends PatrollingWalker
{
	
	BlockBumpSprite blockBump;
	boolean done = false;

	MushroomItem(BlockBumpSprite blockBump, float pX, float pY,
			org.andengine.opengl.d.d.b pTextureRegion, org.andengine.opengl.e.g pSpriteVertexBufferObject,
			org.andengine.d.b.a.f pPhysicsWorld, FixtureDef defaultFixture)
	{
		
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject, pPhysicsWorld, defaultFixture);
		this.blockBump = blockBump;
	}
	
	@Override
	public void onTick() 
	{
		// done keeps the extra life, 10 bonus and 100 points to a single grant.
		if(!done)
		{
			if(blockBump.gameScene.player.a(this))
			{
				// Touching it while dead leaves it in place for a later pickup.
				if(blockBump.gameScene.player.dead == false)
				{
					collapse();
					done = true;
					// The life, bonus and score are all granted in the same frame as collapse().
					blockBump.gameScene.player.usePowerUp(1);
					blockBump.gameScene.addBonus(10);
					blockBump.gameScene.addScore(100);
				}
			}
		}
	}

}
