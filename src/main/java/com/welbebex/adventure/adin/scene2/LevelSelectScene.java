/*
 * Builds the level select screen as horizontal pages, one 1200-wide page per world of 20 levels.
 * createWorldBackgrounds chains four backgrounds off levelMap. createLevelButtons fills levelLayer
 * with page arrows, world titles and a 4x5 grid of level buttons per world, and nests levelLayer
 * in buttonLayer beside the back and store buttons. Arrow taps slide levelLayer and levelMap
 * together by 1200, and canScroll blocks further taps until the slide's listener fires. Lock state
 * comes from the per-world "points" strings in the "levels" preferences and from "world_unlocked"
 * flags. refreshUnlockLabels and resumeScene rely on fields that init must set first.
 */
package com.welbebex.adventure.adin.scene2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.welbebex.adventure.adin.R;
import com.welbebex.adventure.adin.entity.Player;
import com.welbebex.adventure.adin.resources.ResourceManager;
import com.welbebex.adventure.adin.resources.SceneManager;
import com.welbebex.adventure.adin.scene.BaseScene;

import org.andengine.c.a_2;
import org.andengine.c.b.s;
import org.andengine.e.l.a.ah;

public class LevelSelectScene extends BaseScene {
	private a_2 buttonLayer;
	private a_2 levelLayer;
	private org.andengine.a.b.a_2 music;
	private org.andengine.c.g.g levelMap;
	/**
	 * Index of the visible world page. The arrows change it, init sets it from startPage or
	 * selectedWorld, and the store button passes it to StoreScene.
	 */
	private int currentPage;
	/**
	 * Holds the first button of each world, level w*20+1, so refreshUnlockLabels can unlock it
	 * later without rebuilding the page.
	 */
	private org.andengine.c.g.c[] worldButtons;
	/**
	 * Points at the "store_app_prefs" file. That file differs from the "levels" file read in
	 * createLevelButtons, and the world lock test checks "world_unlocked" keys in both.
	 */
	private SharedPreferences prefs;
	/**
	 * Cleared when an arrow starts a 0.35 slide. Only the levelMap modifier listener's a method
	 * sets it back, so taps during a slide are ignored.
	 */
	boolean canScroll = true;
	@Override
	public void init(){
		this.prefs = resources.activity.getSharedPreferences("store_app_prefs",Context.MODE_PRIVATE);
		currentPage = 0;
		resources.outOfPlay = true;
		buttonLayer = new a_2();
		// The order matters, because createLevelButtons moves levelMap, which
		// createWorldBackgrounds must create first.
		createWorldBackgrounds();
		createLevelButtons();
		this.music = ResourceManager.getInstance().bgMenuMusic;
		// The menu music restarts from 0 only when p() is false. The same check runs again in
		// resumeScene.
		if((music != null && !music.p())){
			music.a(0);
			music.j();
		}
		this.resources.levelSelectScene = this;
	}
	private void createWorldBackgrounds(){

		// The four backgrounds sit at 600, 1800, 3000 and 4200, each 1200 apart. The last three
		// are children of levelMap, so moving levelMap by 1200 moves them all by one page.
		this.levelMap = new org.andengine.c.g.g(600, 352, 1200, 704, this.resources.desertBackground, vertexBufferObjectManager){
			@Override
			protected void b(final org.andengine.opengl.util.c pGLState, org.andengine.b.a.b pCamera) {
			super.b(pGLState, pCamera);
			pGLState.s();
			}
		};
		this.d(this.levelMap);
		
		org.andengine.c.g.g world2 = new org.andengine.c.g.g(1800, 352, 1200, 704, this.resources.rainforestBackground, vertexBufferObjectManager){

			@Override
			protected void b(final org.andengine.opengl.util.c pGLState, org.andengine.b.a.b pCamera) {
			super.b(pGLState, pCamera);
			pGLState.s();
			}
		};
		this.levelMap.d(world2);

		
		org.andengine.c.g.g world3 = new org.andengine.c.g.g(3000, 352, 1200, 704, resources.wildWestBackground, vertexBufferObjectManager){

			@Override
			protected void b(final org.andengine.opengl.util.c pGLState, org.andengine.b.a.b pCamera) {
			super.b(pGLState, pCamera);
			pGLState.s();
			}
		};
		this.levelMap.d(world3);
		
		org.andengine.c.g.g world4 = new org.andengine.c.g.g(4200, 352, 1200, 704, this.resources.lavaCaveBackground, vertexBufferObjectManager){

			@Override
			protected void b(final org.andengine.opengl.util.c pGLState, org.andengine.b.a.b pCamera) {
			super.b(pGLState, pCamera);
			pGLState.s();
			}
		};
		this.levelMap.d(world4);
		

		
	}


	private void createLevelButtons(){
		this.levelLayer =  new a_2();
		org.andengine.c.g.c back = new org.andengine.c.g.c(120, 120, this.resources.prevButtonTexture,vertexBufferObjectManager){

			@Override
			public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// On g() it unloads the level select resources, drops the scene reference and
				// clears the scene before returning to the menu. On f() it only plays the click.
				// The event is consumed either way.
				super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				if(pSceneTouchEvent.g()){
					ResourceManager.getInstance().unloadLevelSelect();
					resources.levelSelectScene = null;
					resources.clearScene(LevelSelectScene.this);
					SceneManager.getInstance().returnToMenu(engine);
				}else if(pSceneTouchEvent.f()){
					if(resources.clickSound != null){
						resources.clickSound.j();
					}
				}
				return true;
			}
		};

		this.buttonLayer.d(back);
		this.a((org.andengine.c.e.d) back);
		

		org.andengine.c.g.c store = new org.andengine.c.g.c(1080, 120, this.resources.storeButtonTexture,vertexBufferObjectManager){

			@Override
			public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				if(pSceneTouchEvent.g()){
					Log.e("aa", currentPage+"");
					// StoreScene receives currentPage along with this scene as its caller.
					LevelSelectScene.this.a(new StoreScene(camera, resources, vertexBufferObjectManager, LevelSelectScene.this, false, currentPage,null),
							false,
							true,
							true);
				}else if(pSceneTouchEvent.f()){
					if(resources.clickSound != null){
						resources.clickSound.j();
					}
				}
				return true;
			}
		};

		this.buttonLayer.d(store);
		this.a((org.andengine.c.e.d) store);


		// This local prefs shadows the field and reads the "levels" file, where saved level
		// results are kept.
		SharedPreferences prefs = ResourceManager.getInstance().activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
		int numberOfLevels = Integer.parseInt(this.resources.activity.getString(R.string.show_levels_count));
		// worlds is the level count divided by 20 and rounded up: 45 levels gives 2 plus 1 for the
		// remainder, so 3 worlds.
		int worlds = (numberOfLevels/20);
		if((numberOfLevels%20) > 0){
			worlds++;
		}
		this.worldButtons = new org.andengine.c.g.c[worlds];
		// Every level counts as unlocked when the unlock_all_levels string resource is "true" or
		// Player.debugUnlocked is set.
		boolean unlocked = (this.resources.activity.getString(R.string.unlock_all_levels).equals("true") || Player.debugUnlocked)?
				true:false;
		int startPage = 0;
		for(int w = 0; w < worlds; w++){
			if(w > 0){
				// The previous arrow sits at 80+w*1200 and the next arrow at 1120+w*1200. The
				// first world gets no previous arrow and the last world gets no next arrow.
				org.andengine.c.g.c prevArrow = new org.andengine.c.g.c(80+w*1200, 370, this.resources.arrowButtonTexture,vertexBufferObjectManager){

					@Override
					public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
						if(pSceneTouchEvent.g() && canScroll){
							// Going back decrements currentPage and shifts both layers by +1200.
							// The next arrow does the reverse with -1200.
							currentPage--;
							canScroll = false;
							levelLayer.a(new s(0.35f, levelLayer.T(), levelLayer.T()+1200, ah.a()));
							levelMap.a(new s(0.35f, levelMap.T(), levelMap.T()+1200, new org.andengine.c.b.n.a(){
								public void a(org.andengine.e.l.i pModifier,
										Object pItem) {
									canScroll = true;
								}
								public void b(
										org.andengine.e.l.i pModifier,
										Object pItem) {
								}
							}, ah.a()));
						}else if(pSceneTouchEvent.f()){
							if(resources.clickSound != null){
								resources.clickSound.j();
							}
						}
						return true;
					}
				};
				this.levelLayer.d(prevArrow);
				this.a((org.andengine.c.e.d) prevArrow);
			}
			if(w < worlds-1){
				org.andengine.c.g.c nextArrow = new org.andengine.c.g.c(1120+w*1200, 370, this.resources.arrowButtonTexture,vertexBufferObjectManager){

					@Override
					public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
						if(pSceneTouchEvent.g() && canScroll){
							currentPage++;
							canScroll = false;
							levelLayer.a(new s(0.35f, levelLayer.T(), levelLayer.T()-1200, ah.a()));
							levelMap.a(new s(0.35f, levelMap.T(), levelMap.T()-1200, new org.andengine.c.b.n.a(){
								public void a(org.andengine.e.l.i pModifier,
										Object pItem) {
									canScroll = true;
								}
								public void b(
										org.andengine.e.l.i pModifier,
										Object pItem) {
								}
							}, ah.a()));
						}else if(pSceneTouchEvent.f()){
							if(resources.clickSound != null){
								resources.clickSound.j();
							}
						}

						return true;
					}
				};

				nextArrow.j(true);
				this.levelLayer.d(nextArrow);
				this.a((org.andengine.c.e.d) nextArrow);
			}
			// The title shows the world's level range, for example w = 1 gives "21 - 40".
			org.andengine.c.h.b_2 worldTitle = new org.andengine.c.h.b_2(385+w*1200, 640, this.resources.titleFont,
					(w*20+1)+" - "+(w*20+20),
					vertexBufferObjectManager);
			worldTitle.p(0.75f);
			String levels = prefs.getString("points"+w, "");
			// The saved string holds ';'-separated entries, and the second comma field of each
			// entry is its star count. An empty string splits to a single "" entry, which the lock
			// tests below check for.
			String[] levelsData = levels.split(";");
			// The last non-final world with 20 or more saved entries wins, so the screen opens on
			// the page after it. This applies only when selectedWorld is negative.
			if( w !=  (worlds-1) && resources.selectedWorld < 0 
					&& levelsData.length >= 20){
				startPage = w + 1;
			}
			// Buttons sit at 300+w*1200+c*150, 590-l*150. numberOfLevels counts down once per
			// button, so no buttons are made past the last level. The level number is
			// w*20+(c+1)+l*5; for example w=1, l=2, c=3 gives 20+4+10=34.
			for(int l = 0; l < 4; l++){
				for(int c = 0; c < 5; c++){
					if(numberOfLevels > 0){
					final int worldLevel = w;
					final int col = c;
					final int row = l;
					org.andengine.c.g.c levelButton = new org.andengine.c.g.c(300+w*1200+c*150, 590-l*150, this.resources.blankLevelButtonTexture,vertexBufferObjectManager){
								boolean checked = false;
								@Override
								public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent,
										float pTouchAreaLocalX, float pTouchAreaLocalY) {
									super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
									boolean enabled = false;
									// ACTION_DOWN only arms the button. ACTION_UP loads a level
									// only if the button was armed first. Any other action returns
									// false.
									switch(pSceneTouchEvent.e()){
									case(MotionEvent.ACTION_DOWN):
										if(resources.clickSound != null){
											resources.clickSound.j();
										}
										checked = true;
										enabled = true;
										break;
									case(MotionEvent.ACTION_UP):
										if(checked){
											if(music != null){
												music.k();
											}
											resources.levelSelectScene = null;
											resources.clearScene(LevelSelectScene.this);
											// resources.chosenLevel gets the level number; LoadingScene
											// reads it to choose its background offset.
											resources.chosenLevel = worldLevel*20+(col+1)+row*5;
											SceneManager.getInstance().loadLevel(engine, worldLevel*20+(col+1)+row*5);
										}
										enabled = true;
										break;
									}
									return enabled;

								}
							};
					
					if(l == 0 && c == 0){
						worldButtons[w] = levelButton;
					}
					this.levelLayer.d(levelButton);
					
					// A world with no saved data locks every level but its first. Otherwise level
					// n is locked when n > entries + w*20 + 1, so with 3 entries in world 0,
					// levels 1 to 4 stay open and 5 is locked. Worlds past the first also need a
					// "world_unlocked" flag in either preferences file. A locked button gets o(2)
					// and is never registered as a touch area.
					if(w*20+(c+1)+l*5 != w*20+1
							&& levelsData.length == 1 
							&& levelsData[0].equals("")
							&& !unlocked
							&& w*20+(c+1)+l*5 > 0){
						levelButton.o(2);
					}else if(levelsData.length+w*20+1 < w*20+(c+1)+l*5 && !unlocked 
							&& w*20+(c+1)+l*5 > 0){
						levelButton.o(2);
					}else if(w != 0 && (!prefs.getBoolean("world_unlocked"+w, false)) 
							&& !this.prefs.getBoolean("world_unlocked"+w, false)
							&& !unlocked){
						levelButton.o(2);
					}else{	
					this.a((org.andengine.c.e.d) levelButton);
					
					// Levels whose number modulo 20 is 0 or 10 (10, 20, 30, ...) show
					// castleLevelTexture in place of a number.
					if((w*20+(c+1)+l*5) % 20 == 0 || (w*20+(c+1)+l*5) % 20 == 10){
						org.andengine.c.g.g castleLevel = new org.andengine.c.g.g(
								levelButton.T(), 
								levelButton.U(),
								this.resources.castleLevelTexture, vertexBufferObjectManager);
						this.levelLayer.d(castleLevel);
					}else{
					org.andengine.c.h.b_2 levelTitle = new org.andengine.c.h.b_2(
							levelButton.T(), 
							levelButton.U()+10,
							this.resources.titleFont, 
							String.valueOf(w*20+(c+1)+l*5),
							vertexBufferObjectManager);
					levelTitle.p(0.75f);
					this.levelLayer.d(levelTitle);
					}
					// Stars appear only for levels covered by saved entries. The star count "1",
					// "2" or "3" selects o(0), o(1) or o(2), and any other value leaves the
					// default.
					if((levelsData.length+w*20) >= w*20+(c+1)+l*5 && !levelsData[0].equals("")){
						org.andengine.c.g.h stars = new org.andengine.c.g.h(
								levelButton.T(), 
								levelButton.U()-50,
								this.resources.starsTexture, vertexBufferObjectManager);
						String starCount = levelsData[l*5+c].split(",")[1];
						if(starCount.equals("1")){
							stars.o(0);
						}else if(starCount.equals("2")){
							stars.o(1);
						}else if(starCount.equals("3")){
							stars.o(2);
						}
						this.levelLayer.d(stars);		
					}
					}
					--numberOfLevels;
					}
				}
			}
			
		}
		// selectedWorld is used here as a page index times 1200. It is reset to -1 afterwards, so
		// the next opening falls back to saved progress.
		if(this.resources.selectedWorld < 0){
			this.levelLayer.e(this.levelLayer.T()-startPage*1200);
			this.levelMap.e(this.levelMap.T()-startPage*1200);
			this.currentPage = startPage;
			Log.e("aa", "curr "+currentPage);
		}else if(this.resources.selectedWorld >= 0 ){
			
			Log.e("", "dd" +this.resources.selectedWorld);
			this.levelLayer.e(this.levelLayer.T()-(this.resources.selectedWorld*1200));
			this.levelMap.e(this.levelMap.T()-(this.resources.selectedWorld*1200));
			this.currentPage = this.resources.selectedWorld;
		}
		this.resources.selectedWorld = -1;
		// levelLayer becomes a child of buttonLayer, so its pages are drawn within the button
		// layer.
		this.buttonLayer.d(this.levelLayer);
		this.d(this.buttonLayer);
		this.c(true);
	}
	

	@Override
	public void onBackKeyPressed() {
		if(resources.clickSound != null){
			resources.clickSound.j();
		}
		ResourceManager.getInstance().unloadLevelSelect();
		SceneManager.getInstance().returnToMenu(engine);
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_LEVELSELECT;
	}

	@Override
	public void unload() {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	/**
	 * Called when the activity resumes: the menu music plays again if it stopped.
	 */
	public void resumeScene(){
		if((music != null && !music.p())){
			music.a(0);
			music.j();
		}
	}

	/**
	 * Unlocks the first level of worlds 1 to 3 whose "world_unlocked" flag is now set in
	 * store_app_prefs, but only while that button still has o-state 2. The button is reset to 0,
	 * registered for touch and labelled 21, 41 or 61. worldButtons must hold at least four worlds,
	 * which means more than 60 levels, or the indexing fails.
	 */
	public void refreshUnlockLabels(){
		
		if(prefs.getBoolean("world_unlocked"+1, false)){
			if(this.worldButtons[1].bq() == 2){
				this.worldButtons[1].o(0);
				this.a((org.andengine.c.e.d) this.worldButtons[1]);
				org.andengine.c.h.b_2 levelTitle = new org.andengine.c.h.b_2(
						this.worldButtons[1].T(), 
						this.worldButtons[1].U()-5,
						this.resources.titleFont, 
						String.valueOf(21),
						vertexBufferObjectManager);
				levelTitle.p(0.75f);
				this.levelLayer.d(levelTitle);
			}
		}
		if(prefs.getBoolean("world_unlocked"+2, false)){
			if(this.worldButtons[2].bq() == 2){
				this.worldButtons[2].o(0);
				this.a((org.andengine.c.e.d) this.worldButtons[2]);
				org.andengine.c.h.b_2 levelTitle = new org.andengine.c.h.b_2(
						this.worldButtons[2].T(), 
						this.worldButtons[2].U()-5,
						this.resources.titleFont, 
						String.valueOf(41),
						vertexBufferObjectManager);
				levelTitle.p(0.75f);
				this.levelLayer.d(levelTitle);
			}
		}
		if(prefs.getBoolean("world_unlocked"+3, false)){
			if(this.worldButtons[3].bq() == 2){
				this.worldButtons[3].o(0);
				this.a((org.andengine.c.e.d) this.worldButtons[3]);
				org.andengine.c.h.b_2 levelTitle = new org.andengine.c.h.b_2(
						this.worldButtons[3].T(), 
						this.worldButtons[3].U()-5,
						this.resources.titleFont, 
						String.valueOf(61),
						vertexBufferObjectManager);
				levelTitle.p(0.75f);
				this.levelLayer.d(levelTitle);
			}
		}
	}
}
