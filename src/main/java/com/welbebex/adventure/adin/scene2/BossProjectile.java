/*
 * Bone thrown by the boss. Each collision update resolves contact with the player using the boss's
 * playerHit flag, then lets the first overlapping active bullet damage and destroy the bone. It
 * reaches the boss and the scene only through the BossAnimationListener that spawned it, so that
 * listener's bossEnemy must stay set while the bone exists.
 */
package com.welbebex.adventure.adin.scene2;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welbebex.adventure.adin.data.profile.ProjectileBase;

import org.andengine.b.a.a_2;
import org.andengine.c.b_2;

class BossProjectile extends ProjectileBase
{
	
	BossAnimationListener animationListener;

	BossProjectile(BossAnimationListener animationListener, float pX, float pY,
			org.andengine.opengl.d.d.c pTextureRegion, org.andengine.opengl.e.g pSpriteVertexBufferObject, int maxHealth,
			org.andengine.d.b.a.f pPhysicsWorld, BodyDef.BodyType pBodyType,
			FixtureDef defaultFixture, a_2 pCamera)
	{
		
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject, maxHealth,
				pPhysicsWorld, pBodyType, defaultFixture, pCamera);
		
		this.animationListener = animationListener;
		
	}

	@Override
	public void updateCollision() 
	{
		
		// The flag belongs to the boss, so contact with the boss and contact with any of its bones
		// share one state.
		switch(GameScene.resolveCollision(animationListener.bossEnemy.gameScene, animationListener.bossEnemy.gameScene.player, this, animationListener.bossEnemy.playerHit, true))
		{
			case NO_COLLISION:
				animationListener.bossEnemy.playerHit = false;
				break;
			case PLAYER_DIE:
				animationListener.bossEnemy.playerHit = true;
				break;
			case ENEMY_DIE:
				animationListener.bossEnemy.playerHit = true;
				break;
		}
		for(int i = 0; i < animationListener.bossEnemy.gameScene.bullets.size(); i++)
		{
			if(!isDestroyed() && animationListener.bossEnemy.gameScene.bullets.get(i).body.isActive() && a((b_2) animationListener.bossEnemy.gameScene.bullets.get(i)))
			{
				// The damage amount is the player's T() minus this bone's T(), cast to int; e.g.
				// 300 and 280 give 20, and a player with the smaller T() gives a negative value.
				applyDamage((int) (animationListener.bossEnemy.gameScene.player.T() - T()));
				// After this, isDestroyed() skips the other bullets, so only the first overlapping
				// one gets explode().
				destroy();
				animationListener.bossEnemy.gameScene.bullets.get(i).explode();
			}
		}
		
	}

}
