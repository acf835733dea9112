package com.welbebex.adventure.adin.scene;

import android.app.Activity;
import android.view.KeyEvent;

import com.welbebex.adventure.adin.resources.ResourceManager;
import com.welbebex.adventure.adin.resources.SceneManager;

import org.andengine.b.a_2;
import org.andengine.c.e.e;
import org.andengine.opengl.e.g;

public abstract class BaseScene extends e 
{
	/**
	 * Field initializers run before the constructor body, so init() can already read resources,
	 * camera, activity and engine.
	 */
	public ResourceManager resources = ResourceManager.getInstance();
	protected a_2 engine = resources.engine;
	protected Activity activity = resources.activity;
	public g vertexBufferObjectManager = resources.vertexBufferObjectManager;
	public org.andengine.b.a.a_2 camera = resources.camera;
	public BaseScene()
	{
		this.init();
	}
	
	/**
	 * init() is called from the constructor before any subclass field initializers run, so an
	 * implementation cannot rely on its own initialized fields.
	 */
	public abstract void init();
	public abstract boolean onKeyDown( int keyCode, KeyEvent event );
	public abstract void onBackKeyPressed();
	/** return a constant, you can see what scene it is */
	public abstract SceneManager.SceneType getSceneType();
	public abstract void unload();
	/** The level argument is not used; this only runs init(). */
	public BaseScene( int LEVEL )
	{
		this.init();
	}
	
}
