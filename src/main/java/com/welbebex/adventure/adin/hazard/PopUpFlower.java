/*
 * Flower sprite whose subclass behaviour waits for its first move, 0.6 s from U() to U()+48. That
 * move's finish callback sets activated. Until then each d(float) call runs only the superclass
 * step; afterwards onTick follows it.
 */
package com.welbebex.adventure.adin.hazard;

import org.andengine.c.b.ab;
import org.andengine.c.b.n;
import org.andengine.c.b.t;
import org.andengine.c.b_2;
import org.andengine.c.g.a_2;
import org.andengine.e.l.i;

public abstract class PopUpFlower extends a_2 {

    /**
     * Only the move's callback sets this, and this class never clears it, so once true every later
     * update runs onTick.
     */
    private boolean activated = false;
    public PopUpFlower(float pX, float pY, org.andengine.opengl.d.d.c textureRegion, org.andengine.opengl.e.g vbo) {
        super(pX, pY, textureRegion, vbo);
        a(new long[]{150, 150, 150, 600});
        p(0.2f);
        a(new ab(0.2f,0.2f,1f));

       // Register a timed activation
        a(new t(0.6f, U(), U()+48, new n.a() {

            @Override
            public void a(i<b_2> pEntityModifier, b_2 pEntity) {
                activated = true;
            }

            @Override
            public void b(i<b_2> pEntityModifier, b_2 pEntity) {
            }
        }));
    }


    @Override
    protected void d(final float pSecondsElapsed) {
        super.d(pSecondsElapsed);

        if(activated) {
        onTick();
        }
    }


    public void collapse() {
        d(false);
        aF();
        aC();
        g(true);
    }

    public abstract void onTick();
}
