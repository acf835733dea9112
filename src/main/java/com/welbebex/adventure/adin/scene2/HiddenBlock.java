/*
 * Turns a hidden block into a reward source once the player meets it from below. Each frame,
 * onFrame tests the player against the block and gameScene.bumpEnabled, and fires only once per
 * block. On firing it writes itself into gameScene.blockGrid, unless gameScene.oneShot is set. It
 * then reads the first effect name from blockData and spawns the matching reward: a coin, star,
 * diamond, mushroom or flower, or balloon. Every hit, whatever the reward, raises
 * hiddenBlocksFound and activates hiddenGroundBody, and in oneShot mode it ends with rise().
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

class HiddenBlock extends RisingPlatform {
	final GameScene gameScene; 
	final int column;
	final int row;
	final org.andengine.d.c.e blockData; 
	/**
	 * Set once in onFrame and never cleared in this class, so one instance gives its reward at
	 * most once.
	 */
	private boolean hit = false;
	/**
	 * When gameScene.oneShot is false, column+1 and row+1 must both be valid indexes into
	 * gameScene.blockGrid, because a hit writes the 2x2 cells starting at (column, row).
	 */
	HiddenBlock(GameScene gameScene, float pX, float pY,
			org.andengine.opengl.d.d.c pTextureRegion,
			org.andengine.opengl.e.g pVertexBufferObjectManager,
			org.andengine.d.b.a.f pPhysicsWorld,FixtureDef fd,int pColumn,int pRow,org.andengine.d.c.e pBlockData) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager, pPhysicsWorld,fd);
		this.gameScene = gameScene;
		this.column=pColumn;
		this.row=pRow;
		this.blockData=pBlockData;
	}

	@Override
	public void onFrame(){
		// Every condition must hold. hit stops this block firing twice, and clearing
		// gameScene.bumpEnabled below stops any other block reacting until bumpEnabled is set true again.
		if (!a(gameScene.camera) && gameScene.bumpEnabled && !hit && gameScene.player.a(this) && 
				gameScene.player.getBody().getLinearVelocity().y >= 0
				&& (gameScene.player.U()-gameScene.player.X()/2 + (gameScene.player.X()/3)*gameScene.player.ah()) < (U() -32)
				&& Math.abs(gameScene.player.T() - this.T()) <= 16 && !gameScene.player.dead){
			hit = true;
			gameScene.bumpEnabled = false;
			if(!gameScene.oneShot){
				// With column 3 and row 5, cells [3][5], [3][6], [4][5] and [4][6] all point at
				// this block.
				gameScene.blockGrid[column][row] = this;
				gameScene.blockGrid[column][row+1] = this;
				gameScene.blockGrid[column+1][row] = this;
				gameScene.blockGrid[column+1][row+1] = this;
				
				gameScene.registerBlock(this,true);
			}
			bi();
			this.o(this.br()-1);

			this.d(true);

			
			// Only the first effect decides the reward. With an empty list there is no reward, but
			// hiddenBlocksFound still rises and hiddenGroundBody is still activated.
			j<org.andengine.d.c.h> effects =  blockData.g();
			if(effects.size() != 0){
				if(effects.get(0).b().equals("coin")){
					gameScene.coinCount++;
					gameScene.updateCoinDisplay();
					if(gameScene.resources.hitBlockSound != null){
						gameScene.resources.hitBlockSound.j();
					}
					// The coin sound callback runs after a 0.1f delay, not at once.
					this.a(new org.andengine.b.b.d.b(0.1f, new HiddenCoinSoundCallback(this)));
					// The coin's PopUpCoin is offset from U() by half of X(), plus 20, plus half of
					// the coin texture's f().
					gameScene.d(new PopUpCoin(this.T()	,
							this.U()+this.X()/2+20+gameScene.resources.coinTexture.f()/2,
							gameScene.resources.coinTexture, 
							gameScene.vertexBufferObjectManager) );
					// Only the coin branch adds score; no other reward in this method changes it.
					gameScene.addScore(50);

				}else{
					// hitBlockSound plays for every non-coin effect, so an effect name that
					// matches no branch below still gets the sound but spawns nothing.
					if(gameScene.resources.hitBlockSound != null){
						gameScene.resources.hitBlockSound.j();
					}
					if(effects.get(0).b().equals("star")){
						if(gameScene.resources.diamondSound != null){
							gameScene.resources.diamondSound.j();
						}
						// The star, diamond and mushroom fixtures share the item category and the
						// ground|obstacle mask. They differ only in the second argument: 1 here,
						// 0.6f for the diamond and 0.0f for the mushroom.
						HiddenStarPickup star = new HiddenStarPickup(this, this.T(), this.U() + 11,gameScene.resources.bStarTexture, gameScene.vertexBufferObjectManager, gameScene.physicsWorld,org.andengine.d.b.a.e.a(0,1,0,false,GameScene.CATEGORY_ITEM,(short)(GameScene.CATEGORY_GROUND|GameScene.CATEGORY_OBSTACLE),(short)0x0));

						gameScene.entityLayer.d(star);

					}else if(effects.get(0).b().equals("diamond")){
						if(gameScene.resources.diamondSound != null){
							gameScene.resources.diamondSound.j();
						}
						HiddenDiamondPickup diamond = new HiddenDiamondPickup(this,this.T()+1,this.U()+this.X()/2+20,gameScene.resources.diamondTexture, gameScene.vertexBufferObjectManager, gameScene.physicsWorld,org.andengine.d.b.a.e.a(0,0.6f,0,false,GameScene.CATEGORY_ITEM,(short)(GameScene.CATEGORY_GROUND|GameScene.CATEGORY_OBSTACLE),(short)0x0));

						gameScene.d(diamond);

					}else if(effects.get(0).b().equals("mush") ){
						if(gameScene.resources.mushroomAppearSound != null){
							gameScene.resources.mushroomAppearSound.j();
						}
						// A mushroom appears only at powerLevel 0. At any other level a HiddenFlowerPickup
						// with flowerShotTexture appears instead.
						if(gameScene.player.powerLevel == 0){
							HiddenMushroomPickup mush = new HiddenMushroomPickup(this, this.T(), this.U()+10, gameScene.resources.mushroomTexture,
									gameScene.vertexBufferObjectManager, gameScene.physicsWorld,org.andengine.d.b.a.e.a(0,0.0f,0,false,GameScene.CATEGORY_ITEM,(short)(GameScene.CATEGORY_GROUND|GameScene.CATEGORY_OBSTACLE),(short)0x0) );
							gameScene.entityLayer.d(mush);
						}else{
							HiddenFlowerPickup energyStar = new HiddenFlowerPickup(this, this.T(), this.U() + 11,gameScene.resources.flowerShotTexture,
									gameScene.vertexBufferObjectManager);
							gameScene.entityLayer.d(energyStar);
						}
					}else if(effects.get(0).b().equals("baloon") ){
						// The balloon's second coordinate is the fixed 800, not a value taken from
						// the block.
						org.andengine.c.g.g baloon = new org.andengine.c.g.g(this.T(), 800, gameScene.resources.balloonTexture,
								gameScene.vertexBufferObjectManager);
						baloon.r(0);
						if(gameScene.resources.balloonSound != null){
							gameScene.resources.balloonSound.j();
						}

						// The balloon goes from its own U() to this block's U() + 160 over 2. For
						// a block at U() 300, the target is 460.
						baloon.a(new t(2, baloon.U(), this.U()+160, new BalloonListener(this, baloon)));
						baloon.a(new p(new ac(new ab(1, 0.95f,1.05f),  new ab(1, 1.05f,0.95f))));


						gameScene.d(baloon);
					}
				}
			}
			gameScene.hiddenBlocksFound++;
			hiddenGroundBody.setActive(true);
			// Outside oneShot mode the block stays registered in blockGrid and does not call
			// rise().
			if(gameScene.oneShot){
				rise();
			}
		}
	}
}
