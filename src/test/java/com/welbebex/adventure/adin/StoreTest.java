/*
 * Buys from the store, opened over the level select, with a large wallet. It buys a mushroom once,
 * then a world unlock after dragging the cards, then tries a flower the remaining coins cannot pay
 * for. It then checks that the world unlock opens level 21, with its number label, once the store
 * closes.
 */
package com.welbebex.adventure.adin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.welbebex.adventure.adin.scene2.StoreScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The store, opened from the level select: scrolling, buying, too few coins, leaving. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

	@Test
	public void buyItemsWithTheWalletAndAWorldUnlockOpensItsFirstLevel() {
		GameRunner game = GameRunner.startToMenu();
		SharedPreferences wallet = game.activity.getSharedPreferences("play_games", 0);
		SharedPreferences bought = game.activity.getSharedPreferences("store_app_prefs", 0);
		wallet.edit().putInt("coinsCollectedGP", 10250).commit();
		LevelSelectTest.openLevelSelect(game);
		assertFalse(LevelSelectTest.isOpen(game, 21));

		// This point opens the store as the level select's child scene, not as a new current
		// scene.
		game.tap(1080, 120);
		StoreScene store = (StoreScene) game.scene().getChildScene();
		assertNotNull(store);

		// the mushroom card's buy button
		org.andengine.c.g.c buyMushroom = GameRunner.find(store, org.andengine.c.g.c.class, 110, 50);
		game.tap(150, 170);
		// 10250 − 200 = 10050, and a second tap on the same button must leave the wallet
		// unchanged.
		assertEquals(10050, wallet.getInt("coinsCollectedGP", 0));
		assertTrue(bought.getBoolean("mushroom", false));
		assertFalse(buyMushroom.J());
		assertEquals(game.activity.getString(R.string.store_purchase_successfull), ShadowToast.getTextOfLatestToast());
		game.tap(150, 170);
		assertEquals(10050, wallet.getInt("coinsCollectedGP", 0));

		// drag the cards to the left: the fifth card (world 2) comes to x 590
		game.touch(MotionEvent.ACTION_DOWN, 900, 400);
		// A single move event drags the cards 600 to the left.
		game.touch(MotionEvent.ACTION_MOVE, 300, 400);
		game.touch(MotionEvent.ACTION_UP, 300, 400);
		game.tap(590, 170);
		// The world unlock takes 10000 of the 10050, leaving 50.
		assertEquals(50, wallet.getInt("coinsCollectedGP", 0));
		assertTrue(bought.getBoolean("world_unlocked1", false));

		// too few coins for the flower: nothing changes
		game.touch(MotionEvent.ACTION_DOWN, 300, 400);
		game.touch(MotionEvent.ACTION_MOVE, 900, 400);
		game.touch(MotionEvent.ACTION_UP, 900, 400);
		// Dragging back 600 restores the cards, so the flower's button at (410, 170) now meets a
		// 50-coin wallet.
		game.tap(410, 170);
		assertEquals(game.activity.getString(R.string.store_purchase_no_coins), ShadowToast.getTextOfLatestToast());
		assertEquals(50, wallet.getInt("coinsCollectedGP", 0));
		assertFalse(bought.getBoolean("flower", false));

		game.tap(80, 624);
		assertNull(game.scene().getChildScene());
		assertTrue(LevelSelectTest.isOpen(game, 21));
		org.andengine.c.g.c level21 = LevelSelectTest.levelButton(game, 21);
		// The level's number label sits 5 below its button's centre.
		org.andengine.c.h.b_2 label = GameRunner.find(game.scene(), org.andengine.c.h.b_2.class, level21.T(), level21.U() - 5);
		assertEquals("21", label.getText().toString());
	}
}
