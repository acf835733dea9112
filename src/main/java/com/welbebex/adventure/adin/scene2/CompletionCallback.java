package com.welbebex.adventure.adin.scene2;

/**
 * Timer callback that only plays coinSound, and does nothing when that sound is null.
 */
class CompletionCallback implements org.andengine.b.b.d.a
{
	
	BlockBumpSprite blockBump;
	
	CompletionCallback(BlockBumpSprite blockBump)
	{
		this.blockBump = blockBump;
	}

	@Override
	public void a(org.andengine.b.b.d.b handler) 
	{
		if(blockBump.gameScene.resources.coinSound != null)
			blockBump.gameScene.resources.coinSound.j();
	}

}
