/*
 * Store overlay listing one card per itemNames entry. Coins are read from coinsCollectedGP in
 * "play_games", and purchases are recorded as booleans in "store_app_prefs". The constructor reads
 * the balance before buildLayout, which picks a background from worldIndex, adds the coins text,
 * then adds cards with a buy button for items not yet owned. Scene-level touches turn a drag into
 * a target clamped between scrollMinX and scrollMaxX and pass it to scroller.e. The prev button
 * calls y() on previousScene and pushes the balance back into gameScene when one is in play.
 */
package com.welbebex.adventure.adin.scene2;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.welbebex.adventure.adin.R;
import com.welbebex.adventure.adin.resources.ResourceManager;

import org.andengine.c.a_2;
import org.andengine.c.h.b_2;

/**
 * Store overlay. The layout is built in the constructor, and resources.storeScene points at this
 * instance until the prev button clears it.
 */
public class StoreScene extends org.andengine.c.e.e {


	private org.andengine.b.a.a_2 camera;
	private ResourceManager resources;
	private org.andengine.opengl.e.g vertexBufferManager;
	private org.andengine.c.e.e previousScene;
	
	private a_2 scroller;

	boolean fromGame;

    private b_2 coinsText;
	
	/**
	 * dragOriginX holds the touch b() at press and 0 when no drag is active; scrollStartX holds
	 * scroller.T() at that press.
	 */
	private float dragOriginX = 0;
	private float scrollStartX;
	private float scrollTarget;
	/**
	 * scrollMaxX is taken from the scroller when it is built, and scrollMinX from the last card in
	 * buildLayout.
	 */
	private float scrollMaxX;
	private float scrollMinX;
	private int worldIndex;

    private org.andengine.a.b.a_2 music;
    private SharedPreferences gamePrefs;

	/**
	 * Live balance: read in the constructor, lowered by purchases, and copied to gameScene by
	 * prev.
	 */
	private int coins;

	
	public StoreScene(org.andengine.b.a.a_2 pCamera, ResourceManager resources, 
			org.andengine.opengl.e.g vertexBufferManager, org.andengine.c.e.e parentScene, boolean fromGame, int worldIndex, org.andengine.a.b.a_2 music) {
		
		this.fromGame = fromGame;
		this.camera = pCamera;
		this.resources = resources;
		this.vertexBufferManager = vertexBufferManager;
		this.previousScene = parentScene;
		
		
		
		this.worldIndex = worldIndex;
		this.music = music;

        // pendingReload stays true while the store is open; the prev button sets it back to false.
        resources.pendingReload = true;
		
		gamePrefs = ResourceManager.getInstance().activity.getSharedPreferences("play_games", Activity.MODE_PRIVATE);
		// Read before buildLayout, which shows this balance in coinsText.
		coins = gamePrefs.getInt("coinsCollectedGP", 0);
		
		buildLayout();
		resources.storeScene = this;
		
		c(true);

	}

	/**
	 * Shared by every buy button. Any press sets it true, and the 0.3f timer started by that press
	 * sets it false, so a release buys only while it is still true.
	 */
	private boolean clickable = true;


	/**
	 * Field initializers run in textual order before the constructor body. So activity is set
	 * before itemNames reads strings from it, and all arrays are filled before buildLayout loops
	 * over them.
	 */
	Activity activity = ResourceManager.getInstance().activity;

	 private String itemNames[] = { activity.getString(R.string.store_strawberry), activity.getString(R.string.store_lollipop),
            activity.getString(R.string.store_shield),activity.getString(R.string.store_show_hidden), activity.getString(R.string.store_unlock_world2),
             activity.getString(R.string.store_unlock_world3),activity.getString(R.string.store_unlock_world4)};

   /**
    * itemIcons, itemPrices and itemKeys are read with the same card index as itemNames. For
    * example, index 0 costs 200 coins and is stored under "mushroom".
    */
   private int itemIcons[] = { 1, 2, 3, 4 , 5, 6, 7};

   private int itemPrices[] = { 200, 300, 250, 300, 10000, 15000, 20000, 25000 };

   private String itemKeys[] = { "mushroom", "flower", "star", "hidden_block","world_unlocked1" , "world_unlocked2", "world_unlocked3" };

	/**
	 * A press records the drag start, a release zeroes dragOriginX, and a move with dragOriginX >
	 * 0 updates the scroller. The result of super.a is returned whichever branch ran.
	 */
	@Override
	public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent) {

		if (pSceneTouchEvent.f()) {

			dragOriginX = pSceneTouchEvent.b();
			scrollStartX = scroller.T();

		} else if(pSceneTouchEvent.g()) {

			dragOriginX = 0;

		} else if (pSceneTouchEvent.h() && dragOriginX > 0) {

			// Example: scrollStartX 0, press at 500, move to 400 gives 0 - (500 - 400) = -100.
			// That value is kept when scrollMinX <= -100 and otherwise replaced by scrollMinX.
			scrollTarget = scrollStartX - (dragOriginX - pSceneTouchEvent.b());

			// Targets at or beyond the start are capped at scrollMaxX; smaller targets are floored
			// at scrollMinX.
			if (scrollTarget >= scrollStartX) {

				if (scrollTarget <= scrollMaxX) {
					scroller.e(scrollTarget);
				} else {
					scroller.e(scrollMaxX);
				}

			} else if (scrollTarget >= scrollMinX) {
				scroller.e(scrollTarget);
			} else {
				scroller.e(scrollMinX);
			}

		}

		return super.a(pSceneTouchEvent);

	}
	
	public void buildLayout() {

         // Ownership flags live in store_app_prefs, separate from the play_games file that holds
         // coins.
         SharedPreferences prefs = resources.activity.getSharedPreferences("store_app_prefs", Activity.MODE_PRIVATE);
		
		scroller = new a_2(T(), U());

        // Captured right after the scroller is built, before any drag moves it.
        scrollMaxX = scroller.T();

		
		c(camera.t() - 600, camera.u() - 352);
		b(false);
		
		org.andengine.opengl.d.d.b background = null;
		// worldIndex 0, 1 and 2 pick desert, rainforest and wild west; any other value, such as 3
		// or -1, falls to the lava cave.
		if (worldIndex == 0) {
			background = resources.desertBackground;
		} else if (worldIndex == 1) {
			background = resources.rainforestBackground;
		} else if (worldIndex == 2) {
			background = resources.wildWestBackground;
		} else {
			background = resources.lavaCaveBackground;
		}
		
		
		d(new org.andengine.c.g.g(600 , 352 , 1200 , 704 , background, vertexBufferManager) {
				@Override
				protected void b(final org.andengine.opengl.util.c pGLState, final org.andengine.b.a.b pCamera) {
					super.b(pGLState, pCamera);
					pGLState.s();

				}
		});

		
		
		d(scroller);


       coinsText = new b_2(600, 620, resources.titleFont,
               resources.activity.getString(R.string.coins) + " " + String.valueOf(coins),
        		resources.vertexBufferObjectManager);
        coinsText.a(resources.activity.getString(R.string.coins) + " " + String.valueOf(coins));
        d(coinsText);
		
		
		int cardWidth = 220;
		int x = 0;

        // First card offset is 210 when resources.paused is true and 150 otherwise.
        int firstCardX = 210;
        if (!resources.paused) {
            firstCardX = 150;
        }

		for(int i = 0; i < itemNames.length; i++ ) {

            final int index = i;
		
			// Cards step 260 apart: with firstCardX 150, index 0 gets 150, index 1 gets 410 and
			// index 6 gets 1710.
			org.andengine.c.d.e card = new org.andengine.c.d.e(x * 260 + firstCardX, 320, cardWidth, 400, vertexBufferManager);

			card.a(org.andengine.e.a.f.a_2.r);
			card.C(0.5f);
			scroller.d(card);

			org.andengine.c.g.h itemImage = new org.andengine.c.g.h(card.V() / 2, card.X() / 6 * 4, resources.storeIcons, vertexBufferManager);

			itemImage.o(itemIcons[i]);

			itemImage.p(1.4f);

			card.d(itemImage);

			b_2 nameText = new b_2(card.V() / 2, card.X() / 8 * 7, resources.subtitleFont, itemNames[i], new org.andengine.c.h.c(org.andengine.e.a.a.a.CENTER), vertexBufferManager);

			nameText.p(0.7f);

			card.d(nameText);


			b_2 priceText = new b_2(card.V() / 2, card.X() / 8 * 3, resources.subtitleFont, itemPrices[i] + " coins", new org.andengine.c.h.c(org.andengine.e.a.a.a.CENTER), vertexBufferManager);

			priceText.p(0.7f);

			card.d(priceText);

			
			// Only items whose key is still false get a buy button; owned items show a card
			// without one.
			if (!prefs.getBoolean(itemKeys[i], false)) {


				org.andengine.c.g.c buyButton = new org.andengine.c.g.c(card.V() / 2, card.X() / 8 * 1, resources.buyButton, vertexBufferManager) {

                    boolean pressed = false;

					@Override
					public boolean a(
							org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX,
							float pTouchAreaLocalY) {


						// A press arms the button and starts a 0.3f timer whose callback passes
						// itself to b(...) and clears clickable.
						if (pSceneTouchEvent.f()) {

							pressed = true;

                            clickable = true;

                            a(new org.andengine.b.b.d.b(0.3f, new org.andengine.b.b.d.a() {
                                @Override
                                public void a(org.andengine.b.b.d.b pTimerHandler) {
                                    b(pTimerHandler);
                                    clickable = false;

                                }
                            }));

						} else if (pSceneTouchEvent.g() && pressed && clickable) {

							if (resources.clickSound != null) {
								resources.clickSound.j();
							}
							
							// Example: with 450 coins, index 0 (200) leaves 250. That balance is
							// written to coinsCollectedGP and shown before the ownership flag is
							// set.
							if (coins >= itemPrices[index]) {
								
								coins = coins - itemPrices[index];
								gamePrefs.edit().putInt("coinsCollectedGP", coins).commit();
								coinsText.a(resources.activity.getString(R.string.coins) + " " + String.valueOf(coins));
								prefs.edit().putBoolean(itemKeys[index], true).commit();
								
								showToast(resources.activity.getString(R.string.store_purchase_successfull));

                                // After a purchase the button gets d(false) and is then passed to
                                // the scene's b(...).
                                d(false);
                                StoreScene.this.b((org.andengine.c.e.d) this);
							} else {
								
								showToast(resources.activity.getString(R.string.store_purchase_no_coins));
								
                            }

						} else if (pSceneTouchEvent.j()) {
							
							// Either j() or i() drops pressed, so a later release on this button
							// does not buy until it is pressed again.
							pressed = false;

						} else if (pSceneTouchEvent.i()) {

                            pressed = false;

                        }


						return super.a(pSceneTouchEvent, pTouchAreaLocalX,
								pTouchAreaLocalY);

					
					}

				};

				a((org.andengine.c.e.d) buyButton);
				
			
            	card.d(buyButton);
            	

           }
			
			// Recomputed for every card, so the value left after the loop is 1050 - T() of the
			// last card.
			scrollMinX = -(card.T() - 1200 + 150);
			
			x++;
		}

		org.andengine.c.g.c prev = new org.andengine.c.g.c(80, 624, resources.prevButtonTexture, vertexBufferManager) {


			@Override
			public boolean a(
					org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {

				super.a(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);

				// On release, calls y() on previousScene and clears pendingReload and storeScene.
				// music.l() runs only when music was passed in, and PauseScene passes null.
				if (pSceneTouchEvent.g()) {

					previousScene.y();

                    resources.pendingReload = false;


					if (resources.clickSound != null) {
						resources.clickSound.j();
					}

                    resources.storeScene = null;
					

					if (music != null) {
						music.l();
					}

                    // Coins are copied into the level only when one exists and outOfPlay is false.
                    if (ResourceManager.getInstance().gameScene != null &&
                            !ResourceManager.getInstance().outOfPlay) {
                        // The balance is copied into gameScene, then save() and apply() run in
                        // that order.
                        ResourceManager.getInstance().gameScene.coinCount = coins;
                        ResourceManager.getInstance().gameScene.save();
                        ResourceManager.getInstance().gameScene.apply();
                    }



                    if (ResourceManager.getInstance().levelSelectScene != null) {
                        // Runs whenever a level select scene exists, whether or not anything was
                        // bought.
                        ResourceManager.getInstance().levelSelectScene.refreshUnlockLabels();
                    }



                    // Stores opened from PauseScene have fromGame false and skip this call.
                    if (fromGame) {
                        camera.v().f(0);
					}

					// Same guarded currentMusic.l() as in PauseScene; exceptions are swallowed.
					if (resources.reloadRequired) {
						try {
                            resources.currentMusic.l();
                        } catch (Exception e) {}
					}


				}

				// Returns true for every touch event, not only releases.
				return true;

			}
		};

		prev.p(0.7f);
		
		a((org.andengine.c.e.d) prev);


		d(prev);


	}
	
	private void showToast(final String message) {
		// Toast.makeText must run on the UI thread, so it is posted through runOnUiThread and
		// shown with LENGTH_LONG.
		resources.activity.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(resources.activity, message, Toast.LENGTH_LONG).show();
			}
		});
	}

	
}
