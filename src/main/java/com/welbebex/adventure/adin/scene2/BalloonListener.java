package com.welbebex.adventure.adin.scene2;

import org.andengine.c.b.n;
import org.andengine.c.b_2;
import org.andengine.c.g.g;
import org.andengine.e.l.i;

/**
 * Modifier listener for a balloon. a() attaches a BalloonPopCallback and b() does nothing.
 */
class BalloonListener implements n.a {
	final ItemTrigger trigger;
	final g balloon;

	BalloonListener(ItemTrigger pTrigger, final g pBalloon) {
		trigger = pTrigger;
		balloon = pBalloon;
	}

	@Override
	public void a(final i<b_2> pEntityModifier, final b_2 pEntity) {
		balloon.a(new BalloonPopCallback(this));
	}

	@Override
	public void b(final i<b_2> pEntityModifier, final b_2 pEntity) {

	}
}
