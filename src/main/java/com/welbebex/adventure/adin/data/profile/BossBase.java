package com.welbebex.adventure.adin.data.profile;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welbebex.adventure.adin.entity.Player;
import com.welbebex.adventure.adin.scene2.GameScene;

/**
 * A boss: a body of its own, health that every destroy() lowers, an attack every
 * few seconds while it is on screen, and onLevelComplete once its health is gone. updateEnemy runs
 * every frame until the level is finished.
 */
public abstract class BossBase extends org.andengine.c.g.a_2 {

	/** Seconds between two attacks. */
	static final float ATTACK_INTERVAL = 3f;

	public Body body;
	protected Player player;
	protected GameScene scene;
	protected org.andengine.b.a.a_2 camera;
	protected int health;
	private boolean destroyed = false;
	private boolean finished = false;
	private float attackTime = 0;

	public BossBase(float pX, float pY, org.andengine.opengl.d.d.c pTextureRegion,
			org.andengine.opengl.e.g pVertexBufferObjectManager, int maxHealth, org.andengine.d.b.a.f physicsWorld,
			BodyDef.BodyType bodyType, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera, int initialHealth,
			Player player, GameScene scene, boolean flip) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.health = initialHealth;
		this.camera = camera;
		this.player = player;
		this.scene = scene;
		j(flip);
		body = org.andengine.d.b.a.e.a(physicsWorld, this, bodyType, fixtureDef);
		body.setUserData("enemy");
		physicsWorld.a(new org.andengine.d.b.a.c(this, body, true, false));
		a(new long[]{160, 160});
	}

	public abstract void updateEnemy();

	public abstract void onLevelComplete();

	/** The attack: called every ATTACK_INTERVAL seconds while the boss is on screen. */
	public abstract void attack();

	@Override
	protected void d(float pSecondsElapsed) {
		super.d(pSecondsElapsed);
		if (finished) {
			return;
		}
		updateEnemy();
		if (!destroyed && !a(camera)) {
			attackTime += pSecondsElapsed;
			if (attackTime >= ATTACK_INTERVAL) {
				attackTime = 0;
				attack();
			}
		}
	}

	public boolean isDestroyed() {
		return destroyed;
	}

	/** One hit: the health drops by one, and at none the boss is beaten. */
	public void destroy() {
		if (destroyed) {
			return;
		}
		health--;
		if (health <= 0) {
			destroyed = true;
			onLevelComplete();
		}
	}

	public int getHealth() {
		return health;
	}

	/** The fight is over: the boss leaves the level. */
	public void finishLevel(boolean won) {
		finished = true;
		bi();
		d(false);
		body.setActive(false);
	}
}
