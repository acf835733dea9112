package com.welbebex.adventure.adin.scene2;

import com.welbebex.adventure.adin.entity.Trampoline;

class TriggerZone extends Trampoline{
	final GameScene gameScene; 
	TriggerZone(GameScene gameScene, float pX, float pY, org.andengine.opengl.d.d.c pTextureRegion,
			org.andengine.opengl.e.g pVertexBufferObjectManager){
		super(pX, pY,pTextureRegion, pVertexBufferObjectManager);
		this.gameScene = gameScene;
	}
	@Override
	public void onCollide(){
		// bouncing blocks re-entry until TriggerZoneHandler runs after the 0.02f delay and either
		// bounces or clears the flag. The vertical velocity must be negative.
		if(!bouncing &&	gameScene.player.U()-gameScene.player.X()/2 +this.X()/2 + 5 > this.U() && gameScene.player.getBody().getLinearVelocity().y < 0 && !gameScene.player.dead){
			bouncing = true;
			a(new org.andengine.b.b.d.b(0.02f, new TriggerZoneHandler(this, this)));
		}
	}
}
