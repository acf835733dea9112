/*
 * Sprite driven by a dynamic Box2D body given an initial velocity of (0, 15). When the handler
 * registered with 7 fires, it calls collapse, which deactivates the body and then runs d(false),
 * aF, aC and g(true). Each d(float) call runs the superclass step, then onTick.
 */
package com.welbebex.adventure.adin.hazard;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.c.g.a_2;

public abstract class FallingWeight extends a_2 {

    private Body body;

    public FallingWeight(float pX, float pY, org.andengine.opengl.d.d.c textureRegion, org.andengine.opengl.e.g vbo,
            org.andengine.d.b.a.f physicsWorld, FixtureDef fixtureDef) {
        super(pX, pY, textureRegion, vbo);

        e(true);
        body = org.andengine.d.b.a.e.a(physicsWorld, this, BodyDef.BodyType.DynamicBody, fixtureDef);
        // Unlike FallingBlock, the pairing passes only the sprite and the body, without the two
        // boolean flags.
        physicsWorld.a(new org.andengine.d.b.a.c(this, body));
        body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(0f, 15f));


        // Register a timed collapse
        a(new org.andengine.b.b.d.b(7, new org.andengine.b.b.d.a() {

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
        // Deactivating first stops the body colliding before the sprite calls run.
        body.setActive(false);
        aF();
        aC();
        g(true);
    }

    public abstract void onTick();


}
