package com.welbebex.adventure.adin.scene2;

import org.andengine.c.b.n;
import org.andengine.c.b_2;
import org.andengine.c.g.g;
import org.andengine.e.l.i;

/**
 * Modifier listener for a CoinPickup balloon. a() attaches an AltBalloonPopCallback and b() does
 * nothing.
 */
class AltBalloonListener implements n.a {
	final CoinPickup pickup;
	final g balloon;

	AltBalloonListener(CoinPickup pPickup, final g pBalloon) {
		pickup = pPickup;
		balloon = pBalloon;
	}

	@Override
	public void a(final i<b_2> pEntityModifier, final b_2 pEntity) {
		balloon.a(new AltBalloonPopCallback(this));
	}

	@Override
	public void b(final i<b_2> pEntityModifier, final b_2 pEntity) {

	}
}
