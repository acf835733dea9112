/*
 * Coin effect with no subclass hooks. It registers a rise-and-return pair of moves, and when the
 * second move's finish callback runs it calls g(true) and d(false) on the entity.
 */
package com.welbebex.adventure.adin.hazard;

import org.andengine.c.b.ac;
import org.andengine.c.b.n;
import org.andengine.c.b.t;
import org.andengine.c.b_2;
import org.andengine.c.g.a_2;
import org.andengine.e.l.a.j;
import org.andengine.e.l.a.l;
import org.andengine.e.l.i;

public class PopUpCoin extends a_2 {



    public PopUpCoin(float pX, float pY, org.andengine.opengl.d.d.c textureRegion, org.andengine.opengl.e.g vbo) {
        super(pX, pY, textureRegion, vbo);

        a(new long[]{40, 40, 40, 40, 0, 0, 0, 0});

        e(true);

        // Register two timed moves
        a(new ac(new t(0.3f, U(), U()+80, l.a()),
                new t(0.3f, U()+80, U(), new n.a() {

                    @Override
                    public void a(i<b_2> pEntityModifier, b_2 pEntity) {
                        // Only the finish callback acts; the start callback is left empty.
                        pEntity.g(true);
                        pEntity.d(false);
                    }

                    @Override
                    public void b(i<b_2> pEntityModifier, b_2 pEntity) {

                    }
                }, j.a())));






    }

}
