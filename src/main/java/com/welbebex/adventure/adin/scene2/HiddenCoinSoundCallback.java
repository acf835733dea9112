/*
 * Callback bound to a HiddenBlock: when a() is invoked, it calls j() on the coinSound from the
 * block's scene resources, and skips the call if coinSound is null.
 */
package com.welbebex.adventure.adin.scene2;

class HiddenCoinSoundCallback implements org.andengine.b.b.d.a
{
	
	HiddenBlock hiddenBlock;
	
	HiddenCoinSoundCallback(HiddenBlock hiddenBlock)
	{
		this.hiddenBlock = hiddenBlock;
	}

	@Override
	public void a(org.andengine.b.b.d.b handler) 
	{
		if(hiddenBlock.gameScene.resources.coinSound != null)
			hiddenBlock.gameScene.resources.coinSound.j();
	}

}
