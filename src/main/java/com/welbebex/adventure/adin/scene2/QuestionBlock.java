/*
 * Question block that the player can trigger once. onFrame checks contact, velocity, position and
 * alignment every frame, then gives the reward named by the b() string of the first entry in
 * block.g(): coin, star, diamond, mush or baloon. The first accepted trigger sets collected,
 * clears gameScene.bumpEnabled and ends with rise(). Spawned pickups and the balloon listener get
 * this block, so they can reach gameScene.
 */
package com.welbebex.adventure.adin.scene2;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.welbebex.adventure.adin.entity.RisingPlatform;
import com.welbebex.adventure.adin.hazard.PopUpCoin;

import org.andengine.c.b.ab;
import org.andengine.c.b.ac;
import org.andengine.c.b.p;
import org.andengine.c.b.t;
import org.andengine.d.c.j;

class QuestionBlock extends RisingPlatform
{
	
	GameScene gameScene;
	/**
	 * Its g() list supplies the reward, and only the b() string of element 0 is read.
	 */
	org.andengine.d.c.e block;
	/**
	 * Set on the first accepted trigger and never cleared here, so the block rewards at most once.
	 */
	boolean collected = false;
	
	QuestionBlock(GameScene gameScene, final float pX, final float pY,
			org.andengine.opengl.d.d.c pTextureRegion, final org.andengine.opengl.e.g pVertexBufferObject, org.andengine.d.b.a.f physicsWorld,
			FixtureDef fixtureDef, org.andengine.d.c.e block) {
		
		super(pX, pY, pTextureRegion, pVertexBufferObject, physicsWorld, fixtureDef);

		this.gameScene = gameScene;
		this.block = block;		
	}
	
	@Override
	public void onFrame()
	{
		if(!a(gameScene.camera))
		{
			// Each accepted trigger clears bumpEnabled below, so this check then skips this block
			// and any other reader until the flag is set true again.
			if(gameScene.bumpEnabled)
			{
				if (!collected) 
				{
					// Contact, a getLinearVelocity().y of zero or more, and a player U() under
					// this block's U() must all hold in the same frame.
					if(gameScene.player.a(this) && gameScene.player.getBody().getLinearVelocity().y >= 0 && gameScene.player.U() < U())
					{
						// e.g. with V() of 64, a T() difference of 31 passes and one of 32 does
						// not.
						if(Math.abs(gameScene.player.T() - T()) < V()/2)
						{
							if(gameScene.player.dead == 	false)
							{
								collected = true;
								gameScene.bumpEnabled = false;
								j<org.andengine.d.c.h> contacts = block.g();
								// An empty list still leaves collected true and still calls
								// rise(), but gives no reward.
								if(contacts.size() != 0)
								{
									if(contacts.get(0).b().equals("coin"))
									{
										gameScene.coinCount++;
										gameScene.updateCoinDisplay();
										if(gameScene.resources.hitBlockSound != null)
											gameScene.resources.hitBlockSound.j();
										a(new org.andengine.b.b.d.b(0.1f, new QuestionCoinSoundCallback(this)));
										// The coin's U() is this block's U() plus half its X(),
										// plus 20, plus half the coin texture's f(); e.g. 300, 40
										// and 32 give 356.
										gameScene.d(new PopUpCoin(this.T(), U() + X()/2 + 20 + gameScene.resources.coinTexture.f()/2, gameScene.resources.coinTexture, gameScene.vertexBufferObjectManager));
										gameScene.addScore(50);
									}
									else
									{
										// Every non-coin entry plays hitBlockSound, including a
										// string that matches none of the cases below.
										if(gameScene.resources.hitBlockSound != null)
											gameScene.resources.hitBlockSound.j();
										if(contacts.get(0).b().equals("star"))
										{
											if(gameScene.resources.diamondSound != null)
												gameScene.resources.diamondSound.j();
											// The star is attached to entityLayer, while the
											// diamond and mushroom go straight to gameScene.d.
											QuestionStarPickup o = new QuestionStarPickup(this, T() + 1, U() + 11, gameScene.resources.bStarTexture, gameScene.vertexBufferObjectManager, gameScene.physicsWorld, org.andengine.d.b.a.e.a(0, 1.0f, 0, false, GameScene.CATEGORY_ITEM, (short) (GameScene.CATEGORY_GROUND | GameScene.CATEGORY_OBSTACLE), (short) 0));
											gameScene.entityLayer.d(o);
										}
										else if(contacts.get(0).b().equals("diamond"))
										{
											if(gameScene.resources.diamondSound != null)
												gameScene.resources.diamondSound.j();
											QuestionDiamondPickup o = new QuestionDiamondPickup(this, (T() + 1), U() + X()/2 + 20, gameScene.resources.diamondTexture, gameScene.vertexBufferObjectManager, gameScene.physicsWorld, org.andengine.d.b.a.e.a(0, 0.6f, 0, false, GameScene.CATEGORY_ITEM, (short) (GameScene.CATEGORY_GROUND | GameScene.CATEGORY_OBSTACLE), (short) 0));
											gameScene.d(o);
											
										}
										else if(contacts.get(0).b().equals("mush"))
										{
											if(gameScene.resources.mushroomAppearSound != null)
												gameScene.resources.mushroomAppearSound.j();
											// At powerLevel 0 a walking mushroom appears and
											// activateMushroom() runs. Any other level gets
											// QuestionFlowerPickup instead.
											if(gameScene.player.powerLevel == 0)
											{
												QuestionMushroomPickup o = new QuestionMushroomPickup(this, T(), U() + 10, gameScene.resources.mushroomTexture, gameScene.vertexBufferObjectManager, gameScene.physicsWorld, org.andengine.d.b.a.e.a(0.0f, 0.0f, 0, false, GameScene.CATEGORY_ITEM, (short) (GameScene.CATEGORY_GROUND | GameScene.CATEGORY_OBSTACLE), (short) 0));
												o.setDirection(0);
												gameScene.d(o);
												gameScene.activateMushroom();
											}
											else
											{
												QuestionFlowerPickup o = new QuestionFlowerPickup(this, T(), U() + 11, gameScene.resources.flowerShotTexture, gameScene.vertexBufferObjectManager);
												gameScene.entityLayer.d(o);
											}
										}
										else if(contacts.get(0).b().equals("baloon"))
										{
											org.andengine.c.g.g balloon = new org.andengine.c.g.g(T(), 800, gameScene.resources.balloonTexture, gameScene.vertexBufferObjectManager);
											balloon.r(0);
											if(gameScene.resources.balloonSound != null)
												gameScene.resources.balloonSound.j();
											// t receives 2, the balloon's U() (800 from its
											// constructor) and this block's U() plus 160, with
											// QuestionBalloonListener attached.
											balloon.a(new t(2, balloon.U(), U() + 160, new QuestionBalloonListener(this, balloon)));
											balloon.a(new p(new ac(new ab(1, 0.95f, 1.05f), new ab(1, 1.05f, 0.95f))));
											gameScene.d(balloon);
										}
									}
								}
								// rise() runs for each accepted trigger, whatever the reward.
								rise();
							}
						}
					}
				}
			}
		}
	}
	
}
