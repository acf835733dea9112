/*
 * Builds five kinematic falling platforms 250 apart and recycles them. When a platform's U() drops
 * below -50, its body is moved 250 above the platform recycled last, and it then replaces that
 * platform as lastPlatform. createPlatforms must run before any platform's d call, since recycling
 * reads lastPlatform.
 */
package com.welbebex.adventure.adin.entity;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import com.welbebex.adventure.adin.resources.ResourceManager;

public class PlatformSpawner {
	
	public FallingPlatform[] createPlatforms(org.andengine.d.c.e levelObject, float originX, float originY,
			org.andengine.opengl.d.d.c textureRegion, 
			org.andengine.opengl.e.g pVertexBufferObjectManager, int pSkinID, org.andengine.d.b.a.f pPhysicsWorld,
			BodyDef.BodyType bodyType, 
			FixtureDef pFixtureDef, org.andengine.b.a.a_2 camera, final int pDirection, Player carrier, 
			float distance, int difficulty){
		
		FallingPlatform[] platforms = new FallingPlatform[count]; 
		
		this.difficulty = difficulty;
		
		// Each platform's x is levelObject.c() plus half of e(); y runs 50, 300, 550, 800 and 1050
		// for i from 0 to 4.
		for (int i = 0; i < count; ++i){
			FallingPlatform platform = new FallingPlatform(
					levelObject.c() + levelObject.e() / 2, spacing * i + 50f, 
					textureRegion, pVertexBufferObjectManager, 1, pPhysicsWorld, BodyDef.BodyType.KinematicBody,
					pFixtureDef, camera, 1, carrier, 1F){
				@Override		
				public void onFrame(){
				}
				@Override 
				protected void d(float pSecondsElapsed){
					super.d(pSecondsElapsed);
					// once below the screen, move this platform above the topmost one
					if (U() < -50){
						// spacing / 32 turns 250 into 7.8125 on the body's y, the same
						// divide-by-32 used for body offsets elsewhere in this package.
						body.setTransform(body.getPosition().x, PlatformSpawner.this.lastPlatform.body.getPosition().y 
								+ spacing / 32f, 0);
						PlatformSpawner.this.lastPlatform = this;
					}
				}
			};
			platforms[i] = platform;
			
			if (difficulty > 0){
				if (ResourceManager.getInstance().gameScene.altSkinActive){
					platform.o(3);
				}
				else if (difficulty % 10 == 0) platform.o(4);
				else platform.o(difficulty / 20);
			}
		}
		
		// The platform built last, at y 1050, starts as the top.
		lastPlatform = platforms[platforms.length - 1];
		return platforms;
	}

	
	private FallingPlatform lastPlatform;
	private float spacing = 250.0F;
	private int count = 5;
	
	private int difficulty = -1;
}
