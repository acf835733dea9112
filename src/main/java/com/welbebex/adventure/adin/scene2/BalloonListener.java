package com.welbebex.adventure.adin.scene2;

import org.andengine.c.b.n;
import org.andengine.c.b_2;
import org.andengine.c.g.g;
import org.andengine.e.l.i;

/**
 * Modifier listener for a balloon from a brick (trigger) or a hidden block (blockBump). a()
 * attaches a BalloonPopCallback for a brick and a BalloonUpdater for a hidden block; b() does
 * nothing.
 */
class BalloonListener implements n.a {
	final ItemTrigger trigger;
	final BlockBumpSprite blockBump;
	final g balloon;

	BalloonListener(ItemTrigger pTrigger, final g pBalloon) {
		trigger = pTrigger;
		blockBump = null;
		balloon = pBalloon;
	}

	BalloonListener(BlockBumpSprite pBlockBump, final g pBalloon) {
		trigger = null;
		blockBump = pBlockBump;
		balloon = pBalloon;
	}

	@Override
	public void a(final i<b_2> pEntityModifier, final b_2 pEntity) {
		if (trigger != null) {
			balloon.a(new BalloonPopCallback(this));
		} else {
			balloon.a(new BalloonUpdater(this));
		}
	}

	@Override
	public void b(final i<b_2> pEntityModifier, final b_2 pEntity) {

	}
}
