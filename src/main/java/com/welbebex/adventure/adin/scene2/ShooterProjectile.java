/*
 * Snowball fired by a shooter. Each collision update resolves contact with the player using the
 * shooter's playerHit flag, then lets the first overlapping active bullet apply damage -1 and
 * destroy the snowball. It reaches the shooter and the scene through the ShooterAnimationListener
 * that spawned it.
 */
package com.welbebex.adventure.adin.scene2;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welbebex.adventure.adin.data.profile.ProjectileBase;

import org.andengine.b.a.a_2;
import org.andengine.c.b_2;

class ShooterProjectile extends ProjectileBase
{
	
	ShooterAnimationListener animationListener;

	ShooterProjectile(ShooterAnimationListener animationListener, float pX,
			float pY, org.andengine.opengl.d.d.c pTextureRegion,
			org.andengine.opengl.e.g pSpriteVertexBufferObject, int maxHealth,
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

		// playerHit lives on the shooter, so all snowballs from one shooter share it; contact by
		// one changes the value passed on the next resolveCollision call for any of them.
		switch(GameScene.resolveCollision(animationListener.shooterEnemy.gameScene, animationListener.shooterEnemy.gameScene.player, this, animationListener.shooterEnemy.playerHit, true))
		{
			case NO_COLLISION:
				animationListener.shooterEnemy.playerHit = false;
				break;
			case PLAYER_DIE:
				animationListener.shooterEnemy.playerHit = true;
				break;
			case ENEMY_DIE:
				animationListener.shooterEnemy.playerHit = true;
				break;
		}
		for(int i = 0; i < animationListener.shooterEnemy.gameScene.bullets.size(); i++)
		{
			if(!isDestroyed() && animationListener.shooterEnemy.gameScene.bullets.get(i).body.isActive() && a((b_2) animationListener.shooterEnemy.gameScene.bullets.get(i)))
			{
				// The damage is a fixed -1, unlike the boss bone, whose amount depends on the
				// player's T().
				applyDamage(-1);
				// Once destroyed, isDestroyed() skips the remaining bullets, so only the first
				// overlapping one gets explode().
				destroy();
				animationListener.shooterEnemy.gameScene.bullets.get(i).explode();
			}
		}
		
	}

}
