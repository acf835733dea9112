/*
 * Runs the game as a fullscreen landscape activity built on the engine's base activity. a() builds
 * the engine options around a 1200×704 camera kept in a field. The resource callback hands that
 * camera to ResourceManager.initialize, so a() has to run before it. Scene creation goes to
 * SceneManager: first createSplashScene, then initScenes from a handler callback registered in the
 * populate step. Lifecycle and key events flow into the singletons. Pause and resume set the two
 * sound levels and touch ResourceManager's gameScene and levelSelectScene, and key presses go to
 * SceneManager's current scene.
 */
package com.welbebex.adventure.adin;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.LinearLayout;

import java.io.IOException;
import java.security.MessageDigest;

import com.game.ads.mob.core.AdsBackHandler;
import com.game.ads.mob.core.AdsManager;
import com.welbebex.adventure.adin.resources.ResourceManager;
import com.welbebex.adventure.adin.resources.SceneManager;

import org.andengine.b.c.f;
import org.andengine.b.c.i;
import org.andengine.c.e.e;
import org.andengine.ui.activity.BaseGameActivity;

public class GameActivity extends BaseGameActivity {
	/**
	 * Assigned only in a(), so it is null until a() has run; the same instance is later passed to
	 * ResourceManager.initialize.
	 */
	private org.andengine.b.a.a_2 camera;
	
	/**
	 * Reapplies the immersive fullscreen flags each time the window gains focus, so they are back
	 * in place after focus was lost. The SDK check is needed because IMMERSIVE_STICKY exists only
	 * from KitKat (API 19). onResume applies the same flag set.
	 */
	@Override
    public synchronized void onWindowFocusChanged(boolean pHasWindowFocus) {
        super.onWindowFocusChanged(pHasWindowFocus);

        if (pHasWindowFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
	
	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// Runs after super.onCreate, once for each creation of the activity.
		AdsManager.initialize(this);
	}
	
	@Override
	public org.andengine.b.a_2 a(org.andengine.b.c.c pEngineOptions) {
		return new org.andengine.b.c_2(pEngineOptions, 60);
	}
	
	/**
	 * Logs the signing-certificate hashes, then creates the camera field and a fixed-landscape
	 * option set that holds it. Exceptions inside the two try blocks are swallowed, so a failure
	 * there never stops the options from being returned.
	 */
	@Override
	public org.andengine.b.c.c a() {
		
		// Logs the hash of each signing certificate.
		try {
			// GET_SIGNATURES fills info.signatures. The loop writes one log line per certificate
			// under the tag KeyHash:, each the Base64 text of that certificate's SHA-1 digest
			// ("SHA" is the standard Java name for SHA-1).
			PackageInfo info = getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				// A fresh digest object is made for each certificate, so the bytes of separate
				// certificates never mix into one hash.
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				Log.e("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
			}
		} catch (Exception e) {
		}
		
		// The camera spans 1200 by 704 units from the origin; its size is fixed here and is not
		// taken from the display.
		camera = new org.andengine.b.a.a_2(0, 0, 1200.0F, 704.0F);
		camera.a(false);

        org.andengine.b.c.c engineOptions = new org.andengine.b.c.c(true, f.LANDSCAPE_FIXED, new org.andengine.b.c.a.b(), camera);
        // The five setters share one try block, so an exception from any of them skips the ones
        // after it. For example, a failure in the first d() call leaves the other four settings
        // unapplied.
        try {
        	engineOptions.d().b(true);
        	engineOptions.d().a(true);
        	engineOptions.a(i.SCREEN_ON);
        	engineOptions.c().a(true);
        	engineOptions.e().a(true);        	
        }
        catch (Exception e)
        {
        }
        return engineOptions;
	}
	
	/**
	 * Sends the back key to the current scene's onBackKeyPressed and every other key to its
	 * onKeyDown. Exceptions, such as from a null current scene, are swallowed. It returns false in
	 * every case and never calls super.onKeyDown.
	 */
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try
        {
        	if (keyCode == KeyEvent.KEYCODE_BACK) {
        		SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
        	}
        	else
        		SceneManager.getInstance().getCurrentScene().onKeyDown(keyCode, event);
        }
        catch(Exception e) {
        	
        }
        return false;
    }
	
	@Override
	protected void onPause () {
		super.onPause();
		// Drops to 0 the two sound levels that onResume restores. Failures are ignored, so the
		// level-pause check below still runs.
		try {
			a_4.u().a(0.0F);
			a_4.t().a(0.0F);
		}
		catch (Exception e) {
			
		}
		// The level is paused only when one exists and none of the three flags is set.
		if (ResourceManager.getInstance().gameScene != null && !ResourceManager.getInstance().gameScene.player.finished && !ResourceManager.getInstance().gameScene.overlayShown && !ResourceManager.getInstance().pendingReload) {
			ResourceManager.getInstance().gameScene.pause();
		}
	}
	
	@Override
	protected synchronized void onResume() {
		super.onResume();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
		    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		}
		GameActivity activity = ResourceManager.getInstance().activity;
		// sound_on defaults to true, so until something writes it, both levels come back at 1.0.
		SharedPreferences sPref = getSharedPreferences("sound", MODE_PRIVATE);
		try {
			// The menu's sound_on (default true) sets both volumes, as MenuScene.updateSoundButtons
			// does.
			a_4.u().a(sPref.getBoolean("sound_on", true) ? 1.0F : 0.0F);
			a_4.t().a(sPref.getBoolean("sound_on", true) ? 1.0F : 0.0F);
		}
		catch (Exception e){};
		
		// Resumes only when a level exists and outOfPlay is false.
		if (ResourceManager.getInstance().gameScene != null && !ResourceManager.getInstance().outOfPlay) {
			ResourceManager.getInstance().gameScene.resume();
		}
		if (ResourceManager.getInstance().levelSelectScene != null) {
			ResourceManager.getInstance().levelSelectScene.resumeScene();
		}
	}


	/**
	 * Builds the shared resources through ResourceManager, using the camera from a(), and only
	 * then reports completion. If initialize throws, the callback is never reached.
	 */
	@Override
	public void a(org.andengine.ui.a_2.a pOnCreateResourcesCallback)
            throws IOException {
        ResourceManager.initialize(this.a_4, this, camera, this.o());  
        pOnCreateResourcesCallback.a();
    }

	@Override
	public void a(org.andengine.ui.a_2.b pOnCreateSceneCallback) throws IOException {
        // The callback is handed to SceneManager rather than called here, so finishing scene
        // creation is left to createSplashScene.
        SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
	}

	@Override
	public void a(e pScene,
			org.andengine.ui.a_2.c pOnCreateSceneCallback) throws IOException {
		// Registers a new instance with a_4, then a handler made with 2.0F and false. Its callback
		// first passes the handler to a_4.b and then calls SceneManager.initScenes, so initScenes
		// is never called directly by this method.
		a_4.a(new org.andengine.c.i.c());
		a_4.a(new org.andengine.b.b.d.b(2.0F, false, new org.andengine.b.b.d.a(){

			@Override
			public void a(org.andengine.b.b.d.b pHandler) {
				a_4.b(pHandler);
				SceneManager.getInstance().initScenes();
			}
		}));
		// Completion is reported right away, without waiting for the handler's callback and its
		// initScenes call.
		pOnCreateSceneCallback.a();
	}
	
	@Override
	protected void onDestroy() {
		System.exit(0);
        super.onDestroy();
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
	}

	@Override
	protected void b() {
		setupLayout();
	}	
	
	private void setupLayout() {
		// b_3 is created and given a_4 and this activity before it is placed in the layout.
		b_3 = new org.andengine.opengl.f.e(this);
		b_3.a(a_4, this);
		
		// The surface's parameters are copied from BaseGameActivity.u(), which must be a
		// MarginLayoutParams for the cast to succeed.
		LayoutParams surfaceLayoutParams = new LayoutParams(
	            (ViewGroup.MarginLayoutParams) BaseGameActivity.u());
		
		FrameLayout mainLayout = new FrameLayout(this);
		LayoutParams mainLayoutParams = new LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
        LayoutParams actionButtonLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        actionButtonLayoutParams.gravity = Gravity.LEFT;
        actionButtonLayoutParams.leftMargin = (int)(15.0F*metrics.density);
        actionButtonLayoutParams.topMargin = (int)(7.0F*metrics.density);
        
        LinearLayout actionButtonLayout = new LinearLayout(this);
        actionButtonLayout.setOrientation(LinearLayout.VERTICAL);
        actionButtonLayout.setGravity(Gravity.LEFT);
        
       
        LinearLayout.LayoutParams layoutButtonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutButtonParams.gravity = Gravity.LEFT;
        layoutButtonParams.leftMargin = 0;
        layoutButtonParams.topMargin = (int)(metrics.density*8);
		
		// b_3 is added to the full-screen FrameLayout, which then becomes the content view.
		mainLayout.addView(b_3,surfaceLayoutParams);
		setContentView(mainLayout, mainLayoutParams);
	}
	
	// Lets the ad handler consume the back press before the default handling.
	public void handleBackPressed() {

		if (AdsBackHandler.getInstance(this).handleBackPress()) {
			return;
		}

		super.onBackPressed();
		}
}
