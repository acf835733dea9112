package com.welbebex.adventure.adin.data.profile;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welbebex.adventure.adin.scene2.GameScene;

/**
 * A thrown projectile: it flies to the left at its speed (a share of THROW_SPEED), runs
 * updateCollision every frame, and is gone once destroyed or off the camera's left edge.
 */
public abstract class ProjectileBase extends org.andengine.c.g.a_2 {

	/** Metres per second at speed 1. */
	static final float THROW_SPEED = 10f;

	public Body body;
	protected org.andengine.b.a.a_2 camera;
	protected int health;
	private float speed = 0.5f;
	private boolean destroyed = false;

	public ProjectileBase(float pX, float pY, org.andengine.opengl.d.d.c pTextureRegion,
			org.andengine.opengl.e.g pVertexBufferObjectManager, int maxHealth, org.andengine.d.b.a.f physicsWorld,
			BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.health = maxHealth;
		this.camera = camera;
		body = org.andengine.d.b.a.e.a(physicsWorld, this, bodyType, fixtureDef);
		body.setUserData("projectile");
		physicsWorld.a(new org.andengine.d.b.a.c(this, body, true, false));
		body.setLinearVelocity(-speed * THROW_SPEED, 0);
		a(100);
	}

	public abstract void updateCollision();

	@Override
	protected void d(float pSecondsElapsed) {
		super.d(pSecondsElapsed);
		if (destroyed) {
			return;
		}
		updateCollision();
		if (!destroyed && T() + V() < camera.getXMin()) {
			destroy();
		}
	}

	public void setSpeed(float pSpeed) {
		speed = pSpeed;
		body.setLinearVelocity(-speed * THROW_SPEED, 0);
	}

	/** A hit from the given side (the sign of direction): the projectile loses health, and with none left it is killed. */
	public void applyDamage(int direction) {
		health--;
		if (health <= 0) {
			((GameScene) getParentEntity()).killEnemy(this);
		}
	}

	public boolean isDestroyed() {
		return destroyed;
	}

	public void destroy() {
		destroyed = true;
		d(false);
		body.setActive(false);
	}
}
