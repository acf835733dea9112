/*
 * Shooter enemy whose own updateEnemy does nothing. Once shotsFired exceeds 1, onStartFiring plays
 * a five-frame animation of 150 ms per frame, and ShooterAnimationListener spawns the snowball
 * when it ends. ShooterProjectile reads and writes playerHit.
 */
package com.welbebex.adventure.adin.scene2;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welbebex.adventure.adin.entity.Player;
import com.welbebex.adventure.adin.data.profile.ShooterBase;

import org.andengine.b.a.a_2;

class ShooterEnemy extends ShooterBase
{
	
	GameScene gameScene;
	boolean playerHit = false;
	
	ShooterEnemy(GameScene gameScene, float pX, float pY,
			org.andengine.opengl.d.d.c pTextureRegion, org.andengine.opengl.e.g pSpriteVertexBufferObject,
			int maxHealth, org.andengine.d.b.a.f pPhysicsWorld, BodyDef.BodyType pBodyType,
			FixtureDef defaultFixture, a_2 pCamera, int initialHealth, 
			Player pPlayer, GameScene pScene)
	{
		
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject, maxHealth, pPhysicsWorld, pBodyType, defaultFixture, pCamera, initialHealth, pPlayer, pScene);
		this.gameScene = gameScene;
		
	}
	
	@Override
	public void updateEnemy() 
	{
		
	}
	
	@Override
	public void onStartFiring() 
	{
		// A shotsFired of 0 or 1 starts no animation, so nothing is fired.
		if(shotsFired > 1)
			a(new long[]{150, 150, 150, 150, 150}, false, new ShooterAnimationListener(this));
	}

}
