/*
 * Walker that has no body until its 0.7 s move from U() to U()+40 finishes. The finish callback
 * notifies the game scene and creates a dynamic Box2D body with fixed rotation, passing 18f. It
 * pairs the body with the sprite in physicsWorld and starts it along x at startSpeed. Then each
 * update runs onTick and, while a body exists, applies the hop, minimum-speed and reversal rules.
 * setDirection only takes effect if called before that callback, since startSpeed is read only
 * there.
 */
package com.welbebex.adventure.adin.hazard;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.c.b.n;
import org.andengine.c.b.t;
import org.andengine.c.b_2;
import org.andengine.e.l.i;

import com.welbebex.adventure.adin.resources.ResourceManager;

public abstract class WalkingMushroom extends org.andengine.c.g.g {

    private Body body;
    /**
     * Keeps the last nonzero x velocity seen, so the checks below still know the walking direction
     * after the body stalls.
     */
    private float velocityX;
    private float speed = 5f;
    private float startSpeed = speed;
    private boolean launched = false;
    /**
     * Picks the sign of the hop: true sends it at -speed, false at +speed.
     */
    boolean movingRight = true;
	private float startX;
    private float lastY;

    public WalkingMushroom(float pX, float pY, org.andengine.opengl.d.d.b textureRegion, org.andengine.opengl.e.g vbo,
            final org.andengine.d.b.a.f physicsWorld, final FixtureDef fixtureDef) {
        super(pX, pY, textureRegion, vbo);

        p(0.8f);

       // Register an activation
        a(new t(0.7f, U(), U()+40, new n.a() {

            @Override
            public void a(i<b_2> pEntityModifier, b_2 pEntity) {
               	i(3);
               	ResourceManager.getInstance().gameScene.onWalkerLaunched();
                launched = true;
                body = org.andengine.d.b.a.e.a(physicsWorld, T(), U(), 18f, BodyDef.BodyType.DynamicBody, fixtureDef);
                body.setFixedRotation(true);
                physicsWorld.a(new org.andengine.d.b.a.c(WalkingMushroom.this, body));
                body.setActive(true);
                // startSpeed is 5 by default, or -5 after setDirection with a nonzero value.
                body.setLinearVelocity(startSpeed, 0);   //Go right to start
            }

            @Override
            public void b(i<b_2> pEntityModifier, b_2 pEntity) {
            }
        }));
        
        // startX is fixed here, before the rise, and anchors the 64-wide pattern of the hop test.
        startX = T();
        lastY = U();

    }

    @Override
    protected void d(final float pSecondsElapsed) {
        super.d(pSecondsElapsed);

        if(launched) {
            onTick();
        }
        if (body != null){
        	
        	
            //If y grew by more than 3 since the last update, sometimes hop back
        	if (U() > lastY+3){
            	// Hops only in the first half of each 64-unit span from startX. With startX 100,
            	// T()+V()/2 = 180 gives 80 % 64 = 16 and hops, and 150 gives 50 and does not. Left
            	// of startX, Java's % gives a negative remainder, which always passes.
            	if(((T()+V()/2) - startX) % 64 < 32){
                	if (movingRight){
                		body.setLinearVelocity(-speed, 9f);
                	} else {
                        body.setLinearVelocity(speed, 9f);
                	}            		
            	}
            	// Every update that meets the rise test registers another 1 s timer that sets the
            	// flag back and then removes itself.
            	movingRight = false;
            	a(new org.andengine.b.b.d.b(1,new org.andengine.b.b.d.a() {

					@Override
					public void a(org.andengine.b.b.d.b pTimerHandler) {
						WalkingMushroom.this.b(pTimerHandler);
						movingRight = true;
					}
            		
            	}));
            }   

            // Keep x velocity at least speed
            if (velocityX > 0 && velocityX < speed) {
                velocityX = speed;
                body.setLinearVelocity(velocityX, body.getLinearVelocity().y);
            } else if (velocityX < 0 && velocityX > -speed) {
                velocityX = -speed;
                body.setLinearVelocity(velocityX, body.getLinearVelocity().y);
            }

            //If x velocity is zero, reverse direction
            if ((body.getLinearVelocity().x == 0) && (velocityX != 0)){
            	// Sets -speed times the sign of velocityX: if velocityX was 4, the new x velocity
            	// is -5. This runs only when the body's x velocity is exactly 0.
            	body.setLinearVelocity(-speed*velocityX/Math.abs(velocityX),body.getLinearVelocity().y );
            }
            // Zero x velocities are never stored, so after a reversal the new value is recorded on
            // the same update.
            if ((body.getLinearVelocity().x != 0)){
            	velocityX = body.getLinearVelocity().x;
            }


        }
        // Updated on every call, even before launch, so the rise test always compares consecutive
        // updates.
        lastY = U();
        
    }



    public void collapse() {

        d(false);
        body.setActive(false);
        aF();
        aC();
        g(true);
    }

    /** 0 starts the walk to the right, as the walker does by default; any other value to the left. */
    public void setDirection(int pDirection) {
        startSpeed = pDirection == 0 ? speed : -speed;
    }

    public abstract void onTick();
}
