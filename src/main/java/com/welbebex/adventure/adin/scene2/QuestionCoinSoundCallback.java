package com.welbebex.adventure.adin.scene2;

/**
 * Timer callback that plays the coin sound for a QuestionBlock, if loaded.
 */
class QuestionCoinSoundCallback implements org.andengine.b.b.d.a {
	final QuestionBlock block;

	QuestionCoinSoundCallback(final QuestionBlock pBlock) { block = pBlock; }

	@Override
	public void a(org.andengine.b.b.d.b pTimerHandler) {
		if(block.gameScene.resources.coinSound != null) {
			block.gameScene.resources.coinSound.j();
		}
	}
}
