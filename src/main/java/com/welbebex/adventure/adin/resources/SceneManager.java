/*
 * Singleton that keeps the game's scenes and switches the engine between them, recording the
 * current scene and its type on each switch. openLevelSelect, loadLevel, startLevel and
 * returnToMenu each show the loading scene first. They then do the loading and scene building
 * inside a callback handed to engine.a with a b built from 0.1f. createSplashScene comes first,
 * and initScenes then builds the menu and loading scenes and disposes the splash.
 */
package com.welbebex.adventure.adin.resources;

import com.welbebex.adventure.adin.scene.BaseScene;
import com.welbebex.adventure.adin.scene2.GameScene;
import com.welbebex.adventure.adin.scene2.LevelSelectScene;
import com.welbebex.adventure.adin.scene2.LoadingScene;
import com.welbebex.adventure.adin.scene2.MenuScene;
import com.welbebex.adventure.adin.scene2.SplashScene;

import org.andengine.b.a_2;
import org.andengine.b.b.d.b;

public class SceneManager {

	public enum SceneType {
		SCENE_SPLASH, SCENE_MENU, SCENE_GAME, SCENE_LOADING, SCENE_LEVELSELECT
	}

	// scenes
	private BaseScene splashScene;
	private BaseScene menuScene;
	private BaseScene gameScene;
	public LoadingScene loadingScene;
	private BaseScene levelSelectScene;
	
	private org.andengine.c.e.e transitionScene;

	// Scene management
	private BaseScene currentScene;
	private SceneType currentSceneType = SceneType.SCENE_SPLASH;

	// Engine
	private a_2 engine = ResourceManager.getInstance().engine;

	// Singleton class
	private static final SceneManager instance = new SceneManager();

	/**
	 * The type comes from the scene, so it matches whether the scene arrives here directly or
	 * through the enum overload.
	 */
	public void setScene(BaseScene scene) {
		engine.a(scene);
		currentScene = scene;
		currentSceneType = scene.getSceneType();
	}

	/**
	 * A type whose field is null, e.g. SCENE_GAME after openLevelSelect or SCENE_SPLASH after
	 * initScenes, passes null on to setScene(BaseScene) and its getSceneType call.
	 */
	public void setScene(SceneType sceneType) {

		switch (sceneType) {
		case SCENE_MENU:
			setScene(menuScene);
			break;
		case SCENE_GAME:
			setScene(gameScene);
			break;
		case SCENE_SPLASH:
			setScene(splashScene);
			break;
		case SCENE_LOADING:
			setScene(loadingScene);
			break;
		case SCENE_LEVELSELECT:
			setScene(levelSelectScene);
			break;
		default:
			break;
		}
		
	}

	public void initScenes() {
		
		ResourceManager.getInstance().loadFontAndBackgrounds(); // Load font and backgrounds
		ResourceManager.getInstance().loadSounds();
		ResourceManager.getInstance().loadFonts(); // Load fonts		
		ResourceManager.getInstance().reloadMenuTextures();
		ResourceManager.getInstance().loadStoreTextures();
		
		menuScene = new MenuScene();
		loadingScene = new LoadingScene();
		setScene(menuScene);
		// initScenes must run once, after createSplashScene, since splashScene is null afterwards.
		disposeSplashScene();
	}
	
	public void openLevelSelect(final a_2 engine) {
		loadingScene.updateCameraPosition();
		setScene(loadingScene);
		
		gameScene = null;
		ResourceManager.getInstance().unloadMenuAtlas();

		engine.a(new b(0.1f, false, new org.andengine.b.b.d.a() {
			@Override
			public void a(b pTimerHandler) {
				engine.b(pTimerHandler);
				// Full textures load only on the first visit, when levelSelectScene is still null;
				// later visits load just the atlas, and a new LevelSelectScene is built every
				// time.
				if (levelSelectScene == null) ResourceManager.getInstance().loadLevelSelectTextures();
				else ResourceManager.getInstance().loadLevelSelectAtlas();
				levelSelectScene = new LevelSelectScene();
				setScene(levelSelectScene);
			}
		}));
	}
	
	public void createSplashScene(org.andengine.ui.a_2.b pOnCreateSceneCallback) {
		ResourceManager.getInstance().loadSplashScreen();
		splashScene = new SplashScene();
		// currentSceneType is not touched here; it already defaults to SCENE_SPLASH.
		currentScene = splashScene;
		pOnCreateSceneCallback.a(splashScene);
	}

	private void disposeSplashScene() {
		ResourceManager.getInstance().unloadSplashScreen();
		splashScene.unload();
		splashScene = null;
	}

	public void loadLevel(final a_2 engine, final int levelId) {
		
		loadingScene.updateCameraPosition();
		setScene(loadingScene);
		
		// Boss sounds by level id: 10 and 20, 30 and 40, 50, 60, then 70 and 80; other ids load
		// none.
		if (levelId == 10 || levelId == 20) ResourceManager.getInstance().loadBoss1Sounds();
		else if (levelId == 30 || levelId == 40) ResourceManager.getInstance().loadBoss2Sounds();
		else if (levelId == 50) ResourceManager.getInstance().loadBoss5Sound();
		else if (levelId == 60) ResourceManager.getInstance().loadBoss6Sound();
		else if (levelId == 70 || levelId == 80) ResourceManager.getInstance().loadBoss7Sounds();
		
		// Menu and level-select resources are unloaded here, so returnToMenu reloads the menu
		// atlas.
		ResourceManager.getInstance().unloadMenuAtlas();
		ResourceManager.getInstance().unloadLevelSelect();
		engine.a(new b(0.1f, false, new org.andengine.b.b.d.a() {
			@Override
			public void a(b pTimerHandler) {
				engine.b(pTimerHandler);
				ResourceManager.getInstance().loadGameLevel(levelId);
				gameScene = new GameScene(levelId);
				setScene(gameScene);
			}
		}));
	}
	
	/**
	 * Unlike loadLevel, this neither loads level resources nor unloads others before building the
	 * GameScene.
	 */
	public void startLevel(final a_2 engine, final int levelId) {
		
		loadingScene.updateCameraPosition();
		setScene(loadingScene);
		
		engine.a(new b(0.1f, false, new org.andengine.b.b.d.a() {
			@Override
			public void a(b pTimerHandler) {
				engine.b(pTimerHandler);
				gameScene = new GameScene(levelId);
				setScene(gameScene);
			}
		}));
	}
	
	public void returnToMenu(final a_2 engine) {
		loadingScene.updateCameraPosition();
		setScene(loadingScene);
		
		engine.a(new b(0.1f, false, new org.andengine.b.b.d.a() {
			@Override
			public void a(b pTimerHandler) {
				engine.b(pTimerHandler);
				ResourceManager.getInstance().loadMenuAtlas();
				// The menuScene built in initScenes is reused rather than rebuilt.
				setScene(menuScene);
			}
		}));
	}

	public static SceneManager getInstance() {
		return instance;
	}

	public SceneType getSceneType() {
		return currentSceneType;
	}

	public BaseScene getCurrentScene() {
		return currentScene;
	}

}
