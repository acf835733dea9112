package com.welbebex.adventure.adin.scene2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.KeyEvent;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.welbebex.adventure.adin.R;
import com.welbebex.adventure.adin.entity.Bullet;
import com.welbebex.adventure.adin.entity.Player;
import com.welbebex.adventure.adin.entity.GroundBodies;
import com.welbebex.adventure.adin.entity.PhysicsEntity;
import com.welbebex.adventure.adin.levelend.LevelCompleteScene;
import com.welbebex.adventure.adin.levelend.ParallaxBackground;
import com.welbebex.adventure.adin.resources.SceneManager;
import com.welbebex.adventure.adin.scene.BaseScene;

import java.util.ArrayList;

/**
 * The level being played. BaseScene's constructor runs init() before this class's fields exist,
 * so the level is built by the constructor once super() has returned. The map
 * (assets/tmx/level&lt;n&gt;.tmx) gives the ground (object group "ground") and the level's objects
 * (group "objects", told apart by their type); its property "target" is the score that earns
 * three stars.
 */
public class GameScene extends BaseScene {

	/** What a meeting of the player and an enemy came to. */
	public enum Collision {
		NO_COLLISION, PLAYER_DIE, ENEMY_DIE
	}

	/** Flags of the level's progress. */
	public static class LevelFlags {
		public boolean completed = false;
	}

	/** The display of the ice blocks left: r() takes the old count off, u() shows the new one. */
	public class BlockCounter {
		public void clear() {
			iceText.a("");
		}

		public void show() {
			iceText.a(blockCount > 0 ? "Ice " + blockCount : "");
		}
	}

	/** Collision categories: ground, the player, items, enemies, the player's shots, the left wall, enemy stoppers. */
	static final short CATEGORY_GROUND = 0x0001;
	static final short CATEGORY_PLAYER = 0x0002;
	static final short CATEGORY_ITEM = 0x0004;
	static final short CATEGORY_ENEMY = 0x0008;
	static final short CATEGORY_BULLET = 0x0010;
	static final short CATEGORY_LINE = 0x0040;
	static final short CATEGORY_OBSTACLE = 0x0080;

	static final int LIVES = 3;
	static final float GRAVITY = -30f;
	/** The top of the HUD is moved this far down while an overlay is up. */
	static final float HUD_HIDDEN_Y = -2000f;

	/** Kinematic projectiles: they touch nothing, hits are found by overlap. */
	public static FixtureDef defaultFixture = org.andengine.d.b.a.e.a(0, 0, 0, false, CATEGORY_ENEMY, (short) 0, (short) 0);
	/** The stopper above a broken brick: only items and enemies meet it. */
	public static FixtureDef OBSTACLE_FIXTURE = org.andengine.d.b.a.e.a(0, 0, 0, false, CATEGORY_OBSTACLE, (short) (CATEGORY_ITEM | CATEGORY_ENEMY), (short) 0);
	/** Ground and blocks have no friction, so the player never sticks to a wall; slopes hold him. */
	static final FixtureDef GROUND_FIXTURE = org.andengine.d.b.a.e.a(0, 0, 0, false, CATEGORY_GROUND, (short) -1, (short) 0);
	/** Platforms carry what stands on them. */
	static final FixtureDef PLATFORM_FIXTURE = org.andengine.d.b.a.e.a(0, 0, 0.8f, false, CATEGORY_GROUND, (short) -1, (short) 0);
	/** The pendulum's platform has weight, so it turns on its joint. */
	static final FixtureDef SWING_FIXTURE = org.andengine.d.b.a.e.a(1, 0, 0.8f, false, CATEGORY_GROUND, (short) -1, (short) 0);
	/** Enemies stand where the map puts them and meet the player by overlap only. */
	static final FixtureDef ENEMY_FIXTURE = org.andengine.d.b.a.e.a(0, 0, 0, false, CATEGORY_ENEMY, (short) 0, (short) 0);
	/** Shots bounce low along the ground. */
	static final FixtureDef BULLET_FIXTURE = org.andengine.d.b.a.e.a(1, 0.5f, 0, false, CATEGORY_BULLET, CATEGORY_GROUND, (short) 0);
	static final int BULLETS = 3;
	static final FixtureDef SLOPE_FIXTURE = org.andengine.d.b.a.e.a(0, 0, 0.8f, false, CATEGORY_GROUND, (short) -1, (short) 0);

	public Player player;
	public org.andengine.d.b.a.f physicsWorld;
	public org.andengine.c.a_2 entityLayer;
	/** The backdrop of the bonus areas: shown while the player is in one. */
	public org.andengine.c.a_2 bonusBackdrop;
	public PhysicsEntity[][] blockGrid;
	public ArrayList<Bullet> bullets = new ArrayList<Bullet>();
	public LevelCompleteScene resultsScene;
	public org.andengine.a.b.a_2 music;
	public final LevelFlags levelFlags = new LevelFlags();
	public final BlockCounter blockCounter = new BlockCounter();

	public int levelNumber;
	public int totalScore;
	/** The score that earns three stars (the map's "target"). */
	public int targetScore;
	/** The coins: the wallet ("play_games"/coinsCollectedGP) the level started from, plus what it collects. */
	public int coinCount;
	public int enemiesKilled;
	public int bricksBroken;
	public int hiddenBlocksFound;
	public int blockCount;
	public int bulletCount;
	public int bonusType;
	public float balloonLiftX;
	public float balloonLiftMin;
	public float balloonLiftMax;

	public boolean bumpEnabled = true;
	public boolean oneShot = false;
	public boolean shootingEnabled = false;
	public boolean musicMuted = false;
	public boolean altSkinActive = false;
	public boolean platformsActive = false;
	/** The start banner is gone: the level runs. */
	public boolean started = false;
	/** A level-end or game-over overlay is up: the activity pausing does not pause the level. */
	public boolean overlayShown = false;
	public boolean bossDefeated = false;
	public boolean levelWon = false;

	org.andengine.d.c.o map;
	org.andengine.b.a.a.a_2 hud;
	org.andengine.c.h.b_2 scoreText;
	org.andengine.c.h.b_2 coinText;
	org.andengine.c.h.b_2 livesText;
	org.andengine.c.h.b_2 iceText;
	org.andengine.c.g.c shot;
	org.andengine.c.g.g flagPole;
	BossEnemy boss;
	boolean bossFight = false;
	/** Pipe entrances (type "pipe") and the exits of the bonus areas (type "exit"). */
	final ArrayList<org.andengine.d.c.e> pipes = new ArrayList<org.andengine.d.c.e>();
	final ArrayList<org.andengine.d.c.e> exits = new ArrayList<org.andengine.d.c.e>();
	final ArrayList<HiddenBlock> hiddenBlocks = new ArrayList<HiddenBlock>();
	float startX, startY;
	/** The right end of the level itself; bonus areas lie beyond it. */
	float levelEndX;
	float groundY;
	int footContacts = 0;
	boolean jumpHeld = false;
	boolean inBonus = false;
	boolean leavingBonus = false;
	boolean finishing = false;
	boolean tornDown = false;

	public GameScene(int levelId) {
		super(levelId);
		levelNumber = levelId;
		createLevel();
	}

	@Override
	public void init() {
		// Nothing here: init() runs inside BaseScene's constructor, before this class's fields
		// are set, so createLevel() builds the level after it.
	}

	private void createLevel() {
		resources.setGameScene(this);
		resources.outOfPlay = false;
		resources.paused = false;
		if (resources.lives <= 0) {
			resources.lives = LIVES;
		}
		coinCount = resources.activity.getSharedPreferences("play_games", Context.MODE_PRIVATE).getInt("coinsCollectedGP", 0);
		platformsActive = true;
		shootingEnabled = true;
		music = levelNumber % 10 == 0 ? resources.castleMusic : resources.world1Music;

		physicsWorld = new org.andengine.d.b.a.f(new com.badlogic.gdx.math.Vector2(0, GRAVITY), false);
		physicsWorld.a(createContactListener());
		a(physicsWorld);

		try {
			map = new org.andengine.d.c.c(resources.activity.getAssets(), resources.activity.p(), org.andengine.opengl.d.h.b, vertexBufferObjectManager)
					.a("tmx/level" + levelNumber + ".tmx");
		} catch (org.andengine.d.c.a.a e) {
			throw new IllegalStateException(e);
		}
		levelEndX = map.getColumns() * map.getTileWidth();
		for (org.andengine.d.c.k property : map.getProperties()) {
			if (property.a().equals("target")) {
				targetScore = Integer.parseInt(property.b());
			} else if (property.a().equals("end")) {
				levelEndX = Integer.parseInt(property.b());
			}
		}
		blockGrid = new PhysicsEntity[map.getColumns()][map.getRows()];

		createBackground();
		for (org.andengine.d.c.a_2 layer : map.getLayers()) {
			d(layer);
		}
		bonusBackdrop = new org.andengine.c.a_2();
		bonusBackdrop.d(false);
		d(bonusBackdrop);
		entityLayer = new org.andengine.c.a_2();
		d(entityLayer);

		for (org.andengine.d.c.e object : map.getObjectGroup("ground").getObjects()) {
			GroundBodies.createGroundFromObject(object, physicsWorld, GROUND_FIXTURE, SLOPE_FIXTURE);
		}
		// the player first: the level's objects are made with him
		for (org.andengine.d.c.e object : map.getObjectGroup("objects").getObjects()) {
			if ("player".equals(object.b())) {
				startX = centerX(object);
				startY = centerY(object);
			}
		}
		createPlayer();
		createBullets();
		for (org.andengine.d.c.e object : map.getObjectGroup("objects").getObjects()) {
			createObject(object);
		}

		camera.a(true);
		camera.a(0, 0, levelEndX, 704);
		resultsScene = new LevelCompleteScene(vertexBufferObjectManager);
		createHud();
		apply();

		// The start banner; the level waits under it, and its end calls y() and starts the music.
		hud.f(HUD_HIDDEN_Y);
		a(resources.levelStartScene, false, true, true);
		resources.levelStartScene.startCountdown(this, music, levelNumber);
	}

	private void createBackground() {
		ParallaxBackground background = new ParallaxBackground(camera, true);
		background.addLayer(new ParallaxBackground.ParallaxLayer(0.2f,
				new org.andengine.c.g.g(600, 352, 1200, 704, resources.backgroundRegions.get(0), vertexBufferObjectManager)));
		d(background);
	}

	/** The centre of a map object in scene coordinates (the map's y grows downward). */
	static float centerX(org.andengine.d.c.e object) {
		return object.c() + object.e() / 2f;
	}

	static float centerY(org.andengine.d.c.e object) {
		return 704 - object.d() - object.f() / 2f;
	}

	private void createObject(org.andengine.d.c.e object) {
		String type = object.b();
		if ("player".equals(type)) {
			return;
		} else if ("flag".equals(type)) {
			groundY = 704 - object.d() - object.f();
			flagPole = new org.andengine.c.g.g(centerX(object), centerY(object), object.e(), object.f(), resources.flagStandTexture, vertexBufferObjectManager);
			d(flagPole);
			org.andengine.c.g.a_2 flag = new org.andengine.c.g.a_2(centerX(object) + 24, 704 - object.d() - 24, resources.flagWavingTexture, vertexBufferObjectManager);
			flag.a(300L);
			d(flag);
		} else if ("castle".equals(type)) {
			d(new org.andengine.c.g.g(centerX(object), centerY(object), object.e(), object.f(), resources.castleFinishTexture, vertexBufferObjectManager));
		} else if ("question".equals(type)) {
			registerBlock(new QuestionBlock(this, centerX(object), centerY(object), resources.bonusBlockTexture, vertexBufferObjectManager, physicsWorld, GROUND_FIXTURE, object), true);
		} else if ("hidden".equals(type)) {
			HiddenBlock block = new HiddenBlock(this, centerX(object), centerY(object), resources.bonusBlockTexture, vertexBufferObjectManager,
					physicsWorld, GROUND_FIXTURE, object.c() / 32, object.d() / 32, object);
			block.d(false);
			block.groundBody.setActive(false);
			hiddenBlocks.add(block);
			d(block);
		} else if ("brick".equals(type)) {
			Brick brick = new Brick(this, centerX(object), centerY(object), resources.destroyBlockTexture, vertexBufferObjectManager,
					physicsWorld, GROUND_FIXTURE, object, object.c() / 32, object.d() / 32);
			brick.phase = Integer.parseInt(object.g().get(0).b());
			brick.o(brick.phase * 3);
			registerBlock(brick, true);
		} else if ("coins".equals(type)) {
			// a row of coins, one every 48 px
			for (int x = object.c(); x + 32 <= object.c() + object.e(); x += 48) {
				d(new com.welbebex.adventure.adin.hazard.Coin(x + 16, centerY(object), resources.coinTexture, vertexBufferObjectManager, true) {
					@Override
					public void onTick() {
						if (J() && !player.dead && player.a(this)) {
							collect();
							if (resources.coinSound != null) {
								resources.coinSound.j();
							}
						}
					}
				});
			}
		} else if ("platform".equals(type) || "drop".equals(type)) {
			int direction = Integer.parseInt(property(object, "dir"));
			float distance = Float.parseFloat(property(object, "dist"));
			d("drop".equals(type)
					? new DropPlatform(this, centerX(object), centerY(object), resources.platformsTexture, vertexBufferObjectManager, levelNumber,
							physicsWorld, com.badlogic.gdx.physics.box2d.BodyDef.BodyType.KinematicBody, PLATFORM_FIXTURE, camera, direction, player, distance, levelNumber)
					: new com.welbebex.adventure.adin.entity.PatrolEntity(centerX(object), centerY(object), resources.platformsTexture, vertexBufferObjectManager,
							levelNumber, physicsWorld, com.badlogic.gdx.physics.box2d.BodyDef.BodyType.KinematicBody, PLATFORM_FIXTURE, camera, direction, player, distance, levelNumber) {
						@Override
						public void onFrame() {
						}
					});
		} else if ("lift".equals(type)) {
			for (org.andengine.c.a_2 platform : new com.welbebex.adventure.adin.entity.PlatformSpawner().createPlatforms(object, centerX(object), centerY(object),
					resources.platformsTexture, vertexBufferObjectManager, levelNumber, physicsWorld, com.badlogic.gdx.physics.box2d.BodyDef.BodyType.KinematicBody,
					PLATFORM_FIXTURE, camera, 1, player, 1, levelNumber)) {
				d(platform);
			}
		} else if ("ice".equals(type)) {
			blockCount++;
			registerBlock(new com.welbebex.adventure.adin.entity.CollapsingPlatform(centerX(object), centerY(object), resources.standDestBlockTexture,
					vertexBufferObjectManager, physicsWorld, GROUND_FIXTURE) {
				@Override
				public void updateLogic() {
					// stood on: it cracks and goes
					if (J() && player.standing && player.a(this) && player.U() > U()) {
						startCollapse(GameScene.this);
					}
				}
			}, true);
		} else if ("loop".equals(type)) {
			d(new com.welbebex.adventure.adin.entity.LoopPlatform(centerX(object), centerY(object), resources.platformsTexture, vertexBufferObjectManager, 0,
					physicsWorld, com.badlogic.gdx.physics.box2d.BodyDef.BodyType.KinematicBody, PLATFORM_FIXTURE, camera, 0, player, 1, this, levelNumber) {
				@Override
				public void updateLogic() {
				}
			});
		} else if ("pendulum".equals(type)) {
			d(new com.welbebex.adventure.adin.entity.PendulumPlatform(centerX(object), centerY(object), resources.platformsTexture, vertexBufferObjectManager, 0,
					physicsWorld, com.badlogic.gdx.physics.box2d.BodyDef.BodyType.DynamicBody, SWING_FIXTURE, camera, 0, player, 1, levelNumber) {
				@Override
				public void updateLogic() {
				}
			});
		} else if ("zigzag".equals(type)) {
			d(new com.welbebex.adventure.adin.entity.ZigzagPlatform(centerX(object), centerY(object), resources.platformsTexture, vertexBufferObjectManager, 0,
					physicsWorld, com.badlogic.gdx.physics.box2d.BodyDef.BodyType.KinematicBody, PLATFORM_FIXTURE, camera, 0, player, 2, levelNumber) {
				@Override
				public void updateLogic() {
				}
			});
		} else if ("trampoline".equals(type)) {
			TriggerZone trampoline = new TriggerZone(this, centerX(object), 704 - object.d() - object.f(), resources.trampolineTexture, vertexBufferObjectManager);
			trampoline.body = org.andengine.d.b.a.e.a(physicsWorld, trampoline, com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody, GROUND_FIXTURE);
			trampoline.body.setUserData("ground");
			d(trampoline);
		} else if ("boss".equals(type)) {
			int health = Integer.parseInt(property(object, "health"));
			boss = new BossEnemy(this, centerX(object), centerY(object), resources.bossTexture, vertexBufferObjectManager, health, physicsWorld,
					com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody, ENEMY_FIXTURE, camera, health, player, this, true, levelNumber / 10);
			d(boss);
		} else if ("shooter".equals(type)) {
			d(new ShooterEnemy(this, centerX(object), centerY(object), resources.cannonTexture, vertexBufferObjectManager, 1, physicsWorld,
					com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody, ENEMY_FIXTURE, camera, 1, player, this));
		} else if ("pipe".equals(type)) {
			pipes.add(object);
		} else if ("exit".equals(type)) {
			exits.add(object);
		} else if ("clouds".equals(type)) {
			balloonLiftX = object.c() + 200;
			balloonLiftMin = object.c() - 64;
			balloonLiftMax = object.c() + object.e();
		} else if ("bonus".equals(type)) {
			bonusBackdrop.d(new org.andengine.c.g.g(centerX(object), centerY(object), object.e(), object.f(), resources.underBonusBackground, vertexBufferObjectManager));
		} else {
			Log.e("GameScene", "Unknown map object: " + type);
		}
	}

	private void createPlayer() {
		FixtureDef bodyDef = org.andengine.d.b.a.e.a(1, 0, 0.5f, false, CATEGORY_PLAYER, (short) (CATEGORY_GROUND | CATEGORY_LINE), (short) 0);
		FixtureDef lineDef = org.andengine.d.b.a.e.a(0, 0, 0, false, CATEGORY_LINE, CATEGORY_PLAYER, (short) 0);
		FixtureDef footDef = org.andengine.d.b.a.e.a(1, 0, 0.5f, false, CATEGORY_PLAYER, (short) (CATEGORY_GROUND | CATEGORY_LINE), (short) 0);
		player = new Player(startX, startY, vertexBufferObjectManager, camera, physicsWorld, bodyDef, lineDef, footDef,
				(short) (CATEGORY_GROUND | CATEGORY_LINE), CATEGORY_PLAYER, 0) {
			@Override
			public void onFallOut() {
				loseLife();
			}
		};
		d(player);
	}

	private ContactListener createContactListener() {
		return new ContactListener() {
			@Override
			public void beginContact(Contact contact) {
				if (isFootOnGround(contact)) {
					footContacts++;
					player.resetContact();
					if (!player.standing) {
						player.standing = true;
						player.jumping = false;
						player.updateAnimation();
					}
					bumpEnabled = true;
				}
			}

			@Override
			public void endContact(Contact contact) {
				if (isFootOnGround(contact) && footContacts > 0) {
					footContacts--;
					if (footContacts == 0) {
						player.clearContact();
						player.standing = false;
					}
				}
			}

			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {
			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {
			}
		};
	}

	static boolean isFootOnGround(Contact contact) {
		return isFootOnGround(contact.getFixtureA(), contact.getFixtureB()) || isFootOnGround(contact.getFixtureB(), contact.getFixtureA());
	}

	private static boolean isFootOnGround(Fixture foot, Fixture ground) {
		return "foot".equals(foot.getUserData()) && "ground".equals(ground.getBody().getUserData());
	}

	private void createHud() {
		hud = new org.andengine.b.a.a.a_2();
		hud.c(true);
		camera.a(hud);

		hud.d(new org.andengine.c.g.g(150, 80, resources.dPadTexture, vertexBufferObjectManager));
		hudButton(90, 80, resources.dpadButtonTexture, new Runnable() {
			public void run() {
				walk(false);
			}
		}, stop).j(true);
		hudButton(210, 80, resources.dpadButtonTexture, new Runnable() {
			public void run() {
				walk(true);
			}
		}, stop);
		hudButton(1110, 80, resources.jumpArrowTexture, new Runnable() {
			public void run() {
				jumpHeld = true;
				player.tryJump(1);
				player.updateMoveAnim();
			}
		}, new Runnable() {
			public void run() {
				jumpHeld = false;
			}
		});
		hudButton(970, 80, resources.downButtonTexture, new Runnable() {
			public void run() {
				goDown();
			}
		}, null);
		shot = hudButton(1110, 220, resources.shotButtonTexture, new Runnable() {
			public void run() {
				shoot();
			}
		}, null);
		hudButton(1140, 650, resources.pauseButtonTexture, null, new Runnable() {
			public void run() {
				pause();
			}
		});

		scoreText = new org.andengine.c.h.b_2(220, 660, resources.subtitleFont, "", vertexBufferObjectManager);
		coinText = new org.andengine.c.h.b_2(560, 660, resources.subtitleFont, "", vertexBufferObjectManager);
		livesText = new org.andengine.c.h.b_2(860, 660, resources.subtitleFont, "", vertexBufferObjectManager);
		hud.d(scoreText);
		hud.d(coinText);
		hud.d(livesText);
		iceText = new org.andengine.c.h.b_2(220, 600, resources.subtitleFont, "", vertexBufferObjectManager);
		hud.d(iceText);
		blockCounter.show();
		updateScoreDisplay();
		updateCoinDisplay();
		updateLivesDisplay();
	}

	/** A HUD button: onDown runs when it is pressed, onUp when it is let go (or the touch is cancelled). */
	private org.andengine.c.g.c hudButton(float x, float y, org.andengine.opengl.d.d.c region, final Runnable onDown, final Runnable onUp) {
		org.andengine.c.g.c button = new org.andengine.c.g.c(x, y, region, vertexBufferObjectManager) {
			@Override
			public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				if (pSceneTouchEvent.f() && onDown != null) {
					onDown.run();
				} else if ((pSceneTouchEvent.g() || pSceneTouchEvent.i()) && onUp != null) {
					onUp.run();
				}
				return true;
			}
		};
		hud.d(button);
		hud.a((org.andengine.c.e.d) button);
		return button;
	}

	/** The d-pad: a press walks that way, a release stops. */
	void walk(boolean toRight) {
		player.setFacing(toRight);
		player.enableMove();
		player.updateAnimation();
	}

	final Runnable stop = new Runnable() {
		public void run() {
			player.stopMoving();
			player.updateAnimation();
		}
	};

	void updateScoreDisplay() {
		scoreText.a(resources.activity.getString(R.string.score) + " " + totalScore);
	}

	public void updateCoinDisplay() {
		coinText.a(resources.activity.getString(R.string.coins) + " " + coinCount);
	}

	void updateLivesDisplay() {
		livesText.a("x " + resources.lives);
	}

	@Override
	protected void d(float pSecondsElapsed) {
		super.d(pSecondsElapsed);
		if (tornDown || getChildScene() != null) {
			return;
		}
		if (jumpHeld) {
			player.keepJumpVelocity();
		}
		shot.d(player.canShoot);
		if (!finishing && flagPole != null && player.a(flagPole)) {
			reachFlag();
		}
		if (boss != null && !bossFight && !boss.a(camera)) {
			// the boss comes into view: its music
			bossFight = true;
			if (music != null) {
				music.k();
			}
			music = resources.bossMusic;
			if (music != null) {
				music.a(0);
				music.j();
			}
		}
		if (levelWon && !finishing) {
			// the boss is beaten: its results are up
			finishing = true;
			overlayShown = true;
			jumpHeld = false;
			if (levelNumber == 80) {
				// the game is finished: start again from scratch?
				new com.welbebex.adventure.adin.levelend.EndOptionsScene(vertexBufferObjectManager, this, hud).show(this, camera);
			}
		}
		if (!player.transitioning) {
			// the exits lie in the bonus areas, beyond the level's end
			for (org.andengine.d.c.e exit : exits) {
				if (overlaps(exit)) {
					// exitPipe raises the player out of the ground to stand at 764 - destY.
					player.exitPipe(Integer.parseInt(property(exit, "dest")), 764 - (groundY + player.X() / 2), levelEndX, this);
					break;
				}
			}
		}
	}

	/** The flag: the player slides down the pole and walks into the castle. */
	private void reachFlag() {
		finishing = true;
		jumpHeld = false;
		if (music != null) {
			music.k();
		}
		if (resources.flagDownSound != null) {
			resources.flagDownSound.j();
		}
		player.slideDownFlagPole(groundY + player.X() / 2, this);
	}

	public void onFallComplete() {
		overlayShown = true;
		resultsScene.showLevelComplete(this, camera, levelNumber, totalScore, targetScore, coinCount, enemiesKilled, bricksBroken, hiddenBlocksFound);
	}

	/** The player fell out or was killed: a life goes; with none left the game is over. */
	void loseLife() {
		resources.lives--;
		updateLivesDisplay();
		if (resources.lives > 0) {
			player.dead = false;
			player.setHealth(2);
			player.respawnAt(startX, startY, levelEndX);
		} else {
			player.kill();
			jumpHeld = false;
			overlayShown = true;
			if (music != null) {
				music.k();
			}
			if (resources.gameOverSound != null) {
				resources.gameOverSound.j();
			}
			hud.f(HUD_HIDDEN_Y);
			GameOverScene gameOver = new GameOverScene(camera, resources, vertexBufferObjectManager, this, engine, levelNumber,
					resources.activity.getString(R.string.gameover));
			if (resources.activity.getSharedPreferences("levels", Context.MODE_PRIVATE).getBoolean("gameRated", false)) {
				a(gameOver, false, true, true);
			} else {
				// not rated yet: the prompt to rate for 500 coins comes first, then the game-over overlay
				b(new com.welbebex.adventure.adin.levelend.SocialScene(vertexBufferObjectManager, this, camera, true, music, gameOver));
			}
		}
	}

	/**
	 * The player meets an enemy (wasTouching: they already met and still do). Falling onto it
	 * stomps it (canStomp) and star power knocks it out: the enemy dies. Otherwise the player is
	 * hurt: he shrinks, or with no power left he dies.
	 */
	public static Collision resolveCollision(GameScene scene, Player player, org.andengine.c.g.a_2 enemy, boolean wasTouching, boolean canStomp) {
		if (player.dead || player.transitioning || !enemy.J() || !player.a(enemy)) {
			return Collision.NO_COLLISION;
		}
		if (wasTouching) {
			return Collision.PLAYER_DIE;
		}
		boolean stomp = canStomp && player.getBody().getLinearVelocity().y < 0 && player.U() - player.X() / 2 > enemy.U();
		if (stomp || player.isStarPowered()) {
			scene.killEnemy(enemy);
			if (stomp) {
				player.getBody().setLinearVelocity(player.getBody().getLinearVelocity().x, 15);
				player.stompBounce();
			}
			return Collision.ENEMY_DIE;
		}
		if (!player.isInvincible()) {
			if (player.damage() == 0) {
				player.kill();
				scene.loseLife();
			} else {
				player.flashEffect(5);
			}
		}
		return Collision.PLAYER_DIE;
	}

	/** An enemy stomped, shot or met with star power: a boss takes a hit; a projectile is destroyed and counts as an enemy killed. */
	public void killEnemy(org.andengine.c.g.a_2 enemy) {
		if (resources.killedByBulletSound != null) {
			resources.killedByBulletSound.j();
		}
		com.welbebex.adventure.adin.entity.Jumper pop = new com.welbebex.adventure.adin.entity.Jumper(enemy.T(), enemy.U(), resources.starTexture, vertexBufferObjectManager);
		d(pop);
		pop.jump(enemy.T(), enemy.U() + enemy.X() / 2);
		if (enemy instanceof com.welbebex.adventure.adin.data.profile.BossBase) {
			((com.welbebex.adventure.adin.data.profile.BossBase) enemy).destroy();
		} else if (enemy instanceof com.welbebex.adventure.adin.data.profile.ProjectileBase) {
			((com.welbebex.adventure.adin.data.profile.ProjectileBase) enemy).destroy();
			enemiesKilled++;
		}
	}

	/** The shot button: with the flower's power, a shot from the pool flies from the player's front. */
	void shoot() {
		if (!player.canShoot || player.transitioning || player.dead) {
			return;
		}
		for (Bullet bullet : bullets) {
			if (bullet.isReady() && !bullet.J()) {
				float direction = player.bk() ? -1 : 1;
				bullet.body.setTransform((player.T() + direction * 40) / 32, (player.U() - 30) / 32, 0);
				bullet.body.setActive(true);
				bullet.body.setLinearVelocity(direction * 15, -2);
				bullet.c(player.T() + direction * 40, player.U() - 30);
				bullet.d(true);
				bullet.a(new long[]{100, 100, 100, 100});
				bulletCount++;
				if (resources.shotSound != null) {
					resources.shotSound.j();
				}
				return;
			}
		}
	}

	private void createBullets() {
		bulletCount = resources.activity.getSharedPreferences("levels", Context.MODE_PRIVATE).getInt("bullets", 0);
		for (int i = 0; i < BULLETS; i++) {
			Bullet bullet = new Bullet(startX, startY, resources.flameBulletTexture, vertexBufferObjectManager, physicsWorld, BULLET_FIXTURE) {
				@Override
				public void onFrame() {
					// a shot that leaves the view is ready again
					if (body.isActive() && a(camera)) {
						body.setActive(false);
						d(false);
						reset();
					}
				}
			};
			bullets.add(bullet);
			d(bullet);
		}
	}

	public void addScore(int points) {
		totalScore += points;
		updateScoreDisplay();
	}

	public void addBonus(int bonus) {
		addScore(bonus);
	}

	/**
	 * A block appears in the level (present) or leaves it: the 2 x 2 cells of blockGrid it covers
	 * (its column and row are its map cell) hold it or not. A block that appears is attached.
	 */
	public void registerBlock(PhysicsEntity block, boolean present) {
		int column = Math.round((block.T() - block.V() / 2) / 32);
		int row = Math.round((704 - block.U() - block.X() / 2) / 32);
		for (int c = column; c < column + 2 && c < blockGrid.length; c++) {
			for (int r = row; r < row + 2 && r < blockGrid[c].length; r++) {
				blockGrid[c][r] = present ? block : null;
			}
		}
		if (present && block.getParentEntity() == null) {
			d(block);
		}
	}

	/** A broken brick's pieces fly up, spinning, and fall away. */
	public void spawnBlockDebris(float x, float y, int phase) {
		FixtureDef debris = org.andengine.d.b.a.e.a(1, 0, 0, true, CATEGORY_ITEM, (short) 0, (short) 0);
		for (int side = -1; side <= 1; side += 2) {
			com.welbebex.adventure.adin.hazard.FallingBlock piece = new com.welbebex.adventure.adin.hazard.FallingBlock(x + side * 16, y, resources.destroyBlockTexture, vertexBufferObjectManager, physicsWorld, debris) {
				@Override
				public void onTick() {
				}
			};
			piece.o(phase * 3 + 2);
			piece.p(0.5f);
			d(piece);
		}
	}

	/** A question block let out a mushroom: its bump is over, another block may be bumped. */
	public void activateMushroom() {
		bumpEnabled = true;
	}

	/** A mushroom finished rising out of its block: another block may be bumped. */
	public void onWalkerLaunched() {
		bumpEnabled = true;
	}

	/** A teleport: the contacts the player had no longer hold. */
	public void refresh() {
		footContacts = 0;
		player.clearContact();
		player.standing = false;
		bumpEnabled = true;
	}

	/** The player came out of a pipe: in a bonus area (swimming in the water one), or back in the level. */
	public void onPipeArrived() {
		inBonus = !leavingBonus;
		leavingBonus = false;
		player.swimming = inBonus && bonusType == 2;
	}

	/** The player goes down the exit pipe of a bonus area. */
	public void onPipeExit() {
		leavingBonus = true;
		player.swimming = false;
	}

	/** The down button: on a pipe, the player goes down into its bonus area. */
	void goDown() {
		if (player.transitioning || !player.standing) {
			return;
		}
		for (org.andengine.d.c.e pipe : pipes) {
			if (overlaps(pipe)) {
				bonusType = Integer.parseInt(property(pipe, "bonus"));
				player.enterPipe(Integer.parseInt(property(pipe, "dest")), Integer.parseInt(property(pipe, "left")) - 64, this,
						Integer.parseInt(property(pipe, "right")));
				return;
			}
		}
	}

	/** Whether the player's sprite overlaps a map object's rectangle. */
	boolean overlaps(org.andengine.d.c.e object) {
		float[] box = player.getSceneBounds();
		return box[0] < object.c() + object.e() && object.c() < box[2] && box[1] < 704 - object.d() && 704 - object.d() - object.f() < box[3];
	}

	static String property(org.andengine.d.c.e object, String name) {
		for (org.andengine.d.c.h property : object.g()) {
			if (property.a().equals(name)) {
				return property.b();
			}
		}
		return null;
	}

	/** Pause: the pause overlay over the level (the pause button, the back key, the activity pausing). */
	public void pause() {
		if (tornDown || finishing || overlayShown || getChildScene() != null) {
			return;
		}
		resources.paused = true;
		jumpHeld = false;
		if (music != null) {
			music.k();
		}
		hud.f(HUD_HIDDEN_Y);
		a(new PauseScene(camera, resources, vertexBufferObjectManager, this, engine, levelNumber, music), false, true, true);
	}

	/** The activity is back: a paused level stays paused, its music too, until Resume. */
	public void resume() {
		if (resources.paused && music != null) {
			music.k();
		}
	}

	/** An overlay (start banner, pause) is gone: the level runs again. */
	@Override
	public void y() {
		super.y();
		resources.paused = false;
	}

	/** The coins the level holds become the wallet. */
	public void save() {
		resources.activity.getSharedPreferences("play_games", Context.MODE_PRIVATE).edit().putInt("coinsCollectedGP", coinCount).commit();
	}

	/** What was bought in the store takes effect ("store_app_prefs"); the coins are shown. */
	public void apply() {
		SharedPreferences bought = resources.activity.getSharedPreferences("store_app_prefs", Context.MODE_PRIVATE);
		if (bought.getBoolean("mushroom", false) && player.powerLevel < 1) {
			player.usePowerUp(1);
		}
		if (bought.getBoolean("flower", false) && !player.canShoot) {
			if (player.powerLevel < 2) {
				player.usePowerUp(2);
			}
			player.onPowerUp();
		}
		if (bought.getBoolean("star", false) && !player.isStarPowered()) {
			player.startStarPower(50);
		}
		if (bought.getBoolean("hidden_block", false)) {
			for (HiddenBlock block : hiddenBlocks) {
				block.d(true);
			}
		}
		updateCoinDisplay();
	}

	/** Leaving the level: its world, scene and map textures go. */
	public void reset() {
		if (tornDown) {
			return;
		}
		tornDown = true;
		jumpHeld = false;
		for (org.andengine.a.b.a_2 track : new org.andengine.a.b.a_2[]{music, resources.world1Music, resources.castleMusic, resources.bossMusic,
				resources.cloudsBonusMusic, resources.waterBonusMusic, resources.undergroundBonusMusic, resources.starBonusMusic}) {
			if (track != null) {
				track.k();
			}
		}
		camera.a((org.andengine.b.a.a.a_2) null);
		camera.a((org.andengine.c.b_2) null);
		resources.destroyPhysicsWorld(physicsWorld);
		resources.releaseTextures(map);
		resources.clearScene(this);
		resources.setGameScene(null);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	/** The back key pauses the level. */
	@Override
	public void onBackKeyPressed() {
		pause();
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_GAME;
	}

	@Override
	public void unload() {
		reset();
	}
}
