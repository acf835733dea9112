package com.welbebex.adventure.adin.scene2;

import org.andengine.c.b.n;
import org.andengine.c.b_2;
import org.andengine.c.g.g;
import org.andengine.e.l.i;

/**
 * Modifier listener for a balloon from a brick (brick) or a hidden block (hiddenBlock). a()
 * attaches a BalloonPopCallback for a brick and a BalloonUpdater for a hidden block; b() does
 * nothing.
 */
class BalloonListener implements n.a {
	final Brick brick;
	final HiddenBlock hiddenBlock;
	final g balloon;

	BalloonListener(Brick pBrick, final g pBalloon) {
		brick = pBrick;
		hiddenBlock = null;
		balloon = pBalloon;
	}

	BalloonListener(HiddenBlock pHiddenBlock, final g pBalloon) {
		brick = null;
		hiddenBlock = pHiddenBlock;
		balloon = pBalloon;
	}

	@Override
	public void a(final i<b_2> pEntityModifier, final b_2 pEntity) {
		if (brick != null) {
			balloon.a(new BalloonPopCallback(this));
		} else {
			balloon.a(new BalloonUpdater(this));
		}
	}

	@Override
	public void b(final i<b_2> pEntityModifier, final b_2 pEntity) {

	}
}
