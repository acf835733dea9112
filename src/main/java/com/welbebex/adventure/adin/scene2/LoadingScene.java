/*
 * Shows a loading screen made of the same four 1200-wide backgrounds used on the level select
 * screen, chained off backgroundLayer, with a loading text at 600, 352. The text is added to the
 * scene itself rather than to backgroundLayer, so it stays in place when updateCameraPosition
 * shifts the backgrounds. updateCameraPosition reads resources.chosenLevel, which the level select
 * screen sets before loading, so it needs init to have created backgroundLayer first.
 */
package com.welbebex.adventure.adin.scene2;

import android.view.KeyEvent;

import com.welbebex.adventure.adin.R;
import com.welbebex.adventure.adin.resources.SceneManager;
import com.welbebex.adventure.adin.scene.BaseScene;

public class LoadingScene extends BaseScene {
	org.andengine.c.g.g backgroundLayer;
	@Override
	public void init(){
		// backgroundLayer is the parent of the other three backgrounds, placed at 1800, 3000 and
		// 4200, so its position decides which world is in view.
		backgroundLayer = new org.andengine.c.g.g(600, 352, 1200, 704, resources.desertBackground, vertexBufferObjectManager){

			@Override
			protected void b(final org.andengine.opengl.util.c pGLState, org.andengine.b.a.b pCamera) {
			super.b(pGLState, pCamera);
			pGLState.s();
			}
		};
		
		this.d(backgroundLayer);
		
		org.andengine.c.g.g rainforestLayer = new org.andengine.c.g.g(1800, 352, 1200, 704, resources.rainforestBackground, vertexBufferObjectManager){

			@Override
			protected void b(final org.andengine.opengl.util.c pGLState, org.andengine.b.a.b pCamera) {
			super.b(pGLState, pCamera);
			pGLState.s();
			}
		};
		this.backgroundLayer.d(rainforestLayer);

		
		org.andengine.c.g.g wildWestLayer = new org.andengine.c.g.g(3000, 352, 1200, 704, resources.wildWestBackground, vertexBufferObjectManager){

			@Override
			protected void b(final org.andengine.opengl.util.c pGLState, org.andengine.b.a.b pCamera) {
			super.b(pGLState, pCamera);
			pGLState.s();
			}
		};
		this.backgroundLayer.d(wildWestLayer);
		
		org.andengine.c.g.g lavaCaveLayer = new org.andengine.c.g.g(4200, 352, 1200, 704, resources.lavaCaveBackground, vertexBufferObjectManager){

			@Override
			protected void b(final org.andengine.opengl.util.c pGLState, org.andengine.b.a.b pCamera) {
			super.b(pGLState, pCamera);
			pGLState.s();
			}
		};
		this.backgroundLayer.d(lavaCaveLayer);
		
		// The text uses strokedFont and the loading string resource, and is centered on the first
		// background's position.
		this.d(new org.andengine.c.h.b_2(600, 352,
				resources.strokedFont, activity.getString(R.string.loading)
				,vertexBufferObjectManager));
	}

	@Override
	public void onBackKeyPressed() {

	}
	/**
	 * resources.chosenLevel holds the chosen level number. 20 or less, including zero and negatives,
	 * gives 600; 21 to 40 gives -600; 41 to 60 gives -1800; anything above gives -3000. Each step
	 * is 1200, one background width.
	 */
	public void updateCameraPosition(){
		int level = this.resources.chosenLevel;
		if(level <= 20){
			// Here the value is set outright rather than shifted from the current T(), so repeated
			// calls give the same result.
			this.backgroundLayer.e(600);
		}else if(level > 20 && level <= 40){
			this.backgroundLayer.e(-600);
		}else if(level > 40 && level <= 60){
			this.backgroundLayer.e(-1800);
		}else{
			this.backgroundLayer.e(-3000);
		}
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_LOADING;
	}

	@Override
	public void unload() {
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}
	
	
}
