/*
 * Adds bouncing to an animated sprite backed by a Box2D body. bounce steps the body down, plays an
 * animation, and at its end may launch the target upward. It then registers a callback that puts
 * the body back at its first recorded height. The body field must be assigned before bounce runs,
 * because bounce reads it without a check.
 */
package com.welbebex.adventure.adin.entity;

import com.badlogic.gdx.physics.box2d.Body;
import com.welbebex.adventure.adin.resources.ResourceManager;

import org.andengine.b.b.d.b;
import org.andengine.c.b.f;
import org.andengine.c.b.n;
import org.andengine.c.b.p;
import org.andengine.c.b_2;
import org.andengine.c.g.a_2;
import org.andengine.e.l.i;

public abstract class Trampoline extends a_2 {

    public Body body;
	private float startY=-99;
	public boolean bouncing = false;

    public Trampoline(float pX, float pY, org.andengine.opengl.d.d.c textureRegion,
            org.andengine.opengl.e.g vbo) {
        super(pX, pY, textureRegion, vbo);
        f(U() + X() / 2);
    }


    @Override
    protected void d(final float pSecondsElapsed) {
        super.d(pSecondsElapsed);

        onCollide();

    }


    public void bounce(final Player target) {
        // -99 means no rest height is recorded yet. Only the first bounce stores the body's y, so
        // every later bounce returns the body to that same height.
        if (startY==-99){
            startY = body.getPosition().y;
        }

		a(new p(new f(0.05f, new n.a() {

			@Override
			public void a(final i<b_2> pEntityModifier, final b_2 pEntity) {
			}

			@Override
			public void b(final i<b_2> pEntityModifier, final b_2 pEntity) {
				// Each run of this finish callback moves the body down by 1/8 in world units,
				// keeps its x and sets the angle to 0.
				body.setTransform(body.getPosition().x, body.getPosition().y-1/8f,0);
			}
		}),5));

		a(new long[]{0,50,200}, false, new a_2.a(){

			@Override
			public void a(a_2 pAnimatedSprite, int pOldFrameIndex) {	
	            // When trampolineSound is null the call is skipped.
	            if (ResourceManager.getInstance().trampolineSound != null){
	            	ResourceManager.getInstance().trampolineSound.j();
	            }
			}

			@Override
			public void a(a_2 pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
			}

			@Override
			public void b(a_2 pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
			}

			@Override
			public void a(a_2 pAnimatedSprite) {
				o(0);
	            // The target is launched only when target.a(this) holds and the two T() values
	            // differ by less than 50. For example, 120 against 160 passes with a gap of 40,
	            // and 120 against 175 fails with 55.
	            if ((target.a(Trampoline.this))&& (Math.abs(target.T() - Trampoline.this.T()) < 50)){
	                if (ResourceManager.getInstance().trampolineJumpSound != null){
	                	ResourceManager.getInstance().trampolineJumpSound.j();
	                }
		             // This replaces the target body's whole velocity with (0, 60), dropping any
		             // sideways speed it had.
		             target.getBody().setLinearVelocity(0, 60);
	            }
	            Trampoline.this.a(new b(0.5f,new org.andengine.b.b.d.a() {

					@Override
					public void a(b pTimerHandler) {
						// This restores the stored startY and keeps whatever x the body has when
						// the callback runs, undoing the stepwise drop.
						body.setTransform(body.getPosition().x, startY,0);
						
					}
	            		
	            }));
	            bouncing  = false;
			}

		});
		
    };
    
    /**
     * Runs once per d(float) call, after the superclass's d.
     */
    public abstract void onCollide();
    


}
