/*
 * Handles a shooter's five-frame firing animation; only the end-of-animation callback acts. It
 * spawns a snowball with speed 0.7 and resets the shooter's sequence to 0. The snowball keeps this
 * listener to reach the shooter and its scene.
 */
package com.welbebex.adventure.adin.scene2;

import com.badlogic.gdx.physics.box2d.BodyDef;

import org.andengine.c.g.a_2;

class ShooterAnimationListener implements a_2.a
{
	
	ShooterEnemy shooterEnemy;
	
	ShooterAnimationListener(ShooterEnemy shooterEnemy)
	{
		this.shooterEnemy = shooterEnemy;
	}

	@Override
	public void a(a_2 pAnimatedSprite, int pInitialLoopCount) 
	{
		
	}

	@Override
	public void a(a_2 pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) 
	{
		
	}

	@Override
	public void b(a_2 pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) 
	{
		
	}

	@Override
	public void a(a_2 pAnimatedSprite) 
	{
		// The sound needs the shooter on screen (not culled) and shootingEnabled, but the projectile below is
		// spawned either way.
		if (!shooterEnemy.a(shooterEnemy.gameScene.camera) && shooterEnemy.gameScene.shootingEnabled)
		{
			if(shooterEnemy.gameScene.resources.fallingBlockSound != null)
				shooterEnemy.gameScene.resources.fallingBlockSound.j();
		}
		// The snowball starts at the shooter's U() and at its T() minus half its V() minus a
		// quarter of the texture's e(); e.g. 500, 60 and 40 give 460.
		ShooterProjectile proj = new ShooterProjectile(this, shooterEnemy.T() - shooterEnemy.V()/2 - shooterEnemy.gameScene.resources.snowballTexture.e()/4, shooterEnemy.U(), shooterEnemy.gameScene.resources.snowballTexture, shooterEnemy.gameScene.vertexBufferObjectManager, 1, shooterEnemy.gameScene.physicsWorld, BodyDef.BodyType.KinematicBody, GameScene.defaultFixture, shooterEnemy.gameScene.camera);
		proj.setSpeed(0.7f);
		shooterEnemy.gameScene.d(proj);
		
		shooterEnemy.setSequence(0);
	}

}
