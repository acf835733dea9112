package com.welbebex.adventure.adin.data.profile;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welbebex.adventure.adin.entity.EnemySpawnInfo;
import com.welbebex.adventure.adin.scene2.GameScene;

/**
 * An enemy that shoots: while on screen it counts a firing cycle every FIRE_INTERVAL seconds and
 * calls onStartFiring; a stomp or a player's shot kills it. updateEnemy runs every frame.
 */
public abstract class ShooterBase extends org.andengine.c.g.a_2 {

	/** Seconds between two firing cycles. */
	static final float FIRE_INTERVAL = 1f;

	public Body body;
	protected EnemySpawnInfo player;
	protected GameScene scene;
	protected org.andengine.b.a.a_2 camera;
	protected int health;
	protected int shotsFired = 0;
	private boolean playerTouching = false;
	private boolean destroyed = false;
	private float fireTime = 0;

	public ShooterBase(float pX, float pY, org.andengine.opengl.d.d.c pTextureRegion,
			org.andengine.opengl.e.g pVertexBufferObjectManager, int maxHealth, org.andengine.d.b.a.f physicsWorld,
			BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera, int initialHealth,
			EnemySpawnInfo player, GameScene scene) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.health = initialHealth;
		this.camera = camera;
		this.player = player;
		this.scene = scene;
		body = org.andengine.d.b.a.e.a(physicsWorld, this, bodyType, fixtureDef);
		body.setUserData("enemy");
		physicsWorld.a(new org.andengine.d.b.a.c(this, body, true, false));
	}

	public abstract void updateEnemy();

	public abstract void onStartFiring();

	@Override
	protected void d(float pSecondsElapsed) {
		super.d(pSecondsElapsed);
		if (destroyed) {
			return;
		}
		playerTouching = GameScene.resolveCollision(scene, player, this, playerTouching, true) != GameScene.Collision.NO_COLLISION;
		for (int i = 0; i < scene.bullets.size() && !destroyed; i++) {
			if (scene.bullets.get(i).body.isActive() && a((org.andengine.c.b_2) scene.bullets.get(i))) {
				scene.killEnemy(this);
				scene.bullets.get(i).fire();
			}
		}
		if (destroyed) {
			return;
		}
		updateEnemy();
		if (!a(camera)) {
			fireTime += pSecondsElapsed;
			if (fireTime >= FIRE_INTERVAL) {
				fireTime = 0;
				shotsFired++;
				onStartFiring();
			}
		}
	}

	/** Starts the firing cycle count again from the given value. */
	public void setSequence(int pShotsFired) {
		shotsFired = pShotsFired;
	}

	public boolean isDestroyed() {
		return destroyed;
	}

	public void destroy() {
		destroyed = true;
		bi();
		d(false);
		body.setActive(false);
	}
}
