package com.welbebex.adventure.adin.scene2;

import org.andengine.c.b.n;
import org.andengine.c.b_2;
import org.andengine.c.g.g;
import org.andengine.e.l.i;

/**
 * Modifier listener for a QuestionBlock balloon. a() attaches an QuestionBalloonPopCallback and b() does
 * nothing.
 */
class QuestionBalloonListener implements n.a {
	final QuestionBlock block;
	final g balloon;

	QuestionBalloonListener(QuestionBlock pBlock, final g pBalloon) {
		block = pBlock;
		balloon = pBalloon;
	}

	@Override
	public void a(final i<b_2> pEntityModifier, final b_2 pEntity) {
		balloon.a(new QuestionBalloonPopCallback(this));
	}

	@Override
	public void b(final i<b_2> pEntityModifier, final b_2 pEntity) {

	}
}
