/*
 * Sprite tied to a dynamic Box2D body that starts with velocity (0, 15). The body is built from
 * this sprite and fixtureDef and registered with physicsWorld together with the sprite. A handler
 * registered with 5 calls collapse when it fires, and collapse can also be called directly. Each
 * d(float) call runs the superclass step, then onTick.
 */
package com.welbebex.adventure.adin.hazard;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.c.b.p;
import org.andengine.c.b.y;
import org.andengine.c.g.a_2;

/*
 * This is a sprite that falls down, then collapses
 */
public abstract class FallingBlock extends a_2 {

    private Body body;

    public FallingBlock(float pX, float pY, org.andengine.opengl.d.d.c textureRegion, org.andengine.opengl.e.g vbo,
            org.andengine.d.b.a.f physicsWorld, FixtureDef fixtureDef) {
        super(pX, pY, textureRegion, vbo);

        e(true);
        // DynamicBody lets forces and collisions in the world move the block.
        body = org.andengine.d.b.a.e.a(physicsWorld, this, BodyDef.BodyType.DynamicBody, fixtureDef);
        physicsWorld.a(new org.andengine.d.b.a.c(this, body, true, false));
        body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(0f, 15f));
        a(new p(new y(0.03f, 30)));

        // Register a timed collapse

        a(new org.andengine.b.b.d.b(5, new org.andengine.b.b.d.a() {

            @Override
            public void a(org.andengine.b.b.d.b pTimerHandler) {
                collapse();
            }
        }));

    }

    @Override
    protected void b(org.andengine.opengl.util.c pGLState, org.andengine.b.a.b pCamera) {
        super.b(pGLState, pCamera);
        pGLState.s();
    }

    @Override
    protected void d(final float pSecondsElapsed) {
        super.d(pSecondsElapsed);

        onTick();

    }

    
    public void collapse() {

        d(false);
        // An inactive Box2D body stays in the world but takes no part in simulation or collisions.
        // The sprite therefore stops interacting before the sprite calls that follow.
        body.setActive(false);
        aF();
        aC();
        g(true);
    }

    public abstract void onTick();


}
