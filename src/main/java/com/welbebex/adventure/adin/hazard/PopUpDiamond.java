/*
 * Diamond sprite that first moves from U() to U()+80 over 1 s. When that move finishes, its
 * callback registers a further pair of 0.5 s moves spanning 7 units. A handler registered with 10
 * later calls d(false) and g(true). collapse is a separate teardown that also runs aF and aC. Each
 * d(float) call runs the superclass step, then onTick.
 */
package com.welbebex.adventure.adin.hazard;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.c.b.ac;
import org.andengine.c.b.n;
import org.andengine.c.b.p;
import org.andengine.c.b.t;
import org.andengine.c.b_2;
import org.andengine.c.g.a_2;
import org.andengine.e.l.i;

public abstract class PopUpDiamond extends a_2 {

    private Body body;

    public PopUpDiamond(float pX, float pY, org.andengine.opengl.d.d.c textureRegion, org.andengine.opengl.e.g vbo,
            org.andengine.d.b.a.f physicsWorld, FixtureDef fixtureDef) {
        super(pX, pY, textureRegion, vbo);
        a(150L);

        e(true);

        // Register a timed activation
        a(new t(1f, U(), U()+80, new n.a() {

            @Override
            public void a(i<b_2> pEntityModifier, b_2 pEntity) {
                // U() is read again when this callback runs, after the rise. If it reads 280 here,
                // the pair spans 280 to 287 and back.
                PopUpDiamond.this.a(new p(
                        new ac(new t(0.5f, U(), U()+7),
                                new t(0.5f, U()+7, U()))));
            }

            @Override
            public void b(i<b_2> pEntityModifier, b_2 pEntity) {

            }
        }));

        // Register a timed collapse
        a(new org.andengine.b.b.d.b(10, new org.andengine.b.b.d.a() {

            @Override
            public void a(org.andengine.b.b.d.b pTimerHandler) {
                // This path skips aF and aC, which collapse runs.
                d(false);
                g(true);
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

        aF();
        d(false);
        aF();
        aC();
        g(true);
    }

    public abstract void onTick();







}
