/*
 * Holds the game's shared assets and run state in one eagerly created singleton: texture atlases
 * and the regions cut from them, fonts, sound effects, music, and public flags and counters that
 * other classes read and write directly. Only initialize assigns engine and activity, and the
 * sound, font and texture loaders dereference both. Each screen has its own loader that fills
 * public fields from an asset folder, and some have matching calls that act on the same atlas
 * object later. loadGameTextures builds the in-game atlases on its first call and reuses them
 * afterwards, changing only the boss region and, when the level's range changes, the background.
 * destroyPhysicsWorld and clearScene post their teardown work to the Android UI thread and log or
 * drop failures one item at a time.
 */
package com.welbebex.adventure.adin.resources;

import android.graphics.Color;
import android.util.Log;

import com.badlogic.gdx.physics.box2d.Body;
import com.welbebex.adventure.adin.GameActivity;
import com.welbebex.adventure.adin.scene2.LevelStartScene;
import com.welbebex.adventure.adin.scene2.GameScene;
import com.welbebex.adventure.adin.scene2.StoreScene;
import com.welbebex.adventure.adin.scene2.LevelSelectScene;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import org.andengine.a.c.a_2;
import org.andengine.c.b_2;
import org.andengine.c.e.e;
import org.andengine.d.b.a.f;
import org.andengine.d.c.n;
import org.andengine.d.c.o;
import org.andengine.opengl.d.h;
import org.andengine.opengl.e.g;

/**
 * Public fields are read and written directly by other classes with no accessors in between, so
 * any object field stays null until the method that assigns it has run.
 */
public class ResourceManager {

	/**
	 * Created when the class initializes, so getInstance never returns null and needs no locking.
	 * The constructor is public, but an instance made with it has its own fields, and its engine
	 * and activity stay null.
	 */
	private static final ResourceManager instance = new ResourceManager();

	/**
	 * Set by loadSplashScreen and set back to null by unloadSplashScreen.
	 */
	public org.andengine.opengl.d.d.b splashImage;
	
	/**
	 * These four come from loadMenuTextures on menuAtlas; each call of that method, including
	 * through reloadMenuTextures, replaces them with regions on a new atlas.
	 */
	public org.andengine.opengl.d.d.b playButton;
	public org.andengine.opengl.d.d.b soundOnButton;
	public org.andengine.opengl.d.d.b soundOffButton;
	public org.andengine.opengl.d.d.b rateButton;
	/**
	 * confirmButton, cancelButton, buyButton and storeIcons are assigned in loadStoreTextures on
	 * storeAtlas; starEffects is assigned in loadMenuTextures on menuAtlas instead.
	 */
	public org.andengine.opengl.d.d.c confirmButton;
	public org.andengine.opengl.d.d.c cancelButton;
	public org.andengine.opengl.d.d.c buyButton;
	public org.andengine.opengl.d.d.c storeIcons;
	public org.andengine.opengl.d.d.c starEffects;
	
	/**
	 * Created together inside the first-call branch of loadGameTextures and kept for later levels;
	 * on later calls bossAtlas is passed a boss image again, and backgroundAtlas a background
	 * image whenever the range changes.
	 */
	public org.andengine.opengl.d.a.a.c playerAtlas;
	public org.andengine.opengl.d.a.a.c mainAtlas;
	public org.andengine.opengl.d.a.a.c enemyAtlas;
	public org.andengine.opengl.d.a.a.c controlsAtlas;
	public org.andengine.opengl.d.a.a.c backgroundAtlas;
	public org.andengine.opengl.d.a.a.c hazardAtlas;
	public org.andengine.opengl.d.a.a.c bossAtlas;
	public org.andengine.opengl.d.a.a.c underBonusAtlas;
	public org.andengine.opengl.d.a.a.c destroyBlockAtlas;
	
	/**
	 * The grouping of these fields does not match their atlases: jumpArrowTexture,
	 * downButtonTexture, shotButtonTexture, flameBulletTexture, movingPlatformTexture and
	 * platformCircleTexture are on mainAtlas, trampolineTexture on enemyAtlas, bossBoneTexture and
	 * snowballTexture on hazardAtlas, flagStandTexture on controlsAtlas.
	 */
	public org.andengine.opengl.d.d.c jumpArrowTexture;
	public org.andengine.opengl.d.d.c downButtonTexture;
	public org.andengine.opengl.d.d.c shotButtonTexture;
	public org.andengine.opengl.d.d.c spareTexture4;
	public org.andengine.opengl.d.d.c spareTexture5;
	public org.andengine.opengl.d.d.c flameBulletTexture;
	public org.andengine.opengl.d.d.c trampolineTexture;
	public org.andengine.opengl.d.d.c movingPlatformTexture;
	public org.andengine.opengl.d.d.b platformCircleTexture;
	public org.andengine.opengl.d.d.c spareTexture6;
	public org.andengine.opengl.d.d.b spareTexture7;
	public org.andengine.opengl.d.d.b flagStandTexture;
	public org.andengine.opengl.d.d.b spareTexture8;
	public org.andengine.opengl.d.d.c bossBoneTexture;
	public org.andengine.opengl.d.d.c snowballTexture;
	
	/**
	 * All assigned in loadGameTextures except storeButtonTexture, which loadStoreTextures places
	 * on storeAtlas.
	 */
	public org.andengine.opengl.d.d.c flagWavingTexture;
	public org.andengine.opengl.d.d.c castleFireballTexture;
	public org.andengine.opengl.d.d.c storeButtonTexture;	
	public org.andengine.opengl.d.d.c beetleTexture;
	public org.andengine.opengl.d.d.c snailTexture;
	public org.andengine.opengl.d.d.c hedgehogTexture;
	public org.andengine.opengl.d.d.c turtleTexture;
	public org.andengine.opengl.d.d.c spiderTexture;
	public org.andengine.opengl.d.d.c cannonTexture;
	public org.andengine.opengl.d.d.c birdTexture;
	public org.andengine.opengl.d.d.c vbirdTexture;
	public org.andengine.opengl.d.d.c eggTexture;
	public org.andengine.opengl.d.d.c beeTexture;
	public org.andengine.opengl.d.d.c frogTexture;
	public org.andengine.opengl.d.d.c coinTexture;
	/**
	 * The only region on playerAtlas, cut from player_max.png with the pair 9 and 4.
	 */
	public org.andengine.opengl.d.d.c playerMaxTiles;
	/**
	 * The only region placed on underBonusAtlas.
	 */
	public org.andengine.opengl.d.d.b underBonusBackground;
	
	/**
	 * Filled only by loadGameTextures, which clears it before each add, so it holds at most one
	 * entry; it stays empty until a level index falls into one of the background branches there.
	 */
	public ArrayList<org.andengine.opengl.d.d.b> backgroundRegions= new ArrayList<org.andengine.opengl.d.d.b>();
	public org.andengine.opengl.d.d.b spareTexture1;
	public org.andengine.opengl.d.d.b spareTexture2;
	public org.andengine.opengl.d.d.b mushroomTexture;
	public org.andengine.opengl.d.d.b balloonTexture;
	public org.andengine.opengl.d.d.b castleFinishTexture;
	public org.andengine.opengl.d.d.b swimBubbleTexture;
	public org.andengine.opengl.d.d.c cloudsBonusTexture;	
	public org.andengine.opengl.d.d.b spareTexture3;
	public org.andengine.opengl.d.d.b seaBackTexture;
	public org.andengine.opengl.d.d.c flowerShotTexture;
	public org.andengine.opengl.d.d.c platformsTexture;
	public org.andengine.opengl.d.d.c fallBlockEnemyTexture;
	public org.andengine.opengl.d.d.c destroyBlockTexture;
	public org.andengine.opengl.d.d.c standDestBlockTexture;
	public org.andengine.opengl.d.d.c bonusBlockTexture;
	public org.andengine.opengl.d.d.c pauseButtonTexture;
	public org.andengine.opengl.d.d.c resumeButtonTexture;
	public org.andengine.opengl.d.d.c restartButtonTexture;
	public org.andengine.opengl.d.d.c selectLevelButtonTexture;
	public org.andengine.opengl.d.d.c arrow150Texture;
	public org.andengine.opengl.d.d.c bStarTexture;
	public org.andengine.opengl.d.d.c diamondTexture;
	public org.andengine.opengl.d.d.c spareTexture9;
	public org.andengine.opengl.d.d.c flyingFishTexture;
	public org.andengine.opengl.d.d.c seaBombTexture;
	public org.andengine.opengl.d.d.c seaFishTexture;
	public org.andengine.opengl.d.d.c crabTexture;
	public org.andengine.opengl.d.d.c octopusTexture;	
	public org.andengine.opengl.d.d.c cactusTexture;
	public org.andengine.opengl.d.d.c sawTexture;
	public org.andengine.opengl.d.d.b chainTexture;
	public org.andengine.opengl.d.d.b chain2Texture;
	public org.andengine.opengl.d.d.c bossTexture;
	public org.andengine.opengl.d.d.b spareTexture10;
	public org.andengine.opengl.d.d.b castleLevelTexture;	
	public org.andengine.opengl.d.d.c blankLevelButtonTexture;	
	public org.andengine.opengl.d.d.c prevButtonTexture;	
	public org.andengine.opengl.d.d.c arrowButtonTexture;	
	public org.andengine.opengl.d.d.c starsTexture;	
	public org.andengine.opengl.d.d.b dPadTexture;	
	public org.andengine.opengl.d.d.c dpadButtonTexture;	
	public org.andengine.opengl.d.d.b spareTexture11;
	public org.andengine.opengl.d.d.c starTexture;
	/**
	 * backgroundImage and the four backgrounds below are assigned by loadFontAndBackgrounds, each
	 * on its own 1024 by 1024 atlas that exists only as a local variable there.
	 */
	public org.andengine.opengl.d.d.b backgroundImage;	
	public org.andengine.opengl.d.d.b desertBackground;	
	public org.andengine.opengl.d.d.b rainforestBackground;	
	public org.andengine.opengl.d.d.b wildWestBackground;	
	public org.andengine.opengl.d.d.b lavaCaveBackground;	
	
	/**
	 * splashAtlas is of the a_2 atlas class, as are the font textures and the sea atlas; the other
	 * atlas fields use c. menuAtlas, storeAtlas and levelSelectAtlas are replaced with new objects
	 * each time their loader runs.
	 */
	private org.andengine.opengl.d.a.a.a_2 splashAtlas; 
	private org.andengine.opengl.d.a.a.c menuAtlas; 
	private org.andengine.opengl.d.a.a.c spareAtlas; 
	private org.andengine.opengl.d.a.a.c storeAtlas; 
	private org.andengine.opengl.d.a.a.c levelSelectAtlas; 
	private org.andengine.opengl.d.a.a.c spareAtlas2;
	
    /**
     * Built in loadFontAndBackgrounds from Font2.OTF, the same file that loadFonts uses for
     * titleFont, subtitleFont and shadowFont.
     */
    public org.andengine.opengl.b.b strokedFont;
    
    /**
     * Assigned in loadSounds through engine.t(); if an IOException stops that method early, every
     * field after the failing file keeps its previous value, which is null on the first run.
     */
    public a_2 jumpSound;
    public a_2 jumpWaterSound;
    public a_2 coinSound;
    public a_2 boss2GroundSound;
    public a_2 shotSound;
    public a_2 clickSound;
    public a_2 trampolineSound;
    public a_2 trampolineJumpSound;
    public a_2 gameOverSound;
    public a_2 levelClearSound;
    public a_2 diamondSound;
    public a_2 hitBlockSound;
    public a_2 mushroomAppearSound;
    public a_2 mushroomCatchSound;
    public a_2 playerDecreaseSound;
    public a_2 blockDestroyedSound;
    public a_2 pipeEnterSound;
    public a_2 killedByBulletSound;
    public a_2 flagDownSound;
    public a_2 iceBlockSound;
    public a_2 slidingBounceSound;
    public a_2 fallingBlockSound;
    public a_2 balloonSound;
    public a_2 birdStoneSound;
    public a_2 explosionSound;
    public a_2 ghostSound;
    public a_2 flyingFishSound;
    public a_2 spareSound1;
    public a_2 spareSound2;
    public a_2 spareSound3;
    public a_2 highScoreSound;
    public a_2 runningTimeSound;
    public a_2 snowmanSound;
    
    /**
     * Assigned in loadSounds through engine.u(); each except starBonusMusic is followed by
     * a(true).
     */
    public org.andengine.a.b.a_2 world1Music;
    public org.andengine.a.b.a_2 castleMusic;
    public org.andengine.a.b.a_2 bossMusic;
    public org.andengine.a.b.a_2 cloudsBonusMusic;
    public org.andengine.a.b.a_2 waterBonusMusic;
    public org.andengine.a.b.a_2 undergroundBonusMusic;
    public org.andengine.a.b.a_2 starBonusMusic;
    public org.andengine.a.b.a_2 bgMenuMusic;
    
    
    /**
     * Scene references and game flags kept here so any class holding the singleton can reach them.
     * In this class, initialize sets engine, activity, camera and vertexBufferObjectManager and
     * setGameScene sets gameScene; no other field in this group is assigned here beyond its
     * initial value.
     */
    public LevelStartScene levelStartScene;
	/**
	 * loadGameLevel takes its own levelIndex parameter and does not write this field.
	 */
	public int levelIndex;
	public org.andengine.b.a_2 engine;
	public GameActivity activity;
	public GameScene gameScene;
	public org.andengine.b.a.a_2 camera;
	public g vertexBufferObjectManager;
    public float timer;    
    public org.andengine.opengl.b.b titleFont;
    public org.andengine.opengl.b.b subtitleFont;
	public org.andengine.opengl.b.b shadowFont;
	public boolean paused=false;
	public boolean loaded = false;
	/**
	 * Starts at -1, and this class never changes it.
	 */
	public int selectedWorld=-1;
    public boolean outOfPlay = true;
	public LevelSelectScene levelSelectScene = null;
	public StoreScene storeScene = null;
	/**
	 * Plain defaults of 1200 by 1000; nothing here passes them to the camera, which initialize
	 * receives already built.
	 */
	public float cameraWidth = 1200;
	public float cameraHeight = 1000;
	public int chosenLevel = 0;
	public boolean gameOver = false;
	public String statusText = "";
	public boolean levelCompleted = false;
	public int lives = 0;
	public float scrollX = 0;
	public float scrollY = 0;
    /**
     * One shared Random, seeded when the singleton is created, so every caller draws from the same
     * sequence.
     */
    public Random random = new Random();
    public boolean pendingReload = false;
    public boolean reloadRequired = false;
    /** "Later" on the rate prompt: not asked again while the game runs. */
    public boolean rateLater = false;
    public boolean skipRatePrompt = false;
    public a_2 currentMusic = null;
    /**
     * Records which background loadGameTextures last put into backgroundRegions: 0 before any,
     * then 1, 2, 4, 5 or 7 as the branches there assign. A level whose branch finds its own id
     * already stored skips rebuilding backgroundAtlas.
     */
    private int currentBackgroundId=0;
    
    //SPECIFIC  MUSIC AND SOUND ASSETS FOR EVERY BOSS/LEVEL
    //-----------------------------------------------------------------
    public a_2 boss1WalkSound= null;
    public a_2 boss2WalkSound= null;
    public a_2 boss2GroundImpactSound= null;
    public a_2 boss2JumpSound= null;
    public a_2 boss2StartFightSound= null;
    public a_2 boss5Sound= null;
    public a_2 boss6AttackSound= null;
    public a_2 boss7CatchSound= null;
    public a_2 boss7ShotSound= null;
    
    
    //CONSTRUCTOR
    //-----------------------------------------------------------------
    public ResourceManager() {
	}
    
  //LOAD SOUNDS
    //-----------------------------------------------------------------
    public void loadSounds() {
    	
        // Each file below is opened with this.engine and this.activity; a null engine throws a
        // NullPointerException, which the IOException catch does not handle. These two static
        // calls receive the effect and music folder strings before any file name is used.
        org.andengine.a.c.b.a("sound/fx/");
        org.andengine.a.b.b.a("sound/bg/");
        
        // One try covers every file, so the first IOException skips all assignments after it; the
        // stack trace is printed and the method returns normally.
        try {
        	
        	// Music uses engine.u() and org.andengine.a.b.b, while the effects further down use
        	// engine.t() and org.andengine.a.c.b; moving a file from one list to the other means
        	// changing both the call and the field type.
        	this.bgMenuMusic = org.andengine.a.b.b.a(this.engine.u(), this.activity, "bg_menu_loop.mp3");
        	this.bgMenuMusic.a(true);
        	
        	this.world1Music = org.andengine.a.b.b.a(this.engine.u(), this.activity, "world1_music.mp3");
        	this.world1Music.a(true);
        	
        	this.castleMusic = org.andengine.a.b.b.a(this.engine.u(), this.activity, "castle_music.mp3");
        	this.castleMusic.a(true);
        	
        	this.bossMusic = org.andengine.a.b.b.a(this.engine.u(), this.activity, "boss_music.mp3");
        	this.bossMusic.a(true);
        	
        	this.cloudsBonusMusic = org.andengine.a.b.b.a(this.engine.u(), this.activity, "clouds_bonus.mp3");
        	this.cloudsBonusMusic.a(true);
        	
        	this.waterBonusMusic = org.andengine.a.b.b.a(this.engine.u(), this.activity, "water_bonus.mp3");
        	this.waterBonusMusic.a(true);
        	
        	this.undergroundBonusMusic = org.andengine.a.b.b.a(this.engine.u(), this.activity, "underground_bonus.mp3");
        	this.undergroundBonusMusic.a(true);
        	
        	// Unlike the seven music fields above, this one gets no a(true) call.
        	this.starBonusMusic = org.andengine.a.b.b.a(this.engine.u(), this.activity, "star_bonus.mp3");
        	
            this.clickSound = org.andengine.a.c.b.a(this.engine.t(), this.activity, "click.mp3"); 
            this.coinSound = org.andengine.a.c.b.a(this.engine.t(), this.activity, "coin.mp3");
            this.jumpSound = org.andengine.a.c.b.a(this.engine.t(), this.activity, "jump.mp3");
            this.jumpWaterSound = org.andengine.a.c.b.a(this.engine.t(), this.activity, "jump_water.mp3");
            this.mushroomAppearSound = org.andengine.a.c.b.a(this.engine.t(), this.activity, "mushroom_appear.mp3");
            this.mushroomCatchSound = org.andengine.a.c.b.a(this.engine.t(), this.activity, "mushroom_catch.mp3");
            this.playerDecreaseSound = org.andengine.a.c.b.a(this.engine.t(), this.activity, "player_decrease.mp3");
            this.trampolineSound = org.andengine.a.c.b.a(this.engine.t(), this.activity, "trampoline.mp3");
            this.trampolineJumpSound = org.andengine.a.c.b.a(this.engine.t(), this.activity, "trampoline_jump.mp3");
            this.gameOverSound = org.andengine.a.c.b.a(this.engine.t(), this.activity, "gameover.mp3");
            this.hitBlockSound = org.andengine.a.c.b.a(this.engine.t(), this.activity, "hit_block.mp3");
            this.blockDestroyedSound = org.andengine.a.c.b.a(this.engine.t(), this.activity, "block_destroyed.mp3");
            this.pipeEnterSound = org.andengine.a.c.b.a(this.engine.t(), this.activity, "pipe_enter.mp3");
            this.shotSound = org.andengine.a.c.b.a(this.engine.t(), this.activity, "shot.mp3");
            this.killedByBulletSound = org.andengine.a.c.b.a(this.engine.t(), this.activity, "killed_by_bullet.mp3");
            this.levelClearSound = org.andengine.a.c.b.a(this.engine.t(), this.activity, "levelclear.mp3");
            this.flagDownSound = org.andengine.a.c.b.a(this.engine.t(), this.activity, "flag_down.mp3");
            this.diamondSound = org.andengine.a.c.b.a(this.engine.t(), this.activity, "diamond.mp3");
            this.iceBlockSound = org.andengine.a.c.b.a(this.engine.t(), this.activity, "ice_block.mp3");
            this.slidingBounceSound = org.andengine.a.c.b.a(this.engine.t(), this.activity, "sliding_bounce.mp3");
            this.fallingBlockSound = org.andengine.a.c.b.a(this.engine.t(), this.activity, "falling_block.mp3");
            this.balloonSound = org.andengine.a.c.b.a(this.engine.t(), this.activity, "baloon.mp3");
            this.birdStoneSound = org.andengine.a.c.b.a(this.engine.t(), this.activity, "bird_stone.mp3");
            this.explosionSound = org.andengine.a.c.b.a(this.engine.t(), this.activity, "explosion.mp3");
            this.ghostSound = org.andengine.a.c.b.a(this.engine.t(), this.activity, "ghost.mp3");
            this.flyingFishSound = org.andengine.a.c.b.a(this.engine.t(), this.activity, "flying_fish.mp3");
            this.highScoreSound = org.andengine.a.c.b.a(this.engine.t(), this.activity, "high_score.mp3");
            this.runningTimeSound = org.andengine.a.c.b.a(this.engine.t(), this.activity, "running_time.mp3");
            this.snowmanSound = org.andengine.a.c.b.a(this.engine.t(), this.activity, "snowman.mp3");
            // boss2_ground.mp3 is opened here and again in loadBoss2Sounds for
            // boss2GroundImpactSound.
            this.boss2GroundSound = org.andengine.a.c.b.a(this.engine.t(), this.activity, "boss2_ground.mp3");
            
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        
    }
    
    //LOAD SOUNDS
    //-----------------------------------------------------------------
    public void loadBoss1Sounds() {
        // After the first success the null test makes repeat calls do nothing; if the open fails,
        // boss1WalkSound stays null and the next call tries again.
        org.andengine.a.c.b.a("sound/fx/");
        try {
        	if(this.boss1WalkSound==null){
        		this.boss1WalkSound = org.andengine.a.c.b.a(this.engine.t(), this.activity, "boss1_walk.mp3");
        	}
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }
    
  //LOAD SOUNDS
    //-----------------------------------------------------------------
    public void loadBoss2Sounds() {
        org.andengine.a.c.b.a("sound/fx/");    
        try {
        	// Only boss2WalkSound is tested, so once it is set, later calls open none of the four
        	// files, even if one of the files after it failed.
        	if(this.boss2WalkSound==null){
        		this.boss2WalkSound = org.andengine.a.c.b.a(this.engine.t(), this.activity, "boss2_walk.mp3");
        		this.boss2GroundImpactSound = org.andengine.a.c.b.a(this.engine.t(), this.activity, "boss2_ground.mp3");
        		this.boss2JumpSound = org.andengine.a.c.b.a(this.engine.t(), this.activity, "boss2_jump.mp3");
        		this.boss2StartFightSound = org.andengine.a.c.b.a(this.engine.t(), this.activity, "boss2_start_fight.mp3");
        	}
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        
    }
    
    //LOAD SOUNDS
    //-----------------------------------------------------------------
    public void loadBoss5Sound() {
        org.andengine.a.c.b.a("sound/fx/");    
        try {
        	// Same null-test pattern as loadBoss1Sounds, here for boss5Sound.
        	if(this.boss5Sound==null){
        		this.boss5Sound = org.andengine.a.c.b.a(this.engine.t(), this.activity, "boss5_sound.mp3");
        	}
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        
    }
    
  //LOAD SOUNDS
    //-----------------------------------------------------------------
    public void loadBoss6Sound() {
        org.andengine.a.c.b.a("sound/fx/");    
        try {
        	// Same null-test pattern as loadBoss1Sounds, here for boss6AttackSound.
        	if(this.boss6AttackSound==null){
        		this.boss6AttackSound = org.andengine.a.c.b.a(this.engine.t(), this.activity, "boss6_attack.mp3");
        	}
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        
    }
    
  //LOAD SOUNDS
    //-----------------------------------------------------------------
    public void loadBoss7Sounds() {
        org.andengine.a.c.b.a("sound/");    
        try {

        	
        	// Only boss7CatchSound is tested; boss7ShotSound is opened in the same pass and is not
        	// retried on its own.
        	if(this.boss7CatchSound==null){
        		this.boss7CatchSound = org.andengine.a.c.b.a(this.engine.t(), this.activity, "boss7_catch.mp3");
        		this.boss7ShotSound = org.andengine.a.c.b.a(this.engine.t(), this.activity, "boss7_shot.mp3");
        	}
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        
    }
    
    //LOAD FONT AND BACKGROUNDS
    //-----------------------------------------------------------------
    public void loadFontAndBackgrounds() {
       
        // Builds strokedFont and five background regions; each atlas is created, given its image,
        // then passed through a(...) and g() before the method ends.
        org.andengine.opengl.b.c.a("font/");
		// A 512 by 256 texture with h.f, the same size and option as shadowFont's texture in
		// loadFonts; i() is called on the font right after it is built.
		org.andengine.opengl.d.a.a.a_2 strokedFontTexture = new org.andengine.opengl.d.a.a.a_2(this.activity.p(), 512, 256, h.f);
		this.strokedFont = org.andengine.opengl.b.c.a(this.activity.q(), strokedFontTexture, this.activity.getAssets(), "Font2.OTF", 70, true, Color.WHITE, 2, Color.BLACK);
        this.strokedFont.i();
        
        // The folder string changes from font/ to res/ before background_img.jpg is named, and to
        // res/game/ further down for the four themed backgrounds.
        org.andengine.opengl.d.a.a.b.a("res/");
		org.andengine.opengl.d.a.a.c backgroundImageAtlas = new org.andengine.opengl.d.a.a.c(
				activity.p(), 1024, 1024,
				h.b);
		this.backgroundImage = org.andengine.opengl.d.a.a.b.a(backgroundImageAtlas,this.activity, "background_img.jpg");
		
		// Errors from this atlas are only printed; backgroundImage is assigned either way, because
		// its region is created before the try.
		try {
			backgroundImageAtlas.a(new org.andengine.opengl.d.a.b.a.a(0, 0, 0));
			backgroundImageAtlas.g();
		} catch (org.andengine.opengl.d.a.b.a.b.a ex)
		{
			ex.printStackTrace();
		}
		
		
		org.andengine.opengl.d.a.a.b.a("res/game/");
		// Four separate 1024 by 1024 atlases, one image each, rather than one shared atlas.
		org.andengine.opengl.d.a.a.c desertAtlas = new org.andengine.opengl.d.a.a.c(activity.p(), 1024, 1024,
				h.b);
		org.andengine.opengl.d.a.a.c rainforestAtlas = new org.andengine.opengl.d.a.a.c(activity.p(), 1024, 1024,
				h.b);
		org.andengine.opengl.d.a.a.c lavaCaveAtlas = new org.andengine.opengl.d.a.a.c(activity.p(), 1024, 1024,
				h.b);
		org.andengine.opengl.d.a.a.c wildWestAtlas = new org.andengine.opengl.d.a.a.c(activity.p(), 1024, 1024,
				h.b);
		// These regions are separate from the ones loadGameTextures cuts on backgroundAtlas from
		// the same file names in the same folder, so the two sets live on different atlases.
		this.desertBackground = org.andengine.opengl.d.a.a.b.a(desertAtlas,this.activity, "background_desert.png");
		this.rainforestBackground = org.andengine.opengl.d.a.a.b.a(rainforestAtlas,this.activity, "background_rainforest.png");
		this.wildWestBackground = org.andengine.opengl.d.a.a.b.a(wildWestAtlas,this.activity, "background_wildwest.png");
		this.lavaCaveBackground = org.andengine.opengl.d.a.a.b.a(lavaCaveAtlas,this.activity, "background_lavacave.png");
		
		// All four atlases share one try, so an exception on desertAtlas skips the a(...) and g()
		// calls on the other three.
		try {
			desertAtlas.a(new org.andengine.opengl.d.a.b.a.a(0, 0, 0));
			desertAtlas.g();
			rainforestAtlas.a(new org.andengine.opengl.d.a.b.a.a(0, 0, 0));
			rainforestAtlas.g();
			lavaCaveAtlas.a(new org.andengine.opengl.d.a.b.a.a(0, 0, 0));
			lavaCaveAtlas.g();
			wildWestAtlas.a(new org.andengine.opengl.d.a.b.a.a(0, 0, 0));
			wildWestAtlas.g();
			
		} catch (org.andengine.opengl.d.a.b.a.b.a ex)
		{
			ex.printStackTrace();
		}

    }
    
    
    //RELOAD MENU TEXTURES
    //-----------------------------------------------------------------
    public void reloadMenuTextures(){
    	
		// Runs loadMenuTextures again, which makes a new menuAtlas and replaces every menu region
		// field; any object still holding an old region keeps a reference into the old atlas.
		this.loadMenuTextures();
		
	}
    
    //=======================================================================================================
    //START OF THEME SYSTEM
    //=======================================================================================================
    
    //LOAD FONTS
    //-----------------------------------------------------------------
    public void loadFonts() {
       
        // Builds titleFont and subtitleFont on two 1024 by 256 textures and shadowFont on a 512 by
        // 256 one, all from Font2.OTF.
        org.andengine.opengl.b.c.a("font/");	
   		org.andengine.opengl.d.a.a.a_2 titleFontTexture = new org.andengine.opengl.d.a.a.a_2(this.activity.p(), 1024, 256, h.b);		
   		org.andengine.opengl.d.a.a.a_2 subtitleFontTexture = new org.andengine.opengl.d.a.a.a_2(this.activity.p(), 1024, 256, h.b);		

        // Both pass Color.WHITE and rgbColor(0, 51, 102); they differ in the sizes 70 and 40 and
        // in the number after Color.WHITE, 2 against 1.
        this.titleFont = org.andengine.opengl.b.c.a(this.activity.q(), titleFontTexture, this.activity.getAssets(), "Font2.OTF",70, true,Color.WHITE, 2, rgbColor(0, 51, 102));		
        this.subtitleFont = org.andengine.opengl.b.c.a(this.activity.q(), subtitleFontTexture, this.activity.getAssets(), "Font2.OTF",40, true,Color.WHITE, 1, rgbColor(0, 51, 102));	
        	
        this.titleFont.i();
        this.subtitleFont.i();
        
		// shadowFont's call takes seven arguments and ends at Color.BLACK, unlike the
		// nine-argument calls above.
		org.andengine.opengl.d.a.a.a_2 shadowFontTexture = new org.andengine.opengl.d.a.a.a_2(activity.p(), 512, 256, h.f);
		new Color();
		this.shadowFont = org.andengine.opengl.b.c.a(this.activity.q(), shadowFontTexture, this.activity.getAssets(), "Font2.OTF", 70, true, Color.BLACK);
        this.shadowFont.i();
        
    }
    
    // Packs the components into an opaque ARGB color
    int rgbColor(int r, int g, int b) {
        // Example: rgbColor(0, 51, 102) gives 0 | 0x3300 | 0x66 ORed with 0xff000000, which is
        // 0xFF003366. The masks drop bits above eight per channel, so a red of 256 shifts to
        // 0x1000000 and masks to 0, leaving alpha and the other channels untouched.
        return 0xff000000 | ((r << 16) & 0xff0000) | ((g << 8) & 0xff00) | (b & 0xff);
	}
    
    //LOAD SELECT SCREEN TEXTURES
    //-----------------------------------------------------------------
    public void loadSelectScreenTextures() {
    	
        // Runs the level select loader first, then the two prepare steps; both prepare methods
        // have empty bodies, so the visible result is what loadLevelSelectTextures builds.
        this.loadLevelSelectTextures();
        this.prepareLevelSelect();
        this.prepareStore();
        
    }
    
    //LOAD SELECT ATLAS
    //-----------------------------------------------------------------
    public void loadLevelSelectAtlas() {
        // Calls g() on the existing levelSelectAtlas; this throws a NullPointerException unless
        // loadLevelSelectTextures has run at least once.
        this.levelSelectAtlas.g();
    }
    
    //LOAD STORE TEXTURES
    //-----------------------------------------------------------------
    public void loadStoreTextures() {
    	
    	// Makes a new 1024 by 512 storeAtlas on every call and cuts five regions from files in
    	// res/.
    	this.storeAtlas = new org.andengine.opengl.d.a.a.c(this.activity.p(), 1024, 512, h.b);		
		org.andengine.opengl.d.a.a.b.a("res/");
		this.confirmButton = org.andengine.opengl.d.a.a.b.a(this.storeAtlas,this.activity,"confirm_btn.png",2,1);
		this.cancelButton = org.andengine.opengl.d.a.a.b.a(this.storeAtlas,this.activity,"cancel_btn.png",2,1);
		this.storeButtonTexture = org.andengine.opengl.d.a.a.b.a(this.storeAtlas,this.activity,"store_btn.png",2,1);
		// store_icons.png gets the pair 5 and 2 and buy_btn.png 1 and 2; the three other buttons
		// use 2 and 1.
		this.storeIcons = org.andengine.opengl.d.a.a.b.a(this.storeAtlas,this.activity,"store_icons.png",5,2);
		this.buyButton = org.andengine.opengl.d.a.a.b.a(this.storeAtlas,this.activity,"buy_btn.png",1,2);
		
		
		try {
			// An exception from a(...) is passed to org.andengine.e.e.a.b and skips the g() call
			// after it.
			this.storeAtlas.a(new org.andengine.opengl.d.a.b.a.a(0, 1, 1));
			this.storeAtlas.g();
		} catch (org.andengine.opengl.d.a.b.a.b.a ex) {
			org.andengine.e.e.a.b(ex);
		}
        
    }
    
    //LOAD SELECT TEXTURES
    //-----------------------------------------------------------------
    public void loadLevelSelectTextures() {
        // Replaces levelSelectAtlas with a new 1024 by 1024 atlas on each call, then cuts five
        // regions from res/level_select/.
        this.levelSelectAtlas = new org.andengine.opengl.d.a.a.c(this.activity.p(), 1024, 1024, h.b);
        org.andengine.opengl.d.a.a.b.a("res/level_select/");
        this.blankLevelButtonTexture = org.andengine.opengl.d.a.a.b.a(this.levelSelectAtlas, this.activity, "blank_btn.png",3,1);
        this.prevButtonTexture = org.andengine.opengl.d.a.a.b.a(this.levelSelectAtlas, this.activity, "prev_btn.png",2,1);
        this.arrowButtonTexture = org.andengine.opengl.d.a.a.b.a(this.levelSelectAtlas, this.activity, "arrow_btn.png",2,1);
        this.starsTexture = org.andengine.opengl.d.a.a.b.a(this.levelSelectAtlas, this.activity, "stars.png",1,3);
        // castle.png is the only file here passed without a trailing pair.
        this.castleLevelTexture = org.andengine.opengl.d.a.a.b.a(this.levelSelectAtlas, this.activity, "castle.png");        
        try {
        	this.levelSelectAtlas.a(new org.andengine.opengl.d.a.b.a.a(0, 1, 1));
        	this.levelSelectAtlas.g();
            } catch (org.andengine.opengl.d.a.b.a.b.a ex) {
                org.andengine.e.e.a.b(ex);
            }
    }


    
    //PREPARE LEVEL SELECT
    //-----------------------------------------------------------------
    public void prepareLevelSelect() {   
    	       
    }
    
    //PREPARE STORE
    //-----------------------------------------------------------------
    public void prepareStore() {         
            
    }
    
    //UNLOAD LEVEL SELECTION
    //-----------------------------------------------------------------
    public void unloadLevelSelect() {
    	// Calls h() and then System.gc(), which only asks the VM to collect; the atlas stays in
    	// the field, so loadLevelSelectAtlas can call g() on the same object later.
    	this.levelSelectAtlas.h();
        System.gc();
    }
    

    
    //=======================================================================================================
    //START OF GAME SYSTEM
    //=======================================================================================================
    
    //LOAD GAME LEVEL
    //-----------------------------------------------------------------
    public void loadGameLevel(int levelIndex) {
    	// levelIndex only picks the boss and background regions inside loadGameTextures; it is not
    	// copied into the levelIndex field.
    	this.loadGameTextures(levelIndex);
        this.prepareGameAssets();
        this.releaseGameAssets();        
    }
    
    //LOAD MENU TEXTURES
    //-----------------------------------------------------------------
    public void loadMenuTextures() {
    	
        // Each call builds a new menuAtlas from res/menu/; unloadMenuAtlas and loadMenuAtlas then
        // act on this object until the next call.
        this.menuAtlas = new org.andengine.opengl.d.a.a.c(this.activity.p(), 1024, 1024, h.b);        
        org.andengine.opengl.d.a.a.b.a("res/menu/");
        this.playButton = org.andengine.opengl.d.a.a.b.a(this.menuAtlas, this.activity, "play_btn.png");       
        this.rateButton = org.andengine.opengl.d.a.a.b.a(this.menuAtlas, this.activity, "rate.png");
        // starEffects is cut with the pair 1 and 1; the other four menu regions are cut with no
        // pair.
        this.starEffects = org.andengine.opengl.d.a.a.b.a(this.menuAtlas, this.activity, "star_effects.png",1,1);
        this.soundOnButton = org.andengine.opengl.d.a.a.b.a(this.menuAtlas, this.activity, "sound_on.png");
        this.soundOffButton = org.andengine.opengl.d.a.a.b.a(this.menuAtlas, this.activity, "sound_off.png");

        // A failure is both printed and passed to org.andengine.e.e.a.b, and it skips the g()
        // call.
        try {
            this.menuAtlas.a(new org.andengine.opengl.d.a.b.a.a(0, 1, 1));
            this.menuAtlas.g();
        } catch (org.andengine.opengl.d.a.b.a.b.a ex) {
            ex.printStackTrace();
            org.andengine.e.e.a.b(ex);
        }
    }
    
    //LOAD GAME TEXTURES
    //-----------------------------------------------------------------    
    private void loadGameTextures(int levelIndex) {
            
    	//GAME ATLASES
    	//-----------------------------------------------------------------   
    	if(this.mainAtlas==null && this.enemyAtlas==null && this.controlsAtlas==null)
    	{
    		
    		// mainAtlas, enemyAtlas and controlsAtlas are assigned together in this branch, so
    		// they are null together only before the first pass; after it, the else branch runs.
    		// This branch builds nine field atlases plus a local sea atlas and every shared
    		// region.
    		this.playerAtlas = new org.andengine.opengl.d.a.a.c(activity.p(), 1024, 1024, h.b); 
    		// Eight of the nine atlases are 1024 wide; underBonusAtlas is 1024 by 512, and
    		// destroyBlockAtlas is 256 by 512 with h.i instead of h.b.
    		this.mainAtlas = new org.andengine.opengl.d.a.a.c(activity.p(), 1024, 1024, h.b);
    		this.enemyAtlas = new org.andengine.opengl.d.a.a.c(activity.p(), 1024, 1024, h.b);        
    		this.controlsAtlas = new org.andengine.opengl.d.a.a.c(activity.p(), 1024, 1024, h.b);
    		this.backgroundAtlas = new org.andengine.opengl.d.a.a.c(activity.p(), 1024, 1024, h.b);
    		this.hazardAtlas = new org.andengine.opengl.d.a.a.c(activity.p(), 1024, 1024, h.b);
    		this.bossAtlas = new org.andengine.opengl.d.a.a.c(activity.p(), 1024, 1024, h.b);
    		this.underBonusAtlas = new org.andengine.opengl.d.a.a.c(activity.p(), 1024, 512, h.b);
    		this.destroyBlockAtlas = new org.andengine.opengl.d.a.a.c(activity.p(), 256, 512, h.i);
    		
    		//MAIN ATLAS - Init
    		//-----------------------------------------------------------------
    		org.andengine.opengl.d.a.a.b.a("res/game/");
            // The section headings do not decide placement: each region goes on the atlas passed
            // as the first argument, which is often mainAtlas even under the enemy and controls
            // headings.
            this.bonusBlockTexture = org.andengine.opengl.d.a.a.b.a(this.mainAtlas, this.activity, "bonusblock.png", 6, 1);
            // destroyblock_new.png is the only region on destroyBlockAtlas.
            this.destroyBlockTexture = org.andengine.opengl.d.a.a.b.a(this.destroyBlockAtlas, this.activity, "destroyblock_new.png", 3,3);
            this.standDestBlockTexture = org.andengine.opengl.d.a.a.b.a(this.mainAtlas, this.activity, "stand_dest_block.png", 3,1);
            this.mushroomTexture = org.andengine.opengl.d.a.a.b.a(this.mainAtlas, this.activity, "mushroom.png");
            this.balloonTexture = org.andengine.opengl.d.a.a.b.a(this.mainAtlas, this.activity, "baloon.png");
            this.flowerShotTexture = org.andengine.opengl.d.a.a.b.a(this.mainAtlas, this.activity, "flower_shot.png",4,1);
            this.bStarTexture = org.andengine.opengl.d.a.a.b.a(this.mainAtlas, this.activity, "bstar.png",4,1);
            this.coinTexture = org.andengine.opengl.d.a.a.b.a(this.mainAtlas, this.activity, "coin.png",4,1);
            this.diamondTexture = org.andengine.opengl.d.a.a.b.a(this.mainAtlas, this.activity, "diamond.png",2,1);
            this.flameBulletTexture = org.andengine.opengl.d.a.a.b.a(this.mainAtlas, this.activity, "flame_bullet.png",4,1);
            this.cloudsBonusTexture = org.andengine.opengl.d.a.a.b.a(this.mainAtlas, this.activity, "clouds_bonus.png",2,1);
                        
            // A local 16 by 512 atlas of the a_2 class with h.d; it gets g() right after its one
            // region is cut and no a(...) call, unlike the shared atlases finished below.
            org.andengine.opengl.d.a.a.a_2 seaBackAtlas = new org.andengine.opengl.d.a.a.a_2(this.activity.p(), 16, 512, h.d);
            this.seaBackTexture = org.andengine.opengl.d.a.a.b.a(seaBackAtlas, this.activity, "sea_back.png", 0, 0);
            seaBackAtlas.g();
            this.movingPlatformTexture = org.andengine.opengl.d.a.a.b.a(this.mainAtlas, this.activity, "moving_platform.png",1,1);           
            this.platformsTexture = org.andengine.opengl.d.a.a.b.a(this.mainAtlas, this.activity, "platforms_2.png",1,5);
            this.platformCircleTexture = org.andengine.opengl.d.a.a.b.a(this.mainAtlas, this.activity, "platform_circle.png");
            this.swimBubbleTexture = org.andengine.opengl.d.a.a.b.a(this.mainAtlas, this.activity, "swim_bubble.png");
            this.resumeButtonTexture = org.andengine.opengl.d.a.a.b.a(this.mainAtlas, this.activity, "resume_button.png",2,1);
            this.restartButtonTexture = org.andengine.opengl.d.a.a.b.a(this.mainAtlas, this.activity, "restart_button.png",2,1);
            // selectLevelButtonTexture goes on enemyAtlas, not on mainAtlas like the resume and
            // restart buttons next to it.
            this.selectLevelButtonTexture = org.andengine.opengl.d.a.a.b.a(this.enemyAtlas, this.activity, "selectlevel_button.png",2,1);
            this.starTexture = org.andengine.opengl.d.a.a.b.a(this.mainAtlas, this.activity, "star.png",2,1);
            
    		
    		//ENEMY ATLAS - Init
    		//-----------------------------------------------------------------
            this.trampolineTexture = org.andengine.opengl.d.a.a.b.a(this.enemyAtlas, this.activity, "trampoline.png",1,3);
            this.beetleTexture = org.andengine.opengl.d.a.a.b.a(this.enemyAtlas, this.activity, "beetle.png", 9,1);
            this.snowballTexture = org.andengine.opengl.d.a.a.b.a(this.hazardAtlas, this.activity, "snowball.png", 1,1);
            this.eggTexture = org.andengine.opengl.d.a.a.b.a(this.mainAtlas, this.activity, "egg.png", 2,1);
            this.frogTexture = org.andengine.opengl.d.a.a.b.a(this.mainAtlas, this.activity, "frog.png", 5,1);
            this.spiderTexture = org.andengine.opengl.d.a.a.b.a(this.mainAtlas, this.activity, "spider.png", 3,1);
            this.cannonTexture = org.andengine.opengl.d.a.a.b.a(this.mainAtlas, this.activity, "cannon.png", 5,1);
            this.fallBlockEnemyTexture = org.andengine.opengl.d.a.a.b.a(this.mainAtlas, this.activity, "fall_block_enemy.png", 3,2);
            this.flyingFishTexture = org.andengine.opengl.d.a.a.b.a(this.mainAtlas, this.activity, "flying_fish.png", 2,1);
            this.snailTexture = org.andengine.opengl.d.a.a.b.a(this.mainAtlas, this.activity, "snail.png", 5,1);
            this.vbirdTexture = org.andengine.opengl.d.a.a.b.a(this.enemyAtlas, this.activity, "vbird.png", 5,1);
            this.seaBombTexture = org.andengine.opengl.d.a.a.b.a(this.enemyAtlas, this.activity, "sea_bomb.png", 5,1);
            this.seaFishTexture = org.andengine.opengl.d.a.a.b.a(this.enemyAtlas, this.activity, "sea_fish.png", 5,1);            
            this.crabTexture = org.andengine.opengl.d.a.a.b.a(this.enemyAtlas, this.activity, "crab.png", 5,1);
            this.octopusTexture = org.andengine.opengl.d.a.a.b.a(this.enemyAtlas, this.activity, "octopus.png", 3,1);
            this.beeTexture = org.andengine.opengl.d.a.a.b.a(this.mainAtlas, this.activity, "bee.png", 7,1);
            this.castleFinishTexture = org.andengine.opengl.d.a.a.b.a(this.enemyAtlas, this.activity, "castle_finish.png");
            this.hedgehogTexture = org.andengine.opengl.d.a.a.b.a(this.enemyAtlas, this.activity, "hedgehog.png", 3,1);     
            this.turtleTexture = org.andengine.opengl.d.a.a.b.a(this.enemyAtlas, this.activity, "turtle.png", 4,1);
            this.birdTexture = org.andengine.opengl.d.a.a.b.a(this.enemyAtlas, this.activity, "bird.png",2,5);
            
            
            //CONTROLS ATLAS - Init
    		//-----------------------------------------------------------------
            this.jumpArrowTexture = org.andengine.opengl.d.a.a.b.a(this.mainAtlas, this.activity, "jump_arrow.png",2,1);       
            this.downButtonTexture = org.andengine.opengl.d.a.a.b.a(this.mainAtlas, this.activity, "down_button.png",2,1);
            this.shotButtonTexture = org.andengine.opengl.d.a.a.b.a(this.mainAtlas, this.activity, "shot_button.png",2,1);        
            this.dPadTexture = org.andengine.opengl.d.a.a.b.a(this.controlsAtlas, this.activity, "d_pad.png");
            this.dpadButtonTexture = org.andengine.opengl.d.a.a.b.a(this.controlsAtlas, this.activity, "dpad_button.png",2,1);
            this.playerMaxTiles  = org.andengine.opengl.d.a.a.b.a(this.playerAtlas, this.activity, "player_max.png",9,4);
            this.pauseButtonTexture  = org.andengine.opengl.d.a.a.b.a(this.controlsAtlas, this.activity, "pause_button.png",2,1);
            this.arrow150Texture = org.andengine.opengl.d.a.a.b.a(this.controlsAtlas, this.activity, "arrow_150.png",2,1);
            
            //COMMON ELEMENTS BETWEEN LEVELS
            //-----------------------------------------------
            this.chainTexture = org.andengine.opengl.d.a.a.b.a(this.hazardAtlas, this.activity, "chain.png");
            this.chain2Texture = org.andengine.opengl.d.a.a.b.a(this.hazardAtlas, this.activity, "chain2.png");
            this.bossBoneTexture = org.andengine.opengl.d.a.a.b.a(this.hazardAtlas, this.activity, "boss_bone.png",1,1);
            this.cactusTexture = org.andengine.opengl.d.a.a.b.a(this.hazardAtlas, this.activity, "cactus.png",4,1);
            this.sawTexture = org.andengine.opengl.d.a.a.b.a(this.hazardAtlas, this.activity, "saw.png",1,1);
            this.flagStandTexture = org.andengine.opengl.d.a.a.b.a(this.controlsAtlas, this.activity, "flag_stand.png");
            this.flagWavingTexture = org.andengine.opengl.d.a.a.b.a(this.hazardAtlas, this.activity, "flag_waving2.png",2,1);
            this.castleFireballTexture = org.andengine.opengl.d.a.a.b.a(this.hazardAtlas, this.activity, "castle_fireball.png",5,1);
            
            
            //UNDER BONUS ATLAS - Init
    		//-----------------------------------------------
            this.underBonusBackground = org.andengine.opengl.d.a.a.b.a(this.underBonusAtlas, this.activity, "background_under_bonus.png");
            
            
            //BUILD AND LOAD ATLASES
            //-----------------------------------------------
            try {
                // The atlases are finished in this order inside one try; an exception from any
                // a(...) call skips every later a(...) and g() call. backgroundAtlas and bossAtlas
                // are not in this list and are finished after the branch.
                this.mainAtlas.a(new org.andengine.opengl.d.a.b.a.a(0, 1, 1));
                this.mainAtlas.g();
                this.enemyAtlas.a(new org.andengine.opengl.d.a.b.a.a(0, 1, 1));
                this.enemyAtlas.g();
                this.controlsAtlas.a(new org.andengine.opengl.d.a.b.a.a(0, 1, 1));
                this.controlsAtlas.g();
                this.hazardAtlas.a(new org.andengine.opengl.d.a.b.a.a(0, 1, 1));
                this.hazardAtlas.g();
                // underBonusAtlas is the only atlas in this list given 0, 0, 0; the others get 0,
                // 1, 1.
                this.underBonusAtlas.a(new org.andengine.opengl.d.a.b.a.a(0, 0, 0));
                this.underBonusAtlas.g();                
                this.destroyBlockAtlas.a(new org.andengine.opengl.d.a.b.a.a(0, 1, 1));
                this.destroyBlockAtlas.g();
                this.playerAtlas.a(new org.andengine.opengl.d.a.b.a.a(0, 1, 1));
                this.playerAtlas.g();
                
            } catch (org.andengine.opengl.d.a.b.a.b.a ex) {
                org.andengine.e.e.a.b(ex);
            }
    	}
    	else
    	{
    		// On later calls only mainAtlas, enemyAtlas, controlsAtlas and playerAtlas get g();
    		// hazardAtlas, underBonusAtlas and destroyBlockAtlas get no call in this branch.
    		this.mainAtlas.g();
            this.enemyAtlas.g();
            this.controlsAtlas.g();
            this.playerAtlas.g();
    	}
    	    	
    	//BOSS ATLAS - Init
		//-----------------------------------------------
    	if(levelIndex<=20){
    		// Boss image by range: up to 20 boss1, 21 to 40 boss2, 41 to 60 boss3, above 60 boss4,
    		// so level 35 gets boss2.png with the pair 4 and 2. The first test has no lower bound,
    		// so 0 or a negative index also gets boss1. bossAtlas is passed a boss file on every
    		// call, including repeat levels in the same range.
    		this.bossTexture  = org.andengine.opengl.d.a.a.b.a(this.bossAtlas, this.activity, "boss1.png",5,2);
    	}
    	else if(levelIndex>20 && levelIndex<=40){
    		this.bossTexture  = org.andengine.opengl.d.a.a.b.a(this.bossAtlas, this.activity, "boss2.png",4,2);
    	}
    	else if(levelIndex>40 && levelIndex<=60){
    		this.bossTexture  = org.andengine.opengl.d.a.a.b.a(this.bossAtlas, this.activity, "boss3.png",4,2);
    	}
    	
    	else if(levelIndex>60){
    		this.bossTexture  = org.andengine.opengl.d.a.a.b.a(this.bossAtlas, this.activity, "boss4.png",4,4);
    	}
    	
                
        try {
        	// bossAtlas gets 0, 1, 0, unlike every other atlas in this method.
        	this.bossAtlas.a(new org.andengine.opengl.d.a.b.a.a(0, 1, 0));
            this.bossAtlas.g();
    	} catch (org.andengine.opengl.d.a.b.a.b.a ex) {
            org.andengine.e.e.a.b(ex);
        }
    	
    	//BACKGROUND ATLAS - Init
		//-----------------------------------------------
    	boolean loadNewAtlas = false;
    	// Multiples of 10 are tested first, so 10, 20, 30 and so on get the castle background
    	// whatever their range, and 0 matches too because 0 % 10 is 0. Example: level 29 stores id
    	// 2, level 30 switches to 7 and rebuilds the atlas, and level 31 switches back to 2.
    	if(levelIndex%10==0){
    		if(this.currentBackgroundId!=7){
    			backgroundRegions.clear();
    			this.backgroundRegions.add(org.andengine.opengl.d.a.a.b.a(this.backgroundAtlas, this.activity, "background_castle.png"));
        		currentBackgroundId=7;
        		loadNewAtlas=true;
    		}
    		
    	}
    	else if(levelIndex<=20){
    		// Level 7 lands here: 7 % 10 is 7 and 7 <= 20, so the desert region is added and id 1
    		// stored, unless id 1 was already set.
    		if(this.currentBackgroundId!=1){
    			backgroundRegions.clear();
    			this.backgroundRegions.add(org.andengine.opengl.d.a.a.b.a(this.backgroundAtlas, this.activity, "background_desert.png"));
        		currentBackgroundId=1;
        		loadNewAtlas=true;
    		}
    		
    	}
    	else if(levelIndex>20 && levelIndex<=40){
    		// A second level in the same range, such as 35 after 33, finds id 2 already stored and
    		// adds nothing.
    		if(this.currentBackgroundId!=2){
    			backgroundRegions.clear();
    			this.backgroundRegions.add(org.andengine.opengl.d.a.a.b.a(this.backgroundAtlas, this.activity, "background_rainforest.png"));
        		currentBackgroundId=2;
        		loadNewAtlas=true;
    		}
    		
    	}
    	else if(levelIndex>40 && levelIndex<=60){
    		if(this.currentBackgroundId!=4){
    			backgroundRegions.clear();
    			this.backgroundRegions.add(org.andengine.opengl.d.a.a.b.a(this.backgroundAtlas, this.activity, "background_wildwest.png"));
        		currentBackgroundId=4;
        		loadNewAtlas=true;
    		}
    		
    	}
    	else if(levelIndex>60 && levelIndex<=80){
    		// Levels 61 to 80 use the lava cave image. Above 80, an index not divisible by 10
    		// matches no branch, so the previous background and id stay and the atlas only gets
    		// g().
    		if(this.currentBackgroundId!=5){
    			backgroundRegions.clear();
    			this.backgroundRegions.add(org.andengine.opengl.d.a.a.b.a(this.backgroundAtlas, this.activity, "background_lavacave.png"));
        		currentBackgroundId=5;
        		loadNewAtlas=true;
    		}    		
    	}
    	
    	// backgroundAtlas is the same object on every call; each switch passes it another file
    	// before a(...) runs on it again.
    	if(loadNewAtlas){
    		try {
                this.backgroundAtlas.a(new org.andengine.opengl.d.a.b.a.a(0, 0, 0));
                this.backgroundAtlas.g();
                // Log.e writes this status line at error priority with the tag asd.
                Log.e("asd","loaded new back");
        	} catch (org.andengine.opengl.d.a.b.a.b.a ex) {
                org.andengine.e.e.a.b(ex);
        	}
    	}
    	else{    		
    		Log.e("asd","old back");
    		this.backgroundAtlas.g();
    	}
    }
    
    
    
    //PREPARE GAME ASSETS
    //-----------------------------------------------------------------
    private void prepareGameAssets() {
        
    }
      
    //RELEASE GAME ASSETS
    //-----------------------------------------------------------------
    private void releaseGameAssets() {
        
    }
    
    //RELEASE LEVEL ASSETS
    //-----------------------------------------------------------------
    public void releaseLevelAssets() {
        
    }
    
    //=======================================================================================================
    //STARTUP SYSTEM
    //=======================================================================================================
        
    //LOAD SPLASH TEXTURES
    //-----------------------------------------------------------------
    public void loadSplashScreen() {
        // Builds a 700 by 300 atlas from res/ for splash_img.png and calls g() on it directly,
        // with no a(...) call.
        org.andengine.opengl.d.a.a.b.a("res/");
        this.splashAtlas = new org.andengine.opengl.d.a.a.a_2(this.activity.p(), 700, 300, h.b);
        this.splashImage = org.andengine.opengl.d.a.a.b.a(this.splashAtlas, this.activity, "splash_img.png", 0, 0);
        this.splashAtlas.g();
    }
    
    //UNLOAD SPLASH TEXTURES
    //-----------------------------------------------------------------
    public void unloadSplashScreen() {
        // Must follow loadSplashScreen, and can run only once per load: it nulls splashAtlas, so a
        // second call throws a NullPointerException on h().
        this.splashAtlas.h();
        this.splashImage = null;
        this.splashAtlas = null;
        System.gc();
    }
    
    
    //UNLOAD MENU ATLASES
    //-----------------------------------------------------------------
    public void unloadMenuAtlas() {
        // Calls h() but keeps the reference, so loadMenuAtlas can later call g() on the same atlas
        // without cutting its regions again.
        this.menuAtlas.h();
        System.gc();
    }
    
    //LOAD MENU ATLASES
    //-----------------------------------------------------------------
    public void loadMenuAtlas() {
    	 // Throws a NullPointerException unless loadMenuTextures has run, since menuAtlas is
    	 // assigned only there.
    	 this.menuAtlas.g();
    }
    
    
    
    //=======================================================================================================
    //SCENE MANAGEMENT SYSTEM
    //=======================================================================================================
    
    //DESTROY PHYSICS WORLD
    //-----------------------------------------------------------------
    public void destroyPhysicsWorld(final f world) {
    	// runOnUiThread runs the body at once when called on the UI thread and otherwise posts it,
    	// so this method can return before the teardown has happened.
    	activity.runOnUiThread(new Runnable() {

    		public void run() {
    			// Goes through the bodies from world.i() and calls world.a on each one; a failure
    			// on one body is logged under the Physics tag and the loop moves on to the next.
    			Iterator<Body> iterator = world.i();

    			while(iterator.hasNext()) {
    				Body body = iterator.next();
    				try {
    					world.a(body);
    				} catch (Exception e) {
    					Log.e("Physics", "DestroyBody exception: \n" + e.toString());
    				}

    			}
    			// After the loop, f(), e(), k_() and g() run on world in this order, outside any
    			// try, so an exception in one stops the rest and the System.gc() call.
    			world.f();
    			world.e();
    			world.k_();
    			world.g();
    			System.gc(); 
            }
        });
    }

    //CLEAR PREVIOUS SCENE
    //-----------------------------------------------------------------
    public void clearScene(final e scene) {
    	// As in destroyPhysicsWorld, the work is posted to the UI thread and can finish after this
    	// method returns. Every exception inside is caught and dropped, so a failed step leaves
    	// nothing in the log.
    	activity.runOnUiThread(new Runnable() {
    		public void run() {
    			try {
    				// Last child first, so detaching one does not shift the ones still to visit.
    				for(int i=scene.av()-1;i>=0;i--){
    					// For each child, ay() runs and then aO(); a failure on one child is
    					// ignored and the loop goes on with the next lower index.
    					try {
    						b_2 ent = scene.l(i);
    						ent.ay();
    						ent.aO();                
    					} catch (Exception ex1) {

    					}
    				}
    			} catch (Exception e) {

    			}
    			// Eight calls on the scene itself run in a fixed order inside one try; the first
    			// exception skips the rest, including System.gc().
    			try {
    				scene.E();
    				scene.y();
    				scene.aF();
    				scene.aC();
    				scene.az();
    				scene.ay();
    				scene.G();
    				scene.aO();
    				System.gc();  
    			} catch (Exception e) {

    			}
    		}
		});
    }

    
    /**
     * Runs on the calling thread, unlike the two methods above.
     */
    public void releaseTextures(o mGameScene) {
    	
    	// For each entry returned by mGameScene.g(), h() is called on that entry's g() result; a
    	// null entry or a null g() result throws and ends the loop.
    	for(n entity : mGameScene.g()){    		
    		entity.g().h();   		
    	}       
    	
    }
    
    //=======================================================================================================
    //SINGLETON SYSTEM
    //=======================================================================================================
	public static void initialize(org.andengine.b.a_2 engine, GameActivity activity, org.andengine.b.a.a_2 camera, g vertexBufferObjectManager) {
		// This must run before any load method, because they all read engine or activity from this
		// instance.
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vertexBufferObjectManager = vertexBufferObjectManager;
	}

	public void setGameScene(GameScene gameScene) {
		// This writes to the singleton, not to the receiver, so calling it on any instance changes
		// getInstance().gameScene.
		getInstance().gameScene = gameScene;
	}

	/**
	 * Returns the single eager instance, so getInstance().field and setGameScene both reach the
	 * same object from any caller.
	 */
	public static ResourceManager getInstance() {
		return instance;
	}  
	
	
}
