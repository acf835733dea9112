/*
 * Drives a player entity backed by a Box2D dynamic body. The constructor builds the body, a foot
 * fixture and a separate line body, then registers a handler whose per-step method a adds fall
 * speed, sets damping and writes horizontal speed from the movement flags. Scene and input code
 * call the public methods, which change shared flags (moveActive, facingRight, swimming,
 * contactCount, jumpTimer, transitioning, animating); the per-step code and the animation methods
 * read those flags. Pipe, balloon, respawn and flag-pole sequences make the body kinematic or
 * inactive, chain callbacks, swap gameScene.music with previousMusic, and only at the end restore
 * the dynamic type and clear transitioning. powerLevel chooses between the small and big frame
 * arrays, fixed index values and fixture top.
 */
package com.welbebex.adventure.adin.entity;

import android.util.Log;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import org.andengine.b.b.d.b;
import org.andengine.c.b.ab;
import org.andengine.c.b.ac;
import org.andengine.c.b.s;
import org.andengine.c.b.t;

import com.welbebex.adventure.adin.resources.ResourceManager;
import com.welbebex.adventure.adin.scene2.GameScene;

/**
 * Subclasses supply onFallOut. The per-step handler calls it on every step while the fall-out
 * condition holds and neither transitioning nor dead is set.
 */
public abstract class Player extends org.andengine.c.g.a_2{

	public boolean finished=false;

	/**
	 * Set by setFacing and enableMove, and cleared by stopMoving only while health > 0. While it
	 * is set and health > 0, the per-step handler overwrites the x velocity on every step.
	 */
	private boolean moveActive=false;
	private boolean facingRight=true;
	
	private boolean speedBoosted=false;
	private boolean highJumpBoosted=false;
	
	public boolean animating=false;
	/**
	 * Within this class it is only ever assigned 0 or 1, never counted up or down. Starting a jump
	 * needs it above 0, and while swimming it chooses swimGroundSpeed over swimSpeed.
	 */
	public int contactCount=0;
	
	/**
	 * Nonzero once a jump has started. tryJump and launchJump add 1 to it, and only resetContact
	 * sets it back to 0, so tryJump starts a new jump only after a contact reset.
	 */
	private long jumpTimer=0;
	private Body lineBody;
	private org.andengine.b.a.a_2 camera;
	public org.andengine.c.d.e childSprite;

	private int health=0;
	private boolean invincible=false;
	private boolean starPowered=false;

	public boolean jumping=false;
	public boolean standing=false;
	public boolean dead=false;
	
	private int swimGroundSpeed=5;
	private int swimSpeed=8;
	/**
	 * 11 is the normal mode, 18 is sprint, and 0 is set while a power animation runs. getSpeedTier
	 * and updateAnimation compare it only against 11, so a 0 counts as tier 2 and selects the run
	 * frames.
	 */
	private int speedMode=11;
	public int powerLevel=0;
	/**
	 * While true, the constructor forces powerLevel to 2 and shrinkOnHit leaves powerLevel and the
	 * fixture unchanged, so damage keeps returning 1.
	 */
	public static boolean powerOverride = true;
	/** Opens every level on the level select, as unlock_all_levels does. */
	public static boolean debugUnlocked = false;
	/** Set by the flower: the player may shoot. */
	public boolean canShoot=false;
	
	public boolean extraFlag=false;
	
	private float scaleMid=0.75f;
	private float scaleLow=0.55f;
	private float scaleHigh=0.9f;
	
	public boolean swimming=false;
	private boolean inPipe=false;
	
	public boolean transitioning=false;
	/**
	 * Set only by the instant swimming shrink in playPowerAnim. updateAnimation clears it after
	 * restarting the swimming frames.
	 */
	private boolean pendingAnim=false;
	
	float scaleFactor=1.0f;
	
	long frameTimeIdle=60;
	/**
	 * The small arrays have 9 entries with a time on entries 1–8. The big arrays have 20 entries,
	 * zero up to index 11 and timed from 12 to 19. updateAnimation passes one of each pair to a
	 * depending on powerLevel.
	 */
	long smallIdleFrames[]={0,frameTimeIdle,frameTimeIdle,frameTimeIdle,frameTimeIdle,frameTimeIdle,frameTimeIdle,frameTimeIdle,frameTimeIdle};
	long bigIdleFrames[]={0,0,0,0,0,0,0,0,0,0,0,0,frameTimeIdle,frameTimeIdle,frameTimeIdle,frameTimeIdle,frameTimeIdle,frameTimeIdle,frameTimeIdle,frameTimeIdle};
	
	long frameTimeRun=30;
	long smallRunFrames[]={0,frameTimeRun,frameTimeRun,frameTimeRun,frameTimeRun,frameTimeRun,frameTimeRun,frameTimeRun,frameTimeRun};
	long bigRunFrames[]={0,0,0,0,0,0,0,0,0,0,0,0,frameTimeRun,frameTimeRun,frameTimeRun,frameTimeRun,frameTimeRun,frameTimeRun,frameTimeRun,frameTimeRun};
	
	long frameTimeFire=100;
	long smallShootFrames[]={0,frameTimeFire,frameTimeFire,frameTimeFire,frameTimeFire,frameTimeFire,frameTimeFire,frameTimeFire,frameTimeFire};
	long bigShootFrames[]={0,0,0,0,0,0,0,0,0,0,0,0,frameTimeFire,frameTimeFire,frameTimeFire,frameTimeFire,frameTimeFire,frameTimeFire,frameTimeFire,frameTimeFire};
	
	boolean falling=false;
	
	/**
	 * launchJump replaces it with highJumpVelocity while highJumpBoosted is set. Only
	 * setHighJump's callback puts it back to 20, so tryJump also jumps at 40 in between.
	 */
	int jumpVelocity=20;
	int glideVelocity=17;
	int highJumpVelocity=40;
	
	/**
	 * Recorded by tryJump when a jump starts. keepJumpVelocity measures U() against it.
	 */
	float jumpStartY=0;
	boolean jumpRising=false;

	public boolean stunned=false;
	/**
	 * freezeVelocity saves the body's velocity here, and unfreezeVelocity restores only its y
	 * component.
	 */
	private com.badlogic.gdx.math.Vector2 savedVelocity=new com.badlogic.gdx.math.Vector2();
	private boolean velocityFrozen=false;

	private org.andengine.d.b.a.f physicsWorld;
	private Body body;
	private Body spareBody1;
	private Body spareBody2;
	Fixture bodyFixture;
	org.andengine.d.b.a.c physicsHandler;
	
	/**
	 * Kept because rebuildFixture builds its FixtureDef from scratch and must reapply the same
	 * category and mask bits.
	 */
	private short filterMask;
	private short filterCategory;
	/**
	 * previousMusic is stored when entering a pipe or balloon ride and put back by exitPipe and
	 * respawnAt. savedMusic is stored by startStarPower only when no star is active, so a second
	 * star keeps the first saved track.
	 */
	private org.andengine.a.b.a_2 previousMusic;
	org.andengine.a.b.a_2 savedMusic;
	
	public Player(float x, float y, org.andengine.opengl.e.g vbm, final org.andengine.b.a.a_2 camera, org.andengine.d.b.a.f physicsWorld,FixtureDef bodyDef,FixtureDef lineDef,FixtureDef footDef,short filterMask,short filterCategory,int powerLevel) {
		super(x, y, ResourceManager.getInstance().playerMaxTiles, vbm);
		
		this.physicsWorld=physicsWorld;
		this.filterMask=filterMask;
		this.filterCategory=filterCategory;
		// The override replaces the powerLevel argument before it is stored and before createBody
		// reads it, which decides the fixture top.
		if (powerOverride)
			powerLevel=2;
		this.powerLevel=powerLevel;
		
		r(0f); 
		
		// Above level 0 only p is called with scaleHigh; otherwise n and o receive scaleMid and
		// scaleLow.
		if (powerLevel>0){
			p(scaleHigh);
			
		}else{
			n(scaleMid);
			o(scaleLow);
		}
		childSprite = new org.andengine.c.d.e(V()/2, X()/2-10, V()*0.5f, X()*0.7f, vbm);
		childSprite.C(0f);
		d(childSprite);
		
		// Runs after the scale calls and the powerLevel assignment, because createBody sizes its
		// polygon from V(), X() and powerLevel.
		initPhysics(camera, physicsWorld,bodyDef,lineDef,footDef);
		
		camera.a(this);

		// health must stay above 0 for stopMoving, the per-step movement, tryJump and launchJump
		// to act; kill sets it to 0.
		health=2;
		
	}
	
	public void setHealth(int newHealth){
		health=newHealth;
	}

	private void initPhysics(final org.andengine.b.a.a_2 camera,org.andengine.d.b.a.f physicsWorld,FixtureDef bodyDef,FixtureDef line,FixtureDef footDef) {
		
		this.camera=camera;
		
		// The body is built small exactly when powerLevel <= 0, so a forced level 2 gets the
		// taller fixture from the start.
		body = createBody(physicsWorld,bodyDef,powerLevel<=0);
		body.setUserData("player");
		body.setFixedRotation(true);
		
		// The first fixture is the polygon from createBody; the foot fixture is added after it, so
		// index 0 still refers to the polygon.
		body.getFixtureList().get(0).setUserData("playerBody");

		// Box2D bullet mode enables continuous collision checks, so the fast body does not tunnel
		// through thin fixtures between steps.
		body.setBullet(true);

		PolygonShape footshape = new PolygonShape();
		// The foot box has half-extents 0.606 by 0.3125, centred 1.36 below the body origin in
		// Box2D units.
		footshape.setAsBox(0.606f, 0.3125f, new com.badlogic.gdx.math.Vector2(0f, -1.36f),0f);
		footDef.shape=footshape;

		body.createFixture(footDef).setUserData("foot");
		// Box2D copies the shape into the fixture, so disposing it after createFixture releases
		// only the native shape object.
		footshape.dispose();
		
		lineBody = org.andengine.d.b.a.e.a(physicsWorld, 0f, 0f, 0f, 2000f, line);
		lineBody.setUserData("line");
		
		physicsHandler=new org.andengine.d.b.a.c(this,body, true, false) {
			@Override
			public void a(float pSecondsElapsed) {
				super.a(pSecondsElapsed);

				camera.a(0.1f);

				// Fires when U() is at or below minus half of X(). For example, with X() 128 that
				// means U() <= -64.
				if (!transitioning&&!dead&&(Player.this.U() <= (0 - Player.this.X() / 2))) {
					    onFallOut();
				} 
				
				// extra gravity while falling
				if (body.getLinearVelocity().y < 0&&body.isActive()&&body.getType()==BodyDef.BodyType.DynamicBody){
						// Zero damping while descending, plus 1.5 taken off the y velocity on each
						// call unless swimming. A body at -2 becomes -3.5 after one step. The
						// isActive and DynamicBody checks keep kinematic transitions and the
						// inactive flag-pole slide out of this.
						body.setLinearDamping(0);
						
						if (!swimming){
							body.setLinearVelocity(body.getLinearVelocity().x, body.getLinearVelocity().y-1.5f);
						}
					
				}else if (!animating){
					// Damping returns to 3 when the body is not descending, but is left alone
					// while a power animation runs.
					body.setLinearDamping(3);
				}
				
				// Resulting speeds, with the boosted value after each: plain 11 (15), sprint 18
				// (22). While swimming they are 5 (9) with contact and 8 (12) without.
				if (moveActive&&health>0){
					int boost=0;
					if (speedBoosted)
						boost=4;
					if (body.isActive()&&body.getType()==BodyDef.BodyType.DynamicBody){
						if (!facingRight){

							if (swimming){
								
								if (contactCount>0){
									
										body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(-(boost+swimGroundSpeed), body.getLinearVelocity().y));
									
								}else{
									
									body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(-(boost+swimSpeed), body.getLinearVelocity().y));
									
								}
							}else{
								// Leftward motion never moves the camera or lineBody; only the
								// rightward branch below does.
								body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(-(boost+speedMode), body.getLinearVelocity().y));
							}
							
							Player.this.j(true);

						}else{
							
							if (swimming){

								if (contactCount>0){
									
										body.setLinearVelocity(new com.badlogic.gdx.math.Vector2((boost+swimGroundSpeed), body.getLinearVelocity().y));
									
								}else{
									
									body.setLinearVelocity(new com.badlogic.gdx.math.Vector2((boost+swimSpeed), body.getLinearVelocity().y));
									
								}
							}else{
								body.setLinearVelocity(new com.badlogic.gdx.math.Vector2((boost+speedMode), body.getLinearVelocity().y));
							}
							
							// scroll the camera forward and move the left boundary line with it
							if (Player.this.T()>600){
								if (camera.c()<     Player.this.T()-600  &&   Player.this.T()<camera.d()-600 )
								{
									camera.a( Player.this.T()-600, 0F, camera.d(), camera.f());
									lineBody.setTransform( new com.badlogic.gdx.math.Vector2(( camera.c())*1/32F,  lineBody.getWorldCenter().y), 0);
								}	
							}
							
							Player.this.j(false);
						}
						
					}
				}	
			}
		};
		// detachPhysics passes this same handler object to physicsWorld.b.
		physicsWorld.a(physicsHandler);
		
	}
	
	/**
	 * Repeats the step in the per-step scroll code. exitPipe and respawnAt call it after setting
	 * the camera so lineBody follows the new camera.c().
	 */
	public void resetLineBody() {
		lineBody.setTransform( new com.badlogic.gdx.math.Vector2(( camera.c())*1/32F,  lineBody.getWorldCenter().y), 0);
	}
	
	/**
	 * Box from -0.34·width to +0.34·width, bottom at -0.9·height, top at 0 when small and
	 * 0.56·height when big. For X() 128, height is 1.8, bottom -1.62, and top 0 or 1.008.
	 */
	private Body createBody(org.andengine.d.b.a.f physicsWorld,FixtureDef fixtureDef,boolean isSmall) {

		float topFactor=0f;
		if (!isSmall)
			topFactor=0.56f;
		
		float width=V()*0.6f/32;
		float height=X()*0.45f/32;
		float top=topFactor*height+0;
		float bottom=-height*4.5f/5f;
		float left=-width*1.7f/5f;
		float right=width*1.7f/5f;
		com.badlogic.gdx.math.Vector2 contactVertices[] = new com.badlogic.gdx.math.Vector2[] {
				new com.badlogic.gdx.math.Vector2(right,bottom), new com.badlogic.gdx.math.Vector2(right, top), new com.badlogic.gdx.math.Vector2(left, top), new com.badlogic.gdx.math.Vector2(left,bottom)};

		Body body = org.andengine.d.b.a.e.a(physicsWorld,this, contactVertices, BodyDef.BodyType.DynamicBody,fixtureDef);
		
		// Stored so that rebuildFixture can destroy exactly this fixture later.
		bodyFixture = body.getFixtureList().get(0);
		
		return body;
	}
	
	public void enterSprintMode(){
		// A speedMode of 0 is left alone, so the power animation that set it can restore its own
		// saved mode when it ends.
		if (speedMode!=0){
			speedMode=18;
		}
		
		if (bh()){

			updateAnimation();
		}

	}
	
	public int getSpeedTier(){
		
		// Anything other than 11 returns 2, including the 0 used during power animations.
		return  speedMode==11?1:2;
	}
	
	public void exitSprintMode(){
		if (speedMode!=0){
			speedMode=11;
		}
		
		if (bh()){
			
			updateAnimation();
		}
	}
	
	/**
	 * Any mPowerLevel other than 1 or 2 only plays the sound. Level 2 calls playPowerAnim before
	 * powerLevel changes, so the flashing runs 5 times from a lower level and 4 times when already
	 * at 2.
	 */
	public void usePowerUp(int mPowerLevel){
		if (ResourceManager.getInstance().mushroomCatchSound!=null)
			ResourceManager.getInstance().mushroomCatchSound.j();
		
		if (mPowerLevel==1){
			// rebuildFixture(false) builds the taller fixture and plays animation 0.
			rebuildFixture(false);
			powerLevel=1;
		}else if (mPowerLevel==2){
			playPowerAnim(2);
			powerLevel=2;
		}
	}
	
	public void shrinkOnHit(int hitType){
		// Any hitType other than 1 does nothing.
		if (hitType==1){
			
			if (ResourceManager.getInstance().playerDecreaseSound!=null)
				ResourceManager.getInstance().playerDecreaseSound.j();
			if (!powerOverride){
				powerLevel=0;
				rebuildFixture(true);
			}
		}
	}
	
	public void enterPipe(final float destinationX, final float destinationY, final GameScene scene,final float newCamera){
		
		// The guard ignores a second request while any pipe, balloon or respawn sequence is
		// running.
		if(!transitioning){

			stopStarPower();
			if (ResourceManager.getInstance().pipeEnterSound!=null)
				ResourceManager.getInstance().pipeEnterSound.j();
			// Making the body kinematic takes it out of the per-step gravity and movement code,
			// since both need a DynamicBody.
			body.setType(BodyDef.BodyType.KinematicBody);
			this.setInvincible( true);
			transitioning=true;
			inPipe=true;
			int EntranceEndY=150;
			
			float EntranceFlowDuration=1.5f;
			this.a(new t(EntranceFlowDuration,  U(), U()-EntranceEndY, new org.andengine.c.b.n.a() {

	    		@Override
	    		public void a(org.andengine.e.l.i<org.andengine.c.b_2> pModifier, org.andengine.c.b_2 pItem) {

	    			// Moves the body to the sprite's T() and U() divided by 32, the same factor
	    			// used for every setTransform in this class.
	    			Player.this.body.setTransform(T()/32f, (U())/32f, 0);
	    			
	    			ResourceManager.getInstance().gameScene.refresh();
	    			
	    				b timer=new b(0.3f, new org.andengine.b.b.d.a() {
							
							@Override
							public void a(b pTimerHandler) {
								
								ResourceManager.getInstance().gameScene.bonusBackdrop.d(true);
								previousMusic=ResourceManager.getInstance().gameScene.music;
								if (ResourceManager.getInstance().gameScene.music!=null)
							    	 ResourceManager.getInstance().gameScene.music.k();
								
								// For a bonusType other than 0 or 2, music keeps the track that k
								// was just called on.
								if (scene.bonusType==0){
									ResourceManager.getInstance().gameScene.music=ResourceManager.getInstance().undergroundBonusMusic;
								}else if (scene.bonusType==2){
									ResourceManager.getInstance().gameScene.music=ResourceManager.getInstance().waterBonusMusic;
								}

								if (ResourceManager.getInstance().gameScene.music!=null)
									 ResourceManager.getInstance().gameScene.music.a(0);
								
								// Checked when the callback runs, so a death during the entry
								// still suppresses playback.
								if(!dead){
									if (ResourceManager.getInstance().gameScene.music!=null)
										ResourceManager.getInstance().gameScene.music.j();

								}
								     
								// The body becomes dynamic again before it is placed at the
								// destination, and transitioning is cleared only after
								// onPipeArrived.
								Player.this.body.setType(BodyDef.BodyType.DynamicBody);
								 Log.e("", destinationY+" "+ newCamera);
								 camera.a(destinationY+64, 0F, newCamera, camera.f());
		   	    		         Log.e("aa",""+destinationX);
		   	    		         Player.this.body.setTransform(destinationX/32f, 23.4375f, 0);
		   	    		         
		   	    		         scene.onPipeArrived();
		   	    		      transitioning=false;
		   	    		         if (swimming){
		   	    		        	updateMoveAnim();
		   	    		        		}else{
		   	    		        			
		   	    		        			// When not swimming, contactCount is forced to 1 so the
		   	    		        			// player counts as in contact on arrival.
		   	    		        			contactCount=1;
		   	    		        			
		   	    		        			updateMoveAnim();

		   	    		        	}
		   	    		         // Invincibility stays on until the very end of the sequence.
		   	    		         setInvincible(false);
							}
						});
			    			
			    			Player.this.a(timer);
	    			
	    		}

	    		@Override
	    		public void b(org.andengine.e.l.i<org.andengine.c.b_2> pModifier, org.andengine.c.b_2 pItem) {

					// stompBounce changes the frame only when contactCount > 0.
					Player.this.stompBounce();
	    			
	    		}

	    	}));
		}
		
	}
	public void exitPipe(final float destinationX, final float destinationY, final float newCamera,final GameScene scene){
		
		if(!transitioning){
			if (ResourceManager.getInstance().pipeEnterSound!=null)
				ResourceManager.getInstance().pipeEnterSound.j();
			// Unlike enterPipe, this also stops horizontal motion before the body turns kinematic.
			body.setType(BodyDef.BodyType.KinematicBody);
			stopMoving();
			stompBounce();
			transitioning=true;
			this.setInvincible( true);
			
			int EntranceEndY=150;
			final float EntranceFlowDuration=1.5f;
			
			Log.e("aa","exiting");
			// The scene is notified as soon as the exit begins, not when the body arrives.
			scene.onPipeExit();
			
			this.a(new t(EntranceFlowDuration,  U(), U()-EntranceEndY, new org.andengine.c.b.n.a() {

	    		@Override
	    		public void a(org.andengine.e.l.i<org.andengine.c.b_2> pModifier, org.andengine.c.b_2 pItem) {
	    			
	    			 if (ResourceManager.getInstance().gameScene.music!=null)
	    			    	ResourceManager.getInstance().gameScene.music.k();

	    		     // A null previousMusic, meaning no earlier pipe or balloon ride stored one,
	    		     // leaves music null and the checks below skip playback.
	    		     ResourceManager.getInstance().gameScene.music=previousMusic;
	    		     
	    		     if (ResourceManager.getInstance().gameScene.music!=null)
	    				 ResourceManager.getInstance().gameScene.music.a(0);
	    			
	    			if(!dead){
	    				if (ResourceManager.getInstance().gameScene.music!=null)
	    					ResourceManager.getInstance().gameScene.music.j();

	    			}
	    			Player.this.body.setTransform(Player.this.T()/32f, (Player.this.U())/32f, 0);
	    			 ResourceManager.getInstance().gameScene.refresh();
	    			 b timer=new b(0.3f, new org.andengine.b.b.d.a() {
							
							@Override
							public void a(b pTimerHandler) {
								Player.this.body.setTransform(destinationX/32f, destinationY/32f, 0);
								camera.a( destinationX-600, 0F, newCamera, camera.f());
								resetLineBody();
								
								// The second movement runs from 572-destinationY to
								// 764-destinationY; for destinationY 200 that is 372 to 564.
								Player.this.a(new t(EntranceFlowDuration, 572-destinationY, 704-destinationY+60, new org.andengine.c.b.n.a() {

									@Override
									public void a(org.andengine.e.l.i<org.andengine.c.b_2> pModifier, org.andengine.c.b_2 pItem) {
										
										ResourceManager.getInstance().gameScene.bonusBackdrop.d(false);
										// Only x comes from destinationX; y is taken from the
										// sprite's final U().
										Player.this.body.setTransform(destinationX/32f, Player.this.U()/32f, 0);
										Player.this.body.setType(BodyDef.BodyType.DynamicBody);
										
										scene.onPipeArrived();
										
										setInvincible( false);
										inPipe=false;
										transitioning=false;
										contactCount=1;
										resetIdleAnim();
										setInvincible( false);
										// Finishing a pipe exit marks
										// gameScene.levelFlags.completed.
										ResourceManager.getInstance().gameScene.levelFlags.completed=true;
										
									}

									@Override
									public void b(org.andengine.e.l.i<org.andengine.c.b_2> pModifier, org.andengine.c.b_2 pItem) {

										resetIdleAnim();

									}

								}));
								
							}
						});
	    			
	    			Player.this.a(timer);

	    		}

	    		@Override
	    		public void b(org.andengine.e.l.i<org.andengine.c.b_2> pModifier, org.andengine.c.b_2 pItem) {

					Player.this.stompBounce();
	    			
	    		}

	    	}));
		}
		
	}
	
	/**
	 * Unlike the pipe methods, this has no transitioning guard. previousMusic stays null until a
	 * pipe or balloon ride stores it; in that case music becomes null and the null checks skip
	 * playback.
	 */
	public void respawnAt(final float destinationX, final float destinationY, final float newCamera){
		
			transitioning=true;
			
			 Player.this.body.setTransform(T()/32f, U()/32f, 0);
			 ResourceManager.getInstance().gameScene.refresh();
    			b timer=new b(0.3f, new org.andengine.b.b.d.a() {
						
						@Override
						public void a(b pTimerHandler) {
                            ResourceManager.getInstance().gameScene.bonusBackdrop.d(false);
							Player.this.body.setTransform(destinationX/32f, destinationY/32f, 0);
								stopMoving();
								// stopMoving zeroes only x and only while health > 0, so this line
								// also clears y and covers a dead player.
								Player.this.body.setLinearVelocity(0f,0f);
							
							 if (ResourceManager.getInstance().gameScene.music!=null)
					    			    	ResourceManager.getInstance().gameScene.music.k();

							 ResourceManager.getInstance().gameScene.music=previousMusic;
					    		     
							 if (ResourceManager.getInstance().gameScene.music!=null)
					    				 ResourceManager.getInstance().gameScene.music.a(0);
							
					    			if(!dead){
					    				if (ResourceManager.getInstance().gameScene.music!=null)
					    					ResourceManager.getInstance().gameScene.music.j();

					    			}
							camera.a( destinationX-600, 0F, newCamera, camera.f());
							resetLineBody();
							
							transitioning=false;
							// Counting as in contact after the move allows the next tryJump once
							// jumpTimer is 0 again.
							contactCount=1;
							
						}
					});
    			
    			a(timer);
	}
	public void detachPhysics(){
		physicsWorld.b(physicsHandler);
	}
	/**
	 * Takes the player out of play: the body is deactivated, so the per-step handler's gravity and
	 * movement checks fail.
	 */
	public void slideDownFlagPole(final float poleBottomY,final GameScene scene){
		stopStarPower();
		
		camera.a((org.andengine.b.a.a.a_2) null);
		// With falling set, updateAnimation always picks the idle arrays.
		falling=true;
		stopMoving();
		body.setActive(false);
		// Moves at 300 per second, e.g. U() 900 to poleBottomY 300 takes 2 s.
		float duration=(U()-poleBottomY)/300;
		Log.e("aa",poleBottomY+" "+U());
		this.a(new t(duration,  U(),poleBottomY , new org.andengine.c.b.n.a() {

			@Override
			public void a(org.andengine.e.l.i<org.andengine.c.b_2> pModifier, org.andengine.c.b_2 pItem) {
				
						contactCount=1;
						updateAnimation();
						
						 // The final sideways shift is 431, or 423 when powerLevel < 1.
						 float endX=431;
						 if (powerLevel<1){
							 endX=423;
						 }
			    		if (ResourceManager.getInstance().levelClearSound!=null)
			    		ResourceManager.getInstance().levelClearSound.j();
			    		Player.this.a(new s(1f, T(), endX+T(), new org.andengine.c.b.n.a(){

			    		@Override
			    		public void a(org.andengine.e.l.i<org.andengine.c.b_2> pModifier, org.andengine.c.b_2 pItem) {
			    			Player.this.a(new org.andengine.c.b.a(1.5F, 1.0F, 0.0F));
			    			bi();
			    			resetIdleAnim();
							
							b timer=new b(1.5f, new org.andengine.b.b.d.a() {
								
								@Override
								public void a(b pTimerHandler) {
									
									// Called at the end of the last step of the chain, so the
									// scene's handler runs after the sideways move.
									scene.onFallComplete();
									
								}
							});
			    			
			    			Player.this.a(timer);
			    		}

			    		@Override
			    		public void b(org.andengine.e.l.i<org.andengine.c.b_2> pModifier, org.andengine.c.b_2 pItem) {
			    		
			    		}}));
	
			}

			@Override
			public void b(org.andengine.e.l.i<org.andengine.c.b_2> pModifier, org.andengine.c.b_2 pItem) {
				
			}
			
		}));
	}
	
	public void rideBalloon(final org.andengine.c.g.g balloon,final float duration,final float landingX,final float landingY,final float boundsMinX,final float boundsMaxX){
		
		// Star power is ended first, so its music restore cannot overwrite the bonus track chosen
		// below.
		stopStarPower();
		setInvincible( true);
		if (ResourceManager.getInstance().balloonSound!=null)
				ResourceManager.getInstance().balloonSound.j();
		transitioning=true;
		inPipe=true;
		body.setType(BodyDef.BodyType.KinematicBody);
		stopMoving();
		
		float riderX=0;
		float riderY=0;
		
		// Small and big sprites use different offsets from the balloon: -29/+37 versus -31/+16.
		if (powerLevel<1){
			riderX=balloon.T()-(29f);
			riderY=balloon.U()-X()/2+37f;
		}else{
			riderX=balloon.T()-(31f);
			riderY=balloon.U()-X()/2+16f;
		}
		body.setTransform(riderX/32f, riderY/32f, 0);
		// The sprite and the body get the same rider position, the body divided by 32, so neither
		// one lags the other.
		f(riderY);
		e(riderX);
		j(false);
		// Example: balloon.U() 500 and U() 450 give 900-50 = 850 as the end value.
		float topY=900-(balloon.U()-U());
		this.a(new t(duration,  U(), topY, new org.andengine.c.b.n.a() {

			@Override
			public void a(org.andengine.e.l.i<org.andengine.c.b_2> pModifier, org.andengine.c.b_2 pItem) {
				
				body.setTransform(Player.this.T()/32f, (Player.this.U())/32f, 0);
	    			 ResourceManager.getInstance().gameScene.refresh();
	    			 b timer=new b(0.3f, new org.andengine.b.b.d.a() {
							
							@Override
							public void a(b pTimerHandler) {
								previousMusic=ResourceManager.getInstance().gameScene.music;
								if (ResourceManager.getInstance().gameScene.music!=null)
									 ResourceManager.getInstance().gameScene.music.k();
								// previousMusic keeps the old track so exitPipe or respawnAt can
								// restore it after the ride.
								ResourceManager.getInstance().gameScene.music=ResourceManager.getInstance().cloudsBonusMusic;
								if (ResourceManager.getInstance().gameScene.music!=null)
									 ResourceManager.getInstance().gameScene.music.a(0);
								
								if(!dead){
									if (ResourceManager.getInstance().gameScene.music!=null)
										ResourceManager.getInstance().gameScene.music.j();

								}
								ResourceManager.getInstance().gameScene.bonusBackdrop.d(true);
								Player.this.body.setTransform(landingX/32f, landingY/32f, 0);
								Player.this.body.setType(BodyDef.BodyType.DynamicBody);
									Log.e("a",boundsMinX+"  "+boundsMaxX);
								   // The camera uses the given bounds, with 64 added to
								   // boundsMinX.
								   camera.a( boundsMinX+64, 0F, boundsMaxX, camera.f());
								   
								    inPipe=false;
								    transitioning=false;
									setInvincible(false);
							}
						});
			    			
			    			Player.this.a(timer);
	
			}

			@Override
			public void b(org.andengine.e.l.i<org.andengine.c.b_2> pModifier, org.andengine.c.b_2 pItem) {
				updateMoveAnim();

			}
			
		}));
	}
	
	public void rebuildFixture(final boolean small){
		
			// The old fixture is destroyed first. The foot fixture and the body itself stay
			// untouched.
			body.destroyFixture(bodyFixture);
		
		float topFactor=0;
		
		if (small){
			playPowerAnim(1);
		}else{
			topFactor=0.56f;
			playPowerAnim(0);
		}
		
			float width=V()*0.6f/32;
			float height=X()*0.45f/32;
			float top=topFactor*height+0;
			// The bottom is at -0.98·height, a little lower than createBody's -0.9·height.
			float bottom=-height*4.9f/5f;
			float left=-width*1.7f/5f;
			float right=width*1.7f/5f;
			
			com.badlogic.gdx.math.Vector2 contactVertices[] = new com.badlogic.gdx.math.Vector2[] { new com.badlogic.gdx.math.Vector2(right,bottom), new com.badlogic.gdx.math.Vector2(right, top), new com.badlogic.gdx.math.Vector2(left, top), new com.badlogic.gdx.math.Vector2(left,bottom)};

		PolygonShape playerShape = new PolygonShape();
		playerShape.set(contactVertices);

		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = playerShape;
			
			// Restores the collision filter that the constructor's fixture used, since a new
			// FixtureDef starts without it.
			fixtureDef.filter.categoryBits = filterCategory;
			fixtureDef.filter.maskBits = filterMask;
			fixtureDef.isSensor = false;
			fixtureDef.friction = 1.0f;
			fixtureDef.restitution=0.0f;
			
			bodyFixture=body.createFixture(fixtureDef);
			bodyFixture.setUserData("playerBody");

			playerShape.dispose();
	}
	
	private void freezeVelocity(){
		velocityFrozen=true;
		// The velocity is copied into a new Vector2, so later reads of the body's velocity do not
		// change the saved value.
		savedVelocity=new com.badlogic.gdx.math.Vector2(body.getLinearVelocity());
		body.setType(BodyDef.BodyType.KinematicBody);
		body.setLinearVelocity(0f,0f);
		
	}
	
	private void unfreezeVelocity(){
		// Only the vertical speed comes back; x starts at 0 and the per-step handler sets it again
		// while moveActive is set.
		body.setLinearVelocity(0f,savedVelocity.y);
		body.setType(BodyDef.BodyType.DynamicBody);
		velocityFrozen=false;
		
	}
	
	public void playPowerAnim(final int type){
	    // animating stops the per-step damping reset and sends updateAnimation to its
	    // swimming-only branch until a callback clears it.
	    animating=true;
	    
	    setInvincible( true);
	    
	    if (type==0){
	    	
			Player.this.a(new org.andengine.c.b.p(new ac(new ab(0.06f, scaleHigh,scaleMid,scaleHigh,scaleLow),new ab(0.06f,  scaleMid,scaleHigh,scaleLow,scaleHigh)), 3, new org.andengine.c.b.n.a() {
				// Captured when playPowerAnim is called, before b() sets speedMode to 0. It is 0
				// while another animation runs; that one puts the mode back.
				int savedMode=speedMode; 

		    		@Override
		    		public void a(org.andengine.e.l.i<org.andengine.c.b_2> pModifier, org.andengine.c.b_2 pItem) {
		    			if (velocityFrozen){
		    				
		    				unfreezeVelocity();
		    			}
		    			if (savedMode!=0) speedMode=savedMode;
				        animating=false;
				        if (bq()!=9&&bq()!=20){
		    				if (moveActive)
		    					updateAnimation();
		    			}
		    		}

		    		@Override
		    		public void b(org.andengine.e.l.i<org.andengine.c.b_2> pModifier, org.andengine.c.b_2 pItem) {
		    			// Zeroing speedMode makes the per-step x velocity 0 (plus any boost) while
		    			// the animation runs.
		    			speedMode=0;
		    			
					    	Log.e("",""+body.getLinearVelocity().y);
		    			// 9 and 20 are the values launchJump and updateMoveAnim pass to n and o.
		    			// With those the velocity is frozen; otherwise bq() is passed to n.
		    			if (bq()!=9&&bq()!=20){
		    				n(bq());
		    			}else{
		    				
		    				freezeVelocity();
		    			}
		    		}

		    		}));
	    }else if (type==1){
	    	
	    	// With no contact while swimming the squash animation is skipped and scaleMid/scaleLow
	    	// are applied at once. pendingAnim makes updateAnimation restart the swimming frames even
	    	// while some are running.
	    	if (swimming&&contactCount<=0){
	    		n(scaleMid);
	    		o(scaleLow);
	    		pendingAnim=true;
	    		updateAnimation();
			    animating=false;
	    		
	    	}else{
	    	
				Player.this.a(new org.andengine.c.b.p(new ac(new ab(0.06f,  scaleMid,scaleHigh,scaleLow,scaleHigh),new ab(0.06f, scaleHigh,scaleMid,scaleHigh,scaleLow)), 3, new org.andengine.c.b.n.a() {
				
				int savedMode=speedMode; 

			    		@Override
			    		public void a(org.andengine.e.l.i<org.andengine.c.b_2> pModifier, org.andengine.c.b_2 pItem) {
			    			if (velocityFrozen){
			    				
			    				unfreezeVelocity();
			    			}
			    			if (savedMode!=0) speedMode=savedMode;
			    			animating=false;
			    			if (bq()!=9&&bq()!=20){
			    				if (moveActive)
			    					updateAnimation();
			    			}
			    		}

			    		@Override
			    		public void b(org.andengine.e.l.i<org.andengine.c.b_2> pModifier, org.andengine.c.b_2 pItem) {
			    			speedMode=0;
			    			
			    			// Maps bq() onto 0–10: 20 gives 9 and 11 gives 0, the values the small
			    			// branches elsewhere use.
			    			o(bq()%11);
				    	     
						    Log.e("",""+body.getLinearVelocity().y);
			    			if (bq()!=9&&bq()!=20){
			    				n(bq());
			    			}else{
			    				
			    				freezeVelocity();
			    			}
			    		}

			    	}));
	    	}
	    
	    }else if (type==2){
	    	// The count passed to p is 5, or 4 when powerLevel is already 2.
	    	int duration=5;
	    	
	    	if (powerLevel==2)
	    		duration=4;
	    		Player.this.a(new org.andengine.c.b.p(new org.andengine.c.b.f(0.1f,new org.andengine.c.b.n.a() {
					
		    		@Override
		    		public void a(org.andengine.e.l.i<org.andengine.c.b_2> pModifier, org.andengine.c.b_2 pItem) {
		    			
		    		}

					@Override
					public void b(org.andengine.e.l.i<org.andengine.c.b_2> pModifier, org.andengine.c.b_2 pItem) {
		    			// toggle between the small and big tile sets
		    			o((bq()+11)%22);
		    		}

		    	}),duration,new org.andengine.c.b.n.a(){
			
			int savedMode=speedMode; 

	    		@Override
	    		public void a(org.andengine.e.l.i<org.andengine.c.b_2> pModifier, org.andengine.c.b_2 pItem) {
	    			if (velocityFrozen){
	    				
	    				unfreezeVelocity();
	    			}
	    			if (savedMode!=0) speedMode=savedMode;
	    			
	    			animating=false;
	    			
	    			if (bq()!=9&&bq()!=20){
	    				if (moveActive)
	    					updateAnimation();
	    			}
	    			
	    		}

	    		@Override
	    		public void b(org.andengine.e.l.i<org.andengine.c.b_2> pModifier, org.andengine.c.b_2 pItem) {
	    			speedMode=0;
	    			
				    	Log.e("",""+body.getLinearVelocity().y);
	    			if (bq()!=9&&bq()!=20){
	    				n(bq());
	    			}else{
	    				
	    				freezeVelocity();
	    			}
	    		}

	    	}));
	    	
	    }
	    
	    // Every animation type, including the instant swimming shrink, gets this handler, whose
	    // callback clears invincible.
	    b animDone=new b(1f, new org.andengine.b.b.d.a() {
		
		@Override
		public void a(b pTimerHandler) {
			
			Player.this.setInvincible( false);
			
		}
	});
	
	Player.this.a(animDone);
	   
	}
	
	public void onFalling(){
		
		// The sound plays only while the body is moving downward.
		if (body.getLinearVelocity().y<0){
			if (ResourceManager.getInstance().boss2GroundSound!=null)
				ResourceManager.getInstance().boss2GroundSound.j();
		}
	}
	
	public void setFacing(boolean mFacingRight ){
		facingRight=mFacingRight;
		// Choosing a direction also turns movement on, so input code does not need to call
		// enableMove.
		moveActive=true;
	}
	public boolean isMoveEnabled(){
		return moveActive;
	}
	public void stopMoving() {
		// With health at 0 the call does nothing, and moveActive stays as it was.
		if (health>0){
			moveActive=false;
			if (standing){
					if (powerLevel==2){
						n(11);
					}else{
						n(0);
					}
				}
			
			body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(0, body.getLinearVelocity().y));
		}
	}
	
	public void enableMove() {
		
		moveActive=true;
		
	}
	
	public void startSkid(){
		// While swimming this needs exactly one contact; higher counts skip the skid.
		if (!swimming||contactCount==1){
			// The value is captured before the skid frame is set, so the callback can tell whether
			// the player was already skidding.
			final int savedState=bq();
		    bi();
			    if (powerLevel==2){
					o(21);
				}else{
					o(10);
				}
		    b timer=new b(0.16f, new org.andengine.b.b.d.a() {
				
				@Override
				public void a(b pTimerHandler) {
					
					// Still sliding: updateAnimation on level ground, updateMoveAnim when y
					// velocity is nonzero.
					if (body.getLinearVelocity().x!=0){
						if (body.getLinearVelocity().y==0){
							updateAnimation();
						}else{
							updateMoveAnim();
						}
						
					}else{
						// Stopped: a captured skid value (21 or 10) or a zero y velocity gives the
						// idle value; otherwise the captured value is put back.
						if (savedState==21||savedState==10){
				    		if (powerLevel==2){
								o(11);
							}else{
								o(0);
							}
						}else{
							if (body.getLinearVelocity().y==0){
					    		if (powerLevel==2){
									o(11);
								}else{
									o(0);
								}
							}else{
								o(savedState);
							}
						}
					}
					
				}
			});

			a(timer);
		}
		
	}
		
	public void updateAnimation(){
		// With no contact, at 0 health or while animating, only swimming gets frames here. They
		// are not restarted while running unless pendingAnim is set.
		if (contactCount<1||health<=0||animating){
			if (swimming){
					if (powerLevel==2){
						
						// Four frames of 120 each over indices 28–31 for big and 24–27 for small.
						long[] frames={120,120,120,120};
						
						if (!bh()||pendingAnim){
							
							a(frames,28,31,false);
							pendingAnim=false;
							
						}
					}else{
						long[] frames={120,120,120,120};
						
						if (!bh()||pendingAnim){
							
							a(frames,24,27,false);
							pendingAnim=false;
							
						}
					}
			}
		}else{
			// Swimming with contact reuses the shoot timing arrays.
			if (swimming){
				if (powerLevel==2){
					
					a(bigShootFrames);
				}else{
					a(smallShootFrames);
					
				}
			}else{
					if (powerLevel==2){
						// Any speedMode other than 11 (sprint 18 or 0 during power animations)
						// gives run frames unless falling is set.
						if (speedMode!=11&&!falling){
							a(bigRunFrames);
						}else{
							a(bigIdleFrames);
						}
						
					}else{
						if (speedMode!=11&&!falling){
							a(smallRunFrames);
						}else{
							a(smallIdleFrames);
						}
						
					}

				}	
			}
			
		}

	public void updateShootAnim() {
		if (swimming){
				if (powerLevel==2){
					
					// Same frames as the swimming branch of updateAnimation, but with true as the
					// last argument and no pendingAnim override.
					long[] frames={120,120,120,120};
					
					if (!bh()){
						
						a(frames,28,31,true);
						
					}
				}else{
					long[] frames={120,120,120,120};
					
					if (!bh()){
						
						a(frames,24,27,true);
						
					}
				}
			
		}else if (body.getType()==BodyDef.BodyType.DynamicBody){
			
			if (powerLevel==2){
				o(20);
			}else{
				o(9);
			}
		}
		
	}
	
	/**
	 * Returns false while swimming, when a rise is cut short, and when a new jump starts. It returns
	 * true only when a jump is already under way (jumpTimer > 0).
	 */
	public boolean tryJump(int sound){
		boolean jumpUnderWay = false;
		if (swimming){
				
				// The bubble starts V()/3 to one side of T(); bk() picks the side.
				float bubbleX=T()+V()/3F;
				
				if (bk()){	
					bubbleX=T()-V()/3F;
				}
				
				final org.andengine.c.g.g bubble=new org.andengine.c.g.g(bubbleX, U()+X(), ResourceManager.getInstance().swimBubbleTexture, ResourceManager.getInstance().vertexBufferObjectManager);
				bubble.e(true);
				bubble.a(new t(2.0F,  U(), U()+600, new org.andengine.c.b.n.a(){

					@Override
					public void a(org.andengine.e.l.i<org.andengine.c.b_2> pModifier, org.andengine.c.b_2 pItem) {

						bubble.d(false);
					}

					@Override
					public void b(org.andengine.e.l.i<org.andengine.c.b_2> pModifier, org.andengine.c.b_2 pItem) {

					}

				}));
				bubble.p(0.9f);
				
				ResourceManager.getInstance().gameScene.d(bubble);
				
				// Swimming needs no contact, and each call sets the y velocity to glideVelocity
				// (17).
				body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(body.getLinearVelocity().x, glideVelocity));
				updateShootAnim();
				if (ResourceManager.getInstance().jumpWaterSound!=null)
					ResourceManager.getInstance().jumpWaterSound.j();
		}else{
			// Airborne during an active jump: the rise is cut, so keepJumpVelocity stops
			// re-applying the jump speed.
			if (contactCount<1&&jumpTimer>0){
				
				jumpRising=false;
			}else if (!(jumpTimer==0&&contactCount>0&&health>0)){
				jumpUnderWay = jumpTimer>0;
				
			}else{
				
				jumpStartY=U();
				jumping=true;

				body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(body.getLinearVelocity().x, jumpVelocity));
				jumpTimer+=1;
				jumpRising=true;
				// Only sound value 1 plays the jump sound.
				if (sound==1){
					if (ResourceManager.getInstance().jumpSound!=null)
						ResourceManager.getInstance().jumpSound.j();
				}
				
			}
		}
		
		return jumpUnderWay;
	}
	
	public void keepJumpVelocity(){
		
		if (!swimming){
			if (!animating&&!velocityFrozen&&jumpRising){
				// Example: jumpStartY 300 and U() 400 keep the speed (difference 100 < 163); at
				// U() 470 it stops. It also stops once y velocity drops to 3 or below.
				if ((U()-jumpStartY)<(163) &&body.getLinearVelocity().y>3){
					body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(body.getLinearVelocity().x, jumpVelocity));
				}
			}
		}
	}
	
	public void launchJump(){
		// Blocked at 0 health and during star power.
		if (!(health>0&&!starPowered))
			return;
		jumpTimer+=1;
		// Clearing jumpRising means keepJumpVelocity never extends this launch.
		jumpRising=false;
		if (highJumpBoosted)
			jumpVelocity=highJumpVelocity;
		
    	body.setLinearVelocity(new com.badlogic.gdx.math.Vector2(body.getLinearVelocity().x, jumpVelocity));
    	if (powerLevel==2){
    		n(20);
		}else{
			n(9);
			
		}
	}
	
	public void stompBounce(){
		Log.e("aa","foot "+this.contactCount);
		// Without contact the call only logs.
		if (contactCount>0){
			
			if (powerLevel==2){
				o(33);
			}else{
				o(32);
			}
		}
		
	}

	public void resetContact(){
		
		contactCount=1;
		// Both values together allow the next tryJump to start a jump.
		jumpTimer=0;
		
	}
	public void clearContact(){
		
		contactCount=0;
		
		if (contactCount<0){
			contactCount=0;
		}
		
	}

		public boolean hasMoveFlag(){
		
			return moveActive;
			
		}
		
		/**
		 * 11 for powerLevel 2 and 0 otherwise, the same pair stopMoving and startSkid use.
		 */
		public void resetIdleAnim(){

			if (powerLevel==2){
				o(11);
			}else{
				o(0);
			}
		
		}
		public void updateMoveAnim(){
			
			if (!swimming){
				// Kinematic transitions keep their current frame, since only a DynamicBody changes
				// it.
				if (body.getType()==BodyDef.BodyType.DynamicBody){
					if (powerLevel==2){
						o(20);
					}else{
						o(9);
					}
				}
			}else{
				if (body.getType()==BodyDef.BodyType.DynamicBody){
					updateShootAnim();
				}
				
			}
			
		}
		
		public void setSpeedBoost() {
			speedBoosted=true;
			// Each call registers its own handler, and whichever callback runs first clears
			// speedBoosted for all of them.
			b timer=new b(15f, new org.andengine.b.b.d.a() {
				
				@Override
				public void a(b pTimerHandler) {
					speedBoosted=false;
				}
			});
			
			a(timer);
			
		}
		
		public void setHighJump() {
			highJumpBoosted=true;
			b timer=new b(15f, new org.andengine.b.b.d.a() {
				
				@Override
				public void a(b pTimerHandler) {
					highJumpBoosted=false;
					// Resetting jumpVelocity here undoes the 40 that launchJump set during the
					// boost.
					jumpVelocity=20;
				}
			});
			
			a(timer);
			
		}

		public void restoreDynamic() {
			body.setType(BodyDef.BodyType.DynamicBody);
			
		}

		public Body getBody() {
			return body;
		}

		public void kill() {
			// dead stops the fall-out check and suppresses music playback in the transition
			// callbacks; health 0 blocks movement and jumps.
			health=0;
			dead=true;
		}
		public abstract void onFallOut();

		/**
		 * Returns 1 when the hit was absorbed by a power level above 0, and 0 for a small player.
		 * With powerOverride on, powerLevel stays 2, so every call returns 1.
		 */
		public int damage() {
			int result=1;
			if (powerLevel>0){
				shrinkOnHit(1);
			}else{
				result=0;
			}
			return result;

		}

		public int incrementHealth() {
			health+=1;
			
			return health;
		}

		public int getHealth() {
			return health;
		}

		/** The lives left, kept in ResourceManager.lives across the level's restarts. */
		public int getLivesLeft() {
			return ResourceManager.getInstance().lives;
		}

		/** The flower's power: from now on the player may shoot. */
		public void onPowerUp() {
			canShoot=true;
		}

		/** The level is won: the player stays still for the results. */
		public void setFinished(boolean mFinished) {
			finished=mFinished;
		}

		public boolean isInvincible() {
			return invincible;
		}

		public void flashEffect(int flashes) {
			// Stays set until the a callback runs. setInvincible or stopStarPower can clear it
			// earlier.
			invincible=true;
			
			Player.this.a(new org.andengine.c.b.p(new ac(new org.andengine.c.b.a(0.1f, 1.0f,0.0f),new org.andengine.c.b.a(0.1f, 0.0f,1.0f)),flashes, new org.andengine.c.b.n.a() {

	    		@Override
	    		public void a(org.andengine.e.l.i<org.andengine.c.b_2> pModifier, org.andengine.c.b_2 pItem) {
	    		
	    			invincible=false;
	    		
	    		}

				@Override
				public void b(org.andengine.e.l.i<org.andengine.c.b_2> pModifier, org.andengine.c.b_2 pItem) {
	    			
	    		}

	    		}));
			
		}

		public void startStarPower(int flashes) {
			
			// savedMusic is captured only on the first star, so restarting star power still
			// restores the original track.
			if (!starPowered)
				savedMusic=ResourceManager.getInstance().gameScene.music;
			
			if (ResourceManager.getInstance().gameScene.music!=null)
				 ResourceManager.getInstance().gameScene.music.k();
			ResourceManager.getInstance().gameScene.music=ResourceManager.getInstance().starBonusMusic;
			if (ResourceManager.getInstance().gameScene.music!=null)
				ResourceManager.getInstance().starBonusMusic.a(0);
			invincible=true;
			starPowered=true;
			
			Player.this.a(new org.andengine.c.b.p(new ac(new org.andengine.c.b.d(0.15f, au(), org.andengine.e.a.f.a_2.x),new org.andengine.c.b.d(0.15f,  org.andengine.e.a.f.a_2.x,au())),flashes, new org.andengine.c.b.n.a() {

	    		@Override
	    		public void a(org.andengine.e.l.i<org.andengine.c.b_2> pModifier, org.andengine.c.b_2 pItem) {
	    			
	    			// If stopStarPower already ran, starPowered is false and the ending does
	    			// nothing.
	    			if (starPowered){
	    				starPowered=false;
	    				invincible=false;
	    				ResourceManager.getInstance().gameScene.music=savedMusic;
	    				b timer=new b(0.6f, new org.andengine.b.b.d.a() {
							
							@Override
							public void a(b pTimerHandler) {
								if (ResourceManager.getInstance().gameScene.music!=null)
									ResourceManager.getInstance().gameScene.music.a(0);
		    					
		    					// After the 0.6 handler, the restored track is passed to a(0) and
		    					// resumed with l unless gameScene.musicMuted is set or the player
		    					// is dead.
		    					if(!ResourceManager.getInstance().gameScene.musicMuted&&!dead){
		    						if (ResourceManager.getInstance().gameScene.music!=null)
		    							ResourceManager.getInstance().gameScene.music.l();

		    					}
								
							}
						});
	    				Player.this.a(timer);
	    			}
	    		}

				@Override
				public void b(org.andengine.e.l.i<org.andengine.c.b_2> pModifier, org.andengine.c.b_2 pItem) {
				
					if (ResourceManager.getInstance().starBonusMusic!=null)
						ResourceManager.getInstance().starBonusMusic.j();
	    		
	    		}

	    		}));
			
		}

		public void stopStarPower() {

			// Only acts during star power. It restores savedMusic and calls a(0) on it, but does
			// not call j or l.
			if (starPowered){
				if (ResourceManager.getInstance().starBonusMusic!=null)
					ResourceManager.getInstance().starBonusMusic.k();
				starPowered=false;
				invincible=false;
				ResourceManager.getInstance().gameScene.music=savedMusic;
				if (ResourceManager.getInstance().gameScene.music!=null)
					ResourceManager.getInstance().gameScene.music.a(0);
			}
		}

		public boolean isStarPowered() {
			
			return starPowered;
		}

		/**
		 * Pipes, the balloon, playPowerAnim and flashEffect all share this one flag, so whichever
		 * clears it first ends invincibility for all of them.
		 */
		public void setInvincible(boolean mInvincible) {
			invincible=mInvincible;
		}

}
