/*
 * Bumpable block whose onFrame waits for the living player to strike it, then acts on the b() name
 * of the second child of pickupGroup. A coin block pays a coin per bump until CoinCooldownCallback
 * clears coinFirst, then pays one final coin and stops. Star, diamond, mush and baloon blocks
 * spawn that pickup once. With no second child, a powered player breaks the block and an unpowered
 * one only sounds it. suppressed and the scene's bumpEnabled gate every trigger.
 */
package com.welbebex.adventure.adin.scene2;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welbebex.adventure.adin.entity.ToggleGround;
import com.welbebex.adventure.adin.hazard.PopUpCoin;

import org.andengine.b.b.d.b;
import org.andengine.c.b.ab;
import org.andengine.c.b.ac;
import org.andengine.c.b.p;
import org.andengine.c.b.t;
import org.andengine.d.c.e;
import org.andengine.d.c.h;
import org.andengine.d.c.j;
import org.andengine.opengl.d.d.c;

class Brick extends ToggleGround {
	final GameScene scene;
	final e pickupGroup;
	final int column;
	final int row;
	/**
	 * Once true, no bump is handled again, and nothing in this class clears it.
	 */
	private boolean suppressed;
	/**
	 * Package-private so CoinCooldownCallback can clear it, which moves coin bumps to the
	 * final-coin branch.
	 */
	boolean coinFirst;
	private boolean coinCounted;
	private float restY;

	Brick(GameScene pScene, final float pX, final float pY, final c pTR, final org.andengine.opengl.e.g pVBO, final org.andengine.d.b.a.f pWorld, final FixtureDef pFD, final e pPickupGroup, final int pColumn, final int pRow) {
		super(pX, pY, pTR, pVBO, pWorld, pFD);
		this.suppressed = false;
		this.coinFirst = true;
		this.coinCounted = false;
		// Read after the super call; a bump is handled only while U() still equals this exact
		// value.
		restY = U();
		scene = pScene;
		pickupGroup = pPickupGroup;
		column = pColumn;
		row = pRow;
	}

	@Override
	public void onFrame() {
		// Trigger test: bumps enabled, block not suppressed and at restY, a(scene.camera) false,
		// player touching it with y velocity at least 0, player's U() below the block's, centres
		// less than half of V() apart, and player alive. For example, T() 200 with V() 64 admits a
		// player T() strictly between 168 and 232.
		if (!a(scene.camera) && scene.bumpEnabled && ((scene.player.powerLevel > 0 && !suppressed && U() == restY) || (scene.player.powerLevel == 0 && !suppressed && U() == restY)) && scene.player.a(this) && scene.player.getBody().getLinearVelocity().y >= 0.0f && scene.player.U() < U() && Math.abs(scene.player.T() - T()) < V() / 2.0f && !scene.player.dead) {
			j<h> pickups = pickupGroup.g();
			// Cleared here, so no trigger fires again until the scene sets bumpEnabled back.
			scene.bumpEnabled = false;
			// A powered hit on a block with no content breaks it further down, so it is marked
			// suppressed here.
			if (scene.player.powerLevel > 0 && pickups.size() == 1) {
				suppressed = true;
			}
			if(pickups.size() > 1) {
				if(pickups.get(1).b().equals("coin")) {
					// While coinFirst holds, every bump pays a coin and 50 points, and it places a
					// PopUpCoin at U() plus half X() plus 20 plus half the coin texture's f().
					if(coinFirst) {
						if(scene.resources.hitBlockSound != null) {
							scene.resources.hitBlockSound.j();
						}
						scene.coinCount++;
						scene.updateCoinDisplay();
						// The coin sound follows hitBlockSound by 0.1 seconds.
						a(new b(0.1f, new CoinSoundCallback(this)));
						scene.d(new PopUpCoin(this.T(), this.U() + this.X() / 2.0f + 20.0f + scene.resources.coinTexture.f() / 2.0f, scene.resources.coinTexture, scene.vertexBufferObjectManager));
						scene.addScore(50);
					} else {
						// (phase + 1) * 3 - 2 equals phase * 3 + 1, the value the non-coin branch
						// below passes to o(); phase 2 gives 7. Setting suppressed makes this the
						// last bump.
						this.o((this.phase + 1) * 3 - 2);
						suppressed = true;
						if(!coinCounted) {
							scene.coinCount++;
							scene.updateCoinDisplay();
							if (scene.resources.hitBlockSound != null) {
								scene.resources.hitBlockSound.j();
							}
							a(new b(0.1f, new LastCoinSoundCallback(this)));
							scene.d(new PopUpCoin(this.T(), this.U() + this.X() / 2.0f + 20.0f + scene.resources.coinTexture.f() / 2.0f, scene.resources.coinTexture, scene.vertexBufferObjectManager));
							scene.addScore(50);
							coinCounted = true;
						}
					}
				} else {
					if(scene.resources.hitBlockSound != null) {
						scene.resources.hitBlockSound.j();
					}
					if(pickups.get(1).b().equals("star")) {
						if(scene.resources.diamondSound != null) {
							scene.resources.diamondSound.j();
						}
						StarPickup star = new StarPickup(this, this.T() + 1.0f, this.U() + 11.0f, scene.resources.bStarTexture, scene.vertexBufferObjectManager, scene.physicsWorld, org.andengine.d.b.a.e.a(0.0f, 1.0f, 0.0f, false, GameScene.CATEGORY_ITEM, (short)(GameScene.CATEGORY_GROUND | GameScene.CATEGORY_OBSTACLE), (short)0));
						scene.entityLayer.d(star);
					} else if(pickups.get(1).b().equals("diamond")) {
						if(scene.resources.diamondSound != null) {
							scene.resources.diamondSound.j();
						}
						DiamondPickup diamond = new DiamondPickup(this, this.T() + 1.0f, this.U() + this.X() / 2.0f + 20.0f, scene.resources.diamondTexture, scene.vertexBufferObjectManager, scene.physicsWorld, org.andengine.d.b.a.e.a(0.0f, 0.6f, 0.0f, false, GameScene.CATEGORY_ITEM, (short)(GameScene.CATEGORY_GROUND | GameScene.CATEGORY_OBSTACLE), (short)0));
						scene.d(diamond);
					} else if(pickups.get(1).b().equals("mush")) {
						if(scene.resources.mushroomAppearSound != null) {
							scene.resources.mushroomAppearSound.j();
						}
						// Level 0 gets the walking mushroom; any other level gets
						// FlowerPickup.
						if(scene.player.powerLevel == 0) {
							MushroomPickup mushroom = new MushroomPickup(this, this.T(), this.U() + 10.0f, scene.resources.mushroomTexture, scene.vertexBufferObjectManager, scene.physicsWorld, org.andengine.d.b.a.e.a(0.0f, 0.0f, 0.0f, false, GameScene.CATEGORY_ITEM, (short)(GameScene.CATEGORY_GROUND | GameScene.CATEGORY_OBSTACLE), (short)0));
							scene.entityLayer.d(mushroom);
						} else {
							FlowerPickup bigMushroom = new FlowerPickup(this, this.T(), 11.0f + this.U(), scene.resources.flowerShotTexture, scene.vertexBufferObjectManager);
							scene.entityLayer.d(bigMushroom);
						}
					} else if(pickups.get(1).b().equals("baloon")) {
						// The balloon starts at U() 800, and its 2-second t modifier ends 160
						// above the block's U(). BalloonListener, passed to that modifier, hooks
						// BalloonPopCallback onto the balloon.
						final org.andengine.c.g.g balloon = new org.andengine.c.g.g(this.T(), 800.0f, scene.resources.balloonTexture, scene.vertexBufferObjectManager);
						balloon.r(0.0f);
						if(scene.resources.balloonSound != null) {
							scene.resources.balloonSound.j();
						}
						balloon.a(new t(2.0f, balloon.U(), this.U() + 160.0f, new BalloonListener(this, balloon)));
						balloon.a(new p(new ac(new ab(1.0f, 0.95f, 1.05f), new ab(1.0f, 1.05f, 0.95f))));
						scene.d(balloon);
					}
				}
			}
			// Coin blocks stay bumpable, and any other content suppresses the block for good. A
			// coin timer is added on every coin bump, but the earliest one fires 3 seconds after
			// the first coin bump and clears coinFirst.
			if (pickups.size() > 1) {
				if(pickups.get(1).b().equals("coin")) {
					setRaised(false);
					a(new b(3.0f, new CoinCooldownCallback(this)));
				} else {
					this.suppressed = true;
					setRaised(false);
					o(this.phase * 3 + 1);
				}
			} else if (this.scene.player.powerLevel > 0) {
				this.scene.bricksBroken++;
				this.scene.addScore(10);
				setRaised(true);
				if (this.scene.resources.blockDestroyedSound != null) {
					this.scene.resources.blockDestroyedSound.j();
				}
				scene.spawnBlockDebris(this.T(), this.U(), this.phase);
				scene.registerBlock(this, false);
				// Blocks enemies from walking into the gap left above the broken block
				if(this.column > 1) {
					if(scene.blockGrid[this.column - 2][this.row] == null) {
						org.andengine.d.b.a.e.a(this.scene.physicsWorld, this.T(), this.U() + this.V() / 2.0f + 16.0f, 64.0f, 32.0f, BodyDef.BodyType.StaticBody, GameScene.OBSTACLE_FIXTURE).setUserData("enemy_obstacle");
					}
				}
			} else {
				// Unpowered hit on an empty block: the block stays and can be bumped again once
				// bumpEnabled is set.
				if (this.scene.resources.hitBlockSound != null) {
					this.scene.resources.hitBlockSound.j();
				}
				setRaised(false);
			}
		}
	}
}
