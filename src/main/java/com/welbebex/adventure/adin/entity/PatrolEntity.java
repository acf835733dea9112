/*
 * Base for platform sprites that start a back-and-forth patrol along y (direction 1) or x
 * (direction 0) on the first d call that finds platformsActive set and T() - camera.t() inside the
 * window. startPatrol picks a random speed and registers a d_2 whose a(float) reverses velocity at
 * startY or startX and at that value plus travelDistance. phase (1 outward, -1 back) lets each end
 * turn the body only once. On the y path the carrier's body gets the platform's vertical velocity
 * whenever carrier.a(this) is true.
 */
package com.welbebex.adventure.adin.entity;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.Random;

import org.andengine.b.b.d.b;
import org.andengine.b.b.d_2;
import com.welbebex.adventure.adin.resources.ResourceManager;

public abstract class PatrolEntity extends org.andengine.c.g.a_2 {

	public PatrolEntity(float pX, float pY, org.andengine.opengl.d.d.c pTextureRegion,
			org.andengine.opengl.e.g pVertexBufferObjectManager, 
			int pSkinID, org.andengine.d.b.a.f pPhysicsWorld, BodyDef.BodyType bodyType, FixtureDef pFixtureDef,
			org.andengine.b.a.a_2 camera, int pDirection, 
			Player pCarrier, float pDistance, int pDifficulty){
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		
		direction = pDirection;
		this.camera = camera;
		this.bodyType = bodyType;
		difficulty = pDifficulty;
		
		// With difficulty above 0, altSkinActive wins with o(3), multiples of 10 get o(4), and the
		// rest get o(difficulty / 20), e.g. 45 gives o(2).
		if (pDifficulty > 0){
			if (ResourceManager.getInstance().gameScene.altSkinActive){
				o(3);
			}
			else if (pDifficulty % 10 == 0) o(4);
			else o(pDifficulty / 20);
		}

		triggered = false;
		moving = false;
		phase = 1;
		
		
		bi();

		startX = pX;
		startY = pY;
		
		body = org.andengine.d.b.a.e.a(pPhysicsWorld, this, bodyType, pFixtureDef);

		e(true);
		pPhysicsWorld.a(new org.andengine.d.b.a.c(this, body));
		
		body.setUserData("ground");
		
		carrier = pCarrier;
		travelDistance = 32f * pDistance;
	}
	
	private int direction;
	private int difficulty = -1;
	private org.andengine.b.a.a_2 camera;
	private BodyDef.BodyType bodyType;
	private boolean triggered;
	private float startX;
	private float startY;
	public Body body;
	public float speed;
	public boolean moving;
	
	private int phase;
	
	private Player carrier;
	
	private float travelDistance;
	
	public abstract void onFrame();
	
	@Override
	protected void d(float pSecondsElapsed){
		super.d(pSecondsElapsed);
		// Fires once, when T() - camera.t() lies strictly between -600 and 704 (22 × 32). For
		// example, 700 triggers and 704 does not.
		if (ResourceManager.getInstance().gameScene.platformsActive && !triggered && T() - camera.t() < 22 * 32 && T() - camera.t() > -4 * 150){
			triggered = true;
			body.setType(bodyType);
			startPatrol();
		}
		onFrame();
	}
	
	public void startPatrol(){
		if (ResourceManager.getInstance().gameScene.altSkinActive){
			o(3);
		}
		moving = true;
		// Direction 2 only sets moving: it gets no speed, no velocity and no handler.
		if (direction == 2) return;
		// nextFloat is in [0, 1), so speed is in [6, 8).
		speed = (float)(new Random().nextFloat() * 2) + 6;
		
		
		// Any direction besides 0, 1 and 2 gets no starting velocity, but its handler still runs
		// the x branch.
		if(direction == 1){
			body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(0, speed));
		}
		else if(direction == 0){
			body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(speed, 0));
		}
		
		
		a(new d_2() {
			// Per-handler flag that limits the zeroing at the top to once per trip; it is re-armed
			// below startY.
			boolean pendingStop = true;
			@Override
			public void k_() {
			}

			@Override
			public void a(float pSecondsElapsed) {
				if (direction == 1){
					// Turns when U() reaches startY + travelDistance and returns below startY.
					// Velocity is zeroed once per turn, and the carrier too if it is on the
					// platform.
					if (U() >= startY + travelDistance && phase == 1) {
						if (pendingStop){
						    body.setLinearVelocity(0, 0f);
						    if (carrier.a(PatrolEntity.this)) carrier.getBody().setLinearVelocity(carrier.getBody().getLinearVelocity().x, 0f);
							pendingStop = false;
						}
					    PatrolEntity.this.a(new b(0.02F, new org.andengine.b.b.d.a()
					    {
					      @Override
					      public void a(b pTimerHandler)
					      {
					        PatrolEntity.this.b(pTimerHandler);
					        body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(0, -speed));
					        if (carrier.a(PatrolEntity.this)) 
					        	carrier.getBody().setLinearVelocity(carrier.getBody().getLinearVelocity().x, -speed);
					      }
					    }));
					    // Flipping phase in the same call stops later calls from adding more
					    // handlers built with 0.02F before the descent starts.
					    phase = -1;
					  }
					  else if (U() < startY && phase == -1){
						pendingStop = true;
						body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(0, speed));
						phase = 1;
					  }
				}
				else{
					// Horizontal turns have no pause and never touch the carrier, e.g. with startX
					// 100 and travelDistance 128 the body reverses when T() first reaches 228 and
					// again once T() drops below 100.
					if (T() < startX && phase == -1) {
						body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(speed, 0));
						phase = 1;
					}
					else if (T() >= startX + travelDistance && phase == 1){
					    body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(-speed, 0f));
					    phase = -1;
					 }
				}
			}
		});
	}
}
