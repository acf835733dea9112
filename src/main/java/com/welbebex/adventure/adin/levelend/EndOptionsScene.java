/*
 * Shows a prompt over the status scene with two touch handlers: the confirm handler erases every
 * saved entry in the "levels" preferences, which LevelFinishedScene uses for per-world scores,
 * clears the status scene and opens level select, while the cancel handler detaches this panel and
 * brings the HUD back. The constructor stores the camera centre before createButtons, because both
 * handlers are placed relative to it. show then positions the panel from the camera and passes it
 * to statusScene.d.
 */
package com.welbebex.adventure.adin.levelend;

import android.content.Context;

import com.welbebex.adventure.adin.GameActivity;
import com.welbebex.adventure.adin.resources.ResourceManager;
import com.welbebex.adventure.adin.resources.SceneManager;

import org.andengine.c.a_2;
import org.andengine.c.g.c;
import org.andengine.c.g.h;
import org.andengine.c.h.b_2;
import org.andengine.opengl.e.g;

public class EndOptionsScene extends org.andengine.c.d.e  {
	private h sprite1, sprite2, titleLabel;
	private float centerX, centerY;
	private String scoreText = "0";
	private a_2 hud;
	public EndOptionsScene(g vertexBufferObjectManager, org.andengine.c.e.e statusScene, a_2 hud) {
		super(0, 0, ResourceManager.getInstance().cameraWidth, ResourceManager.getInstance().cameraHeight,	vertexBufferObjectManager);
		this.a(org.andengine.e.a.f.a_2.y);
		final float cameraWidth = ResourceManager.getInstance().cameraWidth;
		final float cameraHeight = ResourceManager.getInstance().cameraHeight;
		// Kept as fields so createButtons and show can place items around the middle; with a
		// camera width of 1200, centerX is 600.
		centerX = cameraWidth/2.0f;
		centerY = cameraHeight/2.0f;

		final org.andengine.c.d.e background = new org.andengine.c.d.e(this.V()/2, this.X()/2, cameraWidth, cameraHeight, vertexBufferObjectManager );
		background.a(org.andengine.e.a.f.a_2.r);
		background.C(0.5f);
		this.d(background);

		// The cancel handler reads this field only later, when its Runnable runs.
		this.hud = hud;
		createButtons(ResourceManager.getInstance(), statusScene);
	}
	
	private void createButtons(final ResourceManager resources, final org.andengine.c.e.e statusScene) {
		final g vbo = resources.vertexBufferObjectManager;
		
		
		// Placed 120 right of centre; with centerX 600 it sits at x 720, mirrored by the cancel
		// handler at 480.
		final c confirmButton = new c(centerX + 120, centerY-100, resources.confirmButton, vbo) {
			@Override
			public boolean a(final org.andengine.input.a.a_2 pSceneTouchManager, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				super.a(pSceneTouchManager, pTouchAreaLocalX, pTouchAreaLocalY);
				// The action runs only when g() is true; when f() is true instead, the click sound
				// plays if it was loaded.
				if(pSceneTouchManager.g()){
					final GameActivity activity = ResourceManager.getInstance().activity;
					// Removes every key from the private "levels" file that
					// LevelFinishedScene.showResults keeps its "points" records in; commit writes
					// synchronously.
					activity.getSharedPreferences("levels", Context.MODE_PRIVATE).edit().clear().commit();
					ResourceManager.getInstance().clearScene(statusScene);
					SceneManager.getInstance().openLevelSelect(resources.engine);
				}else if(pSceneTouchManager.f() && ResourceManager.getInstance().clickSound != null)
					ResourceManager.getInstance().clickSound.j();
				return true;
			}

		};

		final c cancelButton = new c(centerX - 120, centerY-100, resources.cancelButton, vbo) {
			@Override
			public boolean a(final org.andengine.input.a.a_2 pSceneTouchManager, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				super.a(pSceneTouchManager, pTouchAreaLocalX, pTouchAreaLocalY);
				if(pSceneTouchManager.g()){
					// Detaching and unregistering are wrapped in a Runnable handed to
					// resources.engine.a rather than done inside the touch callback.
					resources.engine.a(new Runnable(){
						@Override
						public void run() {
							statusScene.e(EndOptionsScene.this);
							// Reverses the registration made for confirmButton in createButtons.
							statusScene.b((org.andengine.c.e.d)confirmButton);
							// The HUD given to the constructor comes back into view.
							EndOptionsScene.this.hud.f(0f);
						}
					});
				}else if(pSceneTouchManager.f() && ResourceManager.getInstance().clickSound != null)
					ResourceManager.getInstance().clickSound.j();
				return true;
			}

		};
		this.d(confirmButton);
		this.d(cancelButton);
		// Both handlers are registered on statusScene rather than on this object.
		statusScene.a((org.andengine.c.e.d)confirmButton);
		statusScene.a((org.andengine.c.e.d)cancelButton);
		
	}

	public void show(org.andengine.c.e.e statusScene, org.andengine.b.a.b camera) {
		b_2 titleText = new b_2(272+24, centerY+100, ResourceManager.getInstance().titleFont, "", new org.andengine.c.h.c(org.andengine.e.a.a.a.CENTER), ResourceManager.getInstance().vertexBufferObjectManager);
		titleText.p(0.85f);
		this.d(titleText);
		
		camera.a((org.andengine.b.a.a.a_2)null);
		camera.a((org.andengine.c.b_2)null);
		// Uses the camera values read at the moment show runs, after the two null calls above.
		this.c(camera.t(), camera.u());
		statusScene.d(this);
		
	}
	
	
	
	
}
