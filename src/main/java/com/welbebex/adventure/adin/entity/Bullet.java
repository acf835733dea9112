/*
 * Base for projectile sprites: the constructor builds and registers the Box2D body, the d(float)
 * override runs the subclass onFrame and then adds extra downward speed, and explode deactivates
 * the body and passes a durations array and a listener to a(). The listener's callbacks clear and
 * restore ready, which isReady reports and reset forces back to true.
 */
package com.welbebex.adventure.adin.entity;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

/**
 * The body is created dynamic but inactive and stays inactive through explode. Its type is fixed at
 * "bullet" in user data.
 */
public abstract class Bullet extends org.andengine.c.g.a_2 {

	public Bullet(float pX, float pY, org.andengine.opengl.d.d.c pTextureRegion, 
			org.andengine.opengl.e.g pVertexBufferObjectManager, org.andengine.d.b.a.f pPhysicsWorld,
			FixtureDef pFixtureDef) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		
		e(true);
		d(false);

		body = org.andengine.d.b.a.e.a(pPhysicsWorld, this, BodyDef.BodyType.DynamicBody, pFixtureDef);
		body.setUserData("bullet");
		body.setActive(false);
		pPhysicsWorld.a(new org.andengine.d.b.a.c(this, body, true, false));
	}
	
	public Body body;
	public float speed;
	
	public abstract void onFrame();
	
	public void onUpdate(float pSecondsElapsed){}
	
	@Override 
	protected void d(float pSecondsElapsed){
		super.d(pSecondsElapsed);
		onFrame();
		// Only while the y velocity is negative, each d call subtracts 1.5 more, e.g. -4 becomes
		// -5.5 and then -7; the step ignores pSecondsElapsed.
		if(body.getLinearVelocity().y < 0){
			body.setLinearVelocity(body.getLinearVelocity().x, body.getLinearVelocity().y - 1.5f);
		}
	}
	
	public void explode(){
		
		long[] frameDurations = {0, 100, 100, 100};
		
		body.setActive(false);
		aF();
		a(frameDurations, new org.andengine.c.g.a_2.a(){
			@Override
				public void a(org.andengine.c.g.a_2 pAnimatedShape) {
		
				}
		
			@Override
				public void a(org.andengine.c.g.a_2 pAnimatedSprite, int pInitialLoopCount) {
					// ready stays false from here until the callback that receives old and new
					// frame indices sets it true.
					ready = false;
					p(2);
				}
		
			@Override
				public void b(org.andengine.c.g.a_2 pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {

				}

			@Override
				public void a(org.andengine.c.g.a_2 pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
					bi();
					o(0);
					d(false);
					p(1);	
					ready = true;
				}



			});
	}
	
	private boolean ready = true;
	public boolean isReady(){
		return ready;
	}
	public void reset(){
		ready = true;
	}

}
