/*
 * Reacts to the boss's attack animation. It plays a catch sound when the animation starts, spawns
 * a bone projectile when frame index 6 is reached, and sets a two-frame animation when it
 * finishes. BossEnemy.attack creates one for each attack, and BossProjectile keeps it to reach the
 * boss and the scene.
 */
package com.welbebex.adventure.adin.scene2;

import com.badlogic.gdx.physics.box2d.BodyDef;

import org.andengine.c.g.a_2;

class BossAnimationListener implements a_2.a
{
	
	BossEnemy bossEnemy;
	
	BossAnimationListener(BossEnemy bossEnemy)
	{
		this.bossEnemy = bossEnemy;
	}

	@Override
	public void a(a_2 pAnimatedSprite, int pInitialLoopCount) 
	{
		// A null sound resource is skipped instead of played.
		if(bossEnemy.gameScene.resources.boss7CatchSound != null)
			bossEnemy.gameScene.resources.boss7CatchSound.j();
	}

	@Override
	public void a(a_2 pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) 
	{
		
	}

	@Override
	public void b(a_2 pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) 
	{
		// Index 6 must stay within the eight-frame array set in BossEnemy.attack, or no
		// projectile is spawned.
		if(pNewFrameIndex == 6)
		{
			if(bossEnemy.gameScene.resources.boss7ShotSound != null)
				bossEnemy.gameScene.resources.boss7ShotSound.j();
			
			// The bone starts at the boss's T() minus half its V(), and at the boss's U() minus
			// 40.
			BossProjectile proj = new BossProjectile(this, bossEnemy.T() - bossEnemy.V()/2, bossEnemy.U() - 40, bossEnemy.gameScene.resources.bossBoneTexture, bossEnemy.gameScene.vertexBufferObjectManager, 1, bossEnemy.gameScene.physicsWorld, BodyDef.BodyType.KinematicBody, GameScene.defaultFixture, bossEnemy.gameScene.camera);
			bossEnemy.gameScene.d(proj);
		}
	}

	@Override
	public void a(a_2 pAnimatedSprite) 
	{
		// Two durations of 160 each are set once the attack animation ends.
		bossEnemy.a(new long[]{160, 160});
	}

}
