/*
 * Base for platform sprites that wait for the first d call finding platformsActive set and T() -
 * camera.t() inside the window. On that call the body's type is set again to the constructor's
 * bodyType and startFalling gives the body a downward velocity of 6. The subclass onFrame runs on
 * every d call, after that check.
 */
package com.welbebex.adventure.adin.entity;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import com.welbebex.adventure.adin.resources.ResourceManager;

public abstract class FallingPlatform extends org.andengine.c.g.a_2 {

	public FallingPlatform(float pX, float pY, org.andengine.opengl.d.d.c pTextureRegion,
			org.andengine.opengl.e.g pVertexBufferObjectManager, 
			int pSkinID, org.andengine.d.b.a.f pPhysicsWorld, BodyDef.BodyType bodyType, FixtureDef pFixtureDef,
			org.andengine.b.a.a_2 camera, int pDirection, 
			Player pCarrier, float pDistance){
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		
		variant = pDirection;
		this.camera = camera;
		this.bodyType = bodyType;

		triggered = false;
		moving = false;

		bi();
		o(0);
		
		startX = pX;
		startY = pY;
		
		body = org.andengine.d.b.a.e.a(pPhysicsWorld, this, bodyType, pFixtureDef);

		e(true);
		pPhysicsWorld.a(new org.andengine.d.b.a.c(this, body));
		
		body.setUserData("ground");
		
		owner = pCarrier;
		// pDistance counts 32-unit steps, e.g. 3 gives 96.
		travelDistance = 32f * pDistance;
	}
	
	private int variant;
	private org.andengine.b.a.a_2 camera;
	private BodyDef.BodyType bodyType;
	private boolean triggered;
	private float startX;
	private float startY;
	public Body body;
	public boolean moving;
	public float offset;
	
	private Player owner;
	
	private float travelDistance;
	
	public abstract void onFrame();
	
	@Override
	protected void d(float pSecondsElapsed){
		super.d(pSecondsElapsed);
		// Same once-only window as PatrolEntity: T() - camera.t() strictly between -600 and 704.
		if (ResourceManager.getInstance().gameScene.platformsActive && !triggered && T() - camera.t() < 22 * 32 && T() - camera.t() > -4 * 150){
			// triggered is set first, so the check never fires again, even if the sprite leaves
			// and re-enters the window.
			triggered = true;
			body.setType(bodyType);
			startFalling();
		}
		onFrame();
	}
	
	public void startFalling(){
		if (ResourceManager.getInstance().gameScene.altSkinActive){
			o(3);
		}
		moving = true;
		// Set only once; a kinematic body keeps this -6 y velocity, while a dynamic one also picks
		// up any world gravity.
		body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(0, -6f));
	}
}
