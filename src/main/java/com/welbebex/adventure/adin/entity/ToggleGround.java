/*
 * Ground sprite with a static groundBody and an inactive hiddenGroundBody, both tagged ground,
 * which setRaised drives in two ways. Raising calls d(false), activates the hidden body 15/32
 * higher and adds an f built with 0.1F. The f's callback puts the hidden body back at startY,
 * deactivates it and schedules groundBody's deactivation with a b built from 0.2f. Lowering lifts
 * the hidden body 10/32 and adds an ac of two t steps from baseY to baseY + 20 and back, whose
 * listener resets the hidden body.
 */
package com.welbebex.adventure.adin.entity;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.b.b.d.b;
import org.andengine.c.b.ac;
import org.andengine.c.b.t;

public abstract class ToggleGround extends PhysicsEntity {
	
	public ToggleGround(float pX, float pY, org.andengine.opengl.d.d.c pTextureRegion,
			org.andengine.opengl.e.g pVertexBufferObjectManager, 
			org.andengine.d.b.a.f pPhysicsWorld, FixtureDef pFixtureDef) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		e(true);
		
		createGroundBodies(pPhysicsWorld, pFixtureDef);
		startY = groundBody.getPosition().y;
		
	}
	
	// the hidden body is only activated and moved up while the ground is toggled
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
	/**
	 * -999 marks baseY as unset; the first setRaised call stores U(), and later calls reuse it
	 * even if U() has changed. A U() of exactly -999 would be read again on the next call.
	 */
	public float baseY = -999;
	
	public int phase;
	
	public abstract void onFrame();
	
	public void setRaised(boolean raised){
		if (baseY == -999) baseY = U();
		if (raised){
			d(false);
			hiddenGroundBody.setActive(true);
			hiddenGroundBody.setTransform(hiddenGroundBody.getPosition().x, hiddenGroundBody.getPosition().y + 15f / 32f, 0);	
		      
			org.andengine.c.b.f delay = new org.andengine.c.b.f(0.1F, new org.andengine.c.b.n.a(){
				@Override
				public void a(org.andengine.e.l.i<org.andengine.c.b_2> modifier, org.andengine.c.b_2 item){
					// Resetting to startY rather than subtracting keeps repeated toggles from
					// adding up height.
					hiddenGroundBody.setTransform(hiddenGroundBody.getPosition().x, startY, 0);
					// Nothing in this class sets groundBody active again, so after a raise it
					// stays off unless other code reactivates it.
					ToggleGround.this.a(new b(0.2f, new org.andengine.b.b.d.a() {
						@Override
						public void a(b pTimerHandler){
							groundBody.setActive(false);
						}
					}));
					hiddenGroundBody.setActive(false);
				}
				
				@Override
				public void b(org.andengine.e.l.i<org.andengine.c.b_2> modifier, org.andengine.c.b_2 item){ }
			});
			a(delay);
		}
		else{
		    hiddenGroundBody.setActive(true);
		    hiddenGroundBody.setTransform(hiddenGroundBody.getPosition().x, hiddenGroundBody.getPosition().y + 10f / 32f, 0);
		    ac bounce = new ac(
		      new t(0.1F, baseY, baseY + 20), 
		      new t(0.1F, baseY + 20, baseY, 
		        new org.andengine.c.b.n.a(){
		          @Override
		          public void a(org.andengine.e.l.i<org.andengine.c.b_2> modifier, org.andengine.c.b_2 item) {
		            hiddenGroundBody.setTransform(hiddenGroundBody.getPosition().x, startY, 0);
		            hiddenGroundBody.setActive(false);
		          }
		          
		          @Override
		          public void b(org.andengine.e.l.i<org.andengine.c.b_2> modifier, org.andengine.c.b_2 item) { }
		        }));
		    
		    a(bounce);
		}
	}
	
	@Override 
	protected void d(float pSecondsElapsed){
		super.d(pSecondsElapsed);
		onFrame();
	}

}
