package com.welbebex.adventure.adin.data.profile;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welbebex.adventure.adin.entity.Player;
import com.welbebex.adventure.adin.scene2.GameScene;

/**
 * An enemy that shoots: while on screen it counts a firing cycle every FIRE_INTERVAL seconds and
 * calls onStartFiring. updateEnemy runs every frame: a subclass that meets the player or his
 * shots resolves that there.
 */
public abstract class ShooterBase extends org.andengine.c.g.a_2 {

	/** Seconds between two firing cycles. */
	static final float FIRE_INTERVAL = 1f;

	protected org.andengine.b.a.a_2 camera;
	protected int shotsFired = 0;
	private float fireTime = 0;

	public ShooterBase(float pX, float pY, org.andengine.opengl.d.d.c pTextureRegion,
			org.andengine.opengl.e.g pVertexBufferObjectManager, int maxHealth, org.andengine.d.b.a.f physicsWorld,
			BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera, int initialHealth,
			Player player, GameScene scene) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.camera = camera;
		Body body = org.andengine.d.b.a.e.a(physicsWorld, this, bodyType, fixtureDef);
		body.setUserData("enemy");
		physicsWorld.a(new org.andengine.d.b.a.c(this, body, true, false));
	}

	public abstract void updateEnemy();

	public abstract void onStartFiring();

	@Override
	protected void d(float pSecondsElapsed) {
		super.d(pSecondsElapsed);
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
}
