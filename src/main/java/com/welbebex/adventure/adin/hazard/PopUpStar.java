/*
 * Star sprite that moves from U() to U()+90 over 1 s. When that move finishes, the callback sets
 * triggered and registers a pair of 0.8 s moves spanning 10 units.
 */
package com.welbebex.adventure.adin.hazard;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.c.b.ab;
import org.andengine.c.b.ac;
import org.andengine.c.b.n;
import org.andengine.c.b.p;
import org.andengine.c.b.t;
import org.andengine.c.b_2;
import org.andengine.c.g.a_2;
import org.andengine.e.l.i;

public abstract class PopUpStar extends a_2 {


    private Body body;
    /**
     * Set once the rise finishes; this class only sets it.
     */
    private boolean triggered = false;

	public PopUpStar(float pX, float pY, org.andengine.opengl.d.d.c textureRegion, org.andengine.opengl.e.g vbo,
	        org.andengine.d.b.a.f physicsWorld, FixtureDef fixtureDef) {
        super(pX, pY, textureRegion, vbo);

        a(new long[]{150, 150, 150, 600});
        e(true);
        p(0.2f);
        a(new ab(0.2f,0.2f,0.8f));

       // Register an activation trigger
        a(new t(1f, U(), U()+90, new n.a() {

            @Override
            public void a(i<b_2> pEntityModifier, b_2 pEntity) {
                triggered = true;
                // U() is read when the callback runs. If the rise left it at 190, the pair spans
                // 190 to 200 and back.
                PopUpStar.this.a(new p(new ac(new t(0.8f, U(), U()+10),
                        new t(0.8f, U()+10, U()))));

            }

            @Override
            public void b(i<b_2> pEntityModifier, b_2 pEntity) {
            }
        }));

    }




    public Body getBody() {
        return body;
    }





    @Override
    protected void d(final float pSecondsElapsed) {
        super.d(pSecondsElapsed);

        // Subclass hook, run on every tick, including during the rise, unlike PopUpFlower.
        onTick();

    }

    public void collapse() { 

        // Same teardown order as PopUpFlower: d(false), aF, aC, then g(true).
        d(false);
        aF();
        aC();
        g(true);
    }

    public abstract void onTick();


}
