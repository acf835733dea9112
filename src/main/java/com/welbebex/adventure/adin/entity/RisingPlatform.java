/*
 * Platform sprite with two static Box2D bodies tagged ground: groundBody, whose y becomes startY,
 * and hiddenGroundBody, which is created inactive. rise activates the hidden body, lifts it by
 * 15/32 and adds an ac of two t steps that take U() up 20 and back. updateListener's a callback
 * returns the hidden body to startY and deactivates it. Its b callback reactivates groundBody and
 * calls bi, d(true) and o(5).
 */
package com.welbebex.adventure.adin.entity;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.c.b.ac;
import org.andengine.c.b.t;

public abstract class RisingPlatform extends PhysicsEntity {
	
	public RisingPlatform(float pX, float pY, org.andengine.opengl.d.d.c pTextureRegion,
			org.andengine.opengl.e.g pVertexBufferObjectManager, 
			org.andengine.d.b.a.f pPhysicsWorld, FixtureDef pFixtureDef) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		e(true);
		
		a(new long[]{110, 110, 110, 110, 1000, 0}); 
		
		createGroundBodies(pPhysicsWorld, pFixtureDef);
		startY = groundBody.getPosition().y;
		
	}

	// the hidden body is only activated and moved up while the platform rises
	public void createGroundBodies(org.andengine.d.b.a.f pPhysicsWorld, FixtureDef pFixtureDef){
		groundBody = org.andengine.d.b.a.e.a(pPhysicsWorld, this, BodyDef.BodyType.StaticBody, pFixtureDef);
		groundBody.setUserData("ground");
		hiddenGroundBody = org.andengine.d.b.a.e.a(pPhysicsWorld, this, BodyDef.BodyType.StaticBody, pFixtureDef);
		hiddenGroundBody.setUserData("ground");
		hiddenGroundBody.setActive(false);
	}
	
	public Body groundBody;
	public Body hiddenGroundBody;
	public float startY;
	
	public abstract void onFrame();
	
	public void rise(){
		// Despite its name, startX holds U() and is the base of the 20-unit range below.
		final float startX = U();
		hiddenGroundBody.setActive(true);
		org.andengine.c.b.n.a updateListener = new org.andengine.c.b.n.a(){
			@Override
			public void a(org.andengine.e.l.i<org.andengine.c.b_2> modifier, org.andengine.c.b_2 item){
				item.g(true);
				// Setting startY instead of subtracting keeps repeated rises from drifting, e.g.
				// 3.0 goes to 3.46875 and back to exactly 3.0.
				hiddenGroundBody.setTransform(hiddenGroundBody.getPosition().x, startY, 0);
				hiddenGroundBody.setActive(false);
			}
			
			@Override
			public void b(org.andengine.e.l.i<org.andengine.c.b_2> modifier, org.andengine.c.b_2 item){
				bi();
				groundBody.setActive(true);
				d(true);
				o(5);
			}
		};

	    ac bounce = new ac(
	    	new t(0.1F, startX, startX + 20.0F), new t(0.1F, startX + 20.0F, startX, updateListener));
	

	    hiddenGroundBody.setTransform(hiddenGroundBody.getPosition().x, hiddenGroundBody.getPosition().y + 15f / 32f, 0);
      
	    a(bounce);
	}
	
	@Override 
	protected void d(float pSecondsElapsed){
		super.d(pSecondsElapsed);
		onFrame();
	}

}
