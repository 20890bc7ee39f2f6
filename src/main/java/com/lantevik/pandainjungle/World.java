/*
 * Builds and runs the world of an endless side-scroller: it lays bamboo platforms ahead of a
 * 512-wide view, scatters coins, bonuses, webs, traps, spring obstacles, lives and power-up items
 * over them, scrolls them all left each frame and settles the actor's contact with each kind.
 * update is the per-frame entry and sets the order: timed spawns and power rolls, speeds and
 * parallax layers, terrain, the actor, collisions, then a move-and-cull pass over each object
 * list. One roll kept in generateBonusState is redrawn whenever bonuses are placed, and together
 * with score bands in scoreCounter it decides what else appears. Power-up, stun and spawn timers
 * compare absolute System.currentTimeMillis values, so they run on wall time, not on deltaTime.
 * Events leave through WorldListener, and game state is shared through static fields of this
 * class, Actor, RunnerPlayingScreen and WorldRenderer.
 */
package com.lantevik.pandainjungle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Iterator;

public class World {
	

	
	public Bamboos bamboo1;
	/**
	 * Static fields belong to the class, not to one World, so constructing a new World does not
	 * reset them: layer offsets, power end times, index, the jump flags and the rest keep whatever
	 * the last run left.
	 */
	public static float StateTimeSpring=0;
	/**
	 * generateBamboo sets this to -1 before laying tiles, and other spawns add fixed offsets to
	 * it, e.g. power-ups at -1 + 115 = 114 and lives at -1 + 150 = 149.
	 */
	public static float bamboosPos_Y = 0;
	public static float prevPosBamboos = 0;
	public static float layer1x = 0;
	public static float layer2x = 0;
	public static float layer3x = 0;
	/**
	 * Each parallax layer has two copies, and the second starts about a view width to the right
	 * (510 for layer 2), so the pair covers the view as both scroll and wrap in updateLayers.
	 */
	public static float newlayer1x = 512;
	public static float newlayer2x = 510;
	public static float newlayer3x = 512;
	public static float gamewaveX=0;
	public static float newgameWaveX=512;

	public static float platformHeight = 64;
	/**
	 * Set to one of the four power constants when an item is picked up; nothing here clears it
	 * when the power ends.
	 */
	public static int currentActivePower;
	/**
	 * Whole seconds left on each power, refreshed every update by updateLocalTimeOfPower.
	 */
	public static long fly_powerUp_time_local;
	public static long magnet_powerUp_time_local;
	public static long shieldTimeLocal;
	public static long tornadoTimeLocal;
	public static long gameRunningTime;
	/**
	 * These values are the cases of settingPowerUpPosition; generatePowerUps_New rolls 1 to 7, so
	 * rolls of 5, 6 and 7 place no item.
	 */
	public static final int magnetPower = 1;
	public static final int flyPower = 2;
	public static final int shieldPower = 3;
	public static final int tornadoPower = 4;
	/**
	 * True while a power-up item of that kind is on screen, from settingPowerUpPosition until it
	 * is picked up or scrolls off; while any is true, update rolls no new power-up.
	 */
	public boolean magnetPowerBool;
	public boolean flyPowerBool;
	public boolean shieldPowerBool;
	public boolean tornadoPowerBool;
	

	public int currentPowerNo;
	/**
	 * Drives the reroll loop in generatePowerUps_New, where a value above 2 means the last pick
	 * repeated the one before.
	 */
	public int oldPowerCounter;
	public Bamboos bambDisplay=new Bamboos(0,0,1);

	public static boolean jump_actor = false;
	public static boolean collision = false;
	/**
	 * List position in bambooarlst of the last tile that detectCollision found overlapping the
	 * actor; it is not reset when nothing overlaps, and the actor's jump step receives it.
	 */
	static int index = 0;

	static int startingIndex = 1;
	/**
	 * A touch starts a jump in updateJump only while this is true, and starting one sets it false.
	 */
	public static boolean jumpState = true;
	public static boolean flyPowerMagnet=false;
	public static boolean powerActor = false;
	/**
	 * Absolute wall-clock end times in milliseconds; a power counts as active while its time is
	 * still ahead of System.currentTimeMillis.
	 */
	public static long Flytime,Shieldtime;
	public static boolean trapCollision=false;
	public static boolean magnetedActor=false;
	public static boolean trapcomingBool =false;
	public static long TornadoTime;
	/**
	 * View width, used both as the window each terrain batch fills and as the wrap point of the
	 * layers.
	 */
	public  float frustrumwidth = 512f;
	public float countersecond = 0;
	float firstTile = 0f;
	float secondTile = 0f;
	float generateFireJumpState,generateLightingState;
	float stateTime = 0f;
	float prevX = 0f;
	float thirdTile = 0f;
	float startingPosX = 96f;
	float speed1 = 0f;
	float speed2 = 0f;
	float speed3 = 0f;
	float speed4 = 0f;
	float tilesSpeed = 0f;
	/**
	 * Pixels per update for tiles and obstacles; moovingSpeedLayers adds 0.003 per update below
	 * 20, so from 4 it reaches 20 after about 5334 updates, while a trap stun drops it to 0 and
	 * then restarts it at 6.
	 */
	float gameSpeed = 4f;
	float obstacleSpeed = 0f;
	float prevGameSpeed = 6f;
	float prevGameSpeed_Slow = 4f;
	float increaseGameSpeed = 0.003f;
	float slowGamespeed, powerGameSpeed;
	long lastDropTime, timerForIncreaseGameSpeed;
	float lastpos1,lastpos2 = 0;
	float numOfCoin;
	/**
	 * Running score; most spawns test it against fixed bands, and several bands leave out their
	 * exact bounds.
	 */
	int numOfMiddleTile,scoreCounter = 0;
	int getPowerMinScore=20,getPowerMaxScore=80,bambootype1=1,bambootype2=2,bambootype3=3,bambootype4 = 4;
	/**
	 * Counts generateBamboo calls; the constructor makes the first two, so traps can only come
	 * with the third batch onward.
	 */
	int trapcoming = 0;
	public float powerBackX, powerBackY;
	float posScreen1, posScreen2;
	String ShowScoreStr = "Score: 0";
	/**
	 * Last MathUtils.random(-2, 4) roll from generateBonus, an integer from -2 to 4 stored as a
	 * float; webs, traps, springs, lives and power-ups each accept only some of these values.
	 */
	float trapState = 0,generatePowerState,generateWebObstacleState,generateTrapState,generateBonusState;
	boolean generateWebBool = true,powerActorJump = true;
	float[] star1X = {50,100,150,200,250,300,350,400,450,375,325,175};
	float[] star2X = {75,125,175,225,275,325,375,425,475,375,325,175};
	float[] star1Y = {600,600,600,600,600,600,600,600,600,600};
	float[] star2Y = {600,600,600,600,600,600,600,600,600,600};
	
	float coin_x,coin_y,coinRandomX,powerRandomX,lifeRandomX;
	private double cointheta,cointhetadegree;
	float webRandomX,webRandomY,trapRandomX,bonusRandomX,fireJumpRandomX;
	float web_x,web_y;
	float gapBetweenTiles;
	public long slowtime,traptime,gameSpeedTime,insectTime,randomLifeComingValue;
	Rectangle raindrop=new Rectangle();
	Rectangle raindrop1=new Rectangle();
	Rectangle raindrop3=new Rectangle();
	Rectangle raindrop4=new Rectangle();
	Rectangle raindrop5=new Rectangle();
	public boolean springOn = false;
	public int textRotation = 45;
	public int oldPower = 0,newPower=0;
	public long trapMinTime;
	/**
	 * Score a power-up must exceed; each spawn that passes the checks raises it by 1000, so the
	 * first comes above 1000 and the next above 2000.
	 */
	int powerGenerationScore = 1000,powerGenerationIncRatio = 0;
	private boolean lifeGenerationBool = true;

	public static long magnetEnableTime;
	/**
	 * Each power lasts 4000 ms from its pickup.
	 */
	public static long flyPowerUpTime=4000,magnetPowerUpTime=4000,shieldUpTime=4000,tornadoUpTime=4000;
	public ArrayList<Bamboos> bambooarlst;
	/**
	 * fire_arrlist holds the coins. The pickup and hazard lists are moved left by obstacleSpeed
	 * and culled past the left edge in their update methods, while the mark lists float upward and
	 * are culled above y 256.
	 */
	public ArrayList<FireObstacle> fire_arrlist, web_arrlist, bonus_arrlist,
			power_arrlist,power_arrlist_magnet, trap_arrlist, jumpFire_arrlist, earth_arrlist,life_arrlist,
			nagativeMark_arrlist, positiveMark_arrlist,patternCoin_arrlist,magnetMark_arrlist,lifeMark_arrlist,shield_power_arrlist,
			tornado_power_arrlist;
	

	public GL20 gl;
	public Actor actorObj;
	public WorldListener worldListener;
	PrefrenceHighscore pref;
	ArrayList<String> achievementsUnlocked=new ArrayList<String>();
	/**
	 * The first life drop can come no earlier than 10 s after construction.
	 */
	long timeForIncreaseLife = System.currentTimeMillis() + 10000;
	/**
	 * In this class, coin fires on a coin pickup, bonus on a bonus pickup, light on an earthquake
	 * and scoreDown on web and spring hits.
	 */
	public interface WorldListener {

		public void coin();

		public void bonus();

		public void light();

		public void trap();

		public void power();

		public void scoreDown();

	}

	/**
	 * Parallel to jumpFire_arrlist: one flag per spring obstacle, set once that spring has
	 * launched the actor.
	 */
	public ArrayList<Boolean> springTriggered_arrlist;

	/**
	 * The two generateBamboo calls fill the first view and bring trapcoming to 2, so neither
	 * opening batch gets traps. The timers put the first earthquake 15 to 25 s out, rain 10 s out,
	 * and timeForPower and timeForMagnet at 20 s and 10 s.
	 */
	public World(WorldListener worldListener) {

		this.worldListener = worldListener;
		actorObj = new Actor();
		
		bambooarlst =new ArrayList<Bamboos>();
		fire_arrlist = new ArrayList<FireObstacle>();
		web_arrlist = new ArrayList<FireObstacle>();
		bonus_arrlist = new ArrayList<FireObstacle>();
		power_arrlist = new ArrayList<FireObstacle>();
		power_arrlist_magnet=new ArrayList<FireObstacle>();
		trap_arrlist = new ArrayList<FireObstacle>();
		jumpFire_arrlist = new ArrayList<FireObstacle>();
		springTriggered_arrlist=new ArrayList<Boolean>();
		earth_arrlist=new ArrayList<FireObstacle>();
		life_arrlist = new ArrayList<FireObstacle>();
		nagativeMark_arrlist = new ArrayList<FireObstacle>();
		positiveMark_arrlist = new ArrayList<FireObstacle>();
		magnetMark_arrlist = new ArrayList<FireObstacle>();
		lifeMark_arrlist = new ArrayList<FireObstacle>();
		shield_power_arrlist = new ArrayList<FireObstacle>();
		tornado_power_arrlist = new ArrayList<FireObstacle>();
		gl = Gdx.gl;
		pref = new PrefrenceHighscore();
		raindrops = new Array<Rectangle>();
		generateBamboo(-25, 2, 1);
		generateBamboo(lastpos2 / 2, 2, 1);
		randomtimeValue=MathUtils.random(15000, 25000);
		randomFlyPowerComingValue=MathUtils.random(20000, 25000);
		randomMagnetComingValue = 15000;
		timerForEarthQuake=System.currentTimeMillis()+randomtimeValue;
		timeForPower=System.currentTimeMillis()+20000;
		timeForMagnet = System.currentTimeMillis()+10000;
		rainingtime = System.currentTimeMillis()+10000;
		for (int i = 50; i < 1000; i += 50) {
			snowStartingX = new int[i];
		}
		for (int i = 600; i < -100; i -= 50) {
			snowStartingY = new int[i];
		}
		scaleLifeIcon=1;
		counterScaleUp=false;
	}

	
	/**
	 * Lays platforms from posx until the next start is at or past posx + 512, so each call covers
	 * one view width. A platform is a shield tile, a start tile, 20 to 30 middle tiles 32 apart
	 * and an end tile. E.g. posx -25 with 20 middle tiles puts them at 7 to 615 and the end tile
	 * at 647. The next start is 615 + bambooWidth + 128, past 487 for any non-negative width, so
	 * the loop makes one platform, and lastpos2 keeps that next start.
	 */
	public void generateBamboo(float posx, int type, int pass) {
		firstTile = posx;
		trapcoming++;

		while (firstTile < frustrumwidth + posx) {
			bamboosPos_Y = -1;
			Bamboos bambooSheild = new Bamboos(firstTile, bamboosPos_Y, bambootype4);
			bambooSheild.updateSheild(firstTile, bamboosPos_Y-50);
			Bamboos bamboo1 = new Bamboos(firstTile, bamboosPos_Y, bambootype1);
			bambooarlst.add(bambooSheild);
			bambooarlst.add(bamboo1);
			// Drawn before the coins so the coin range can use the platform length: with 20 tiles,
			// coins start between firstTile + 64 and firstTile + 544.
			numOfMiddleTile = MathUtils.random(20, 30);
			//--------------------------------------generating coin rally
			
			coinRandomX = MathUtils.random(firstTile+64,firstTile + numOfMiddleTile * 32 - 96);
			generateCoin(coinRandomX);
			//-----------------------middle tiles creation
			for (int i = 0; i < numOfMiddleTile; i++) {
				Bamboos bamboo2 = new Bamboos(firstTile + i * 32 + 32,
						bamboosPos_Y, bambootype2);
				bambooarlst.add(bamboo2);
				secondTile = firstTile + i * 32 + 32;
			}
			//-------------------------------------third tile creatiion
			thirdTile = secondTile + 32;
			Bamboos bamboo3 = new Bamboos(thirdTile, bamboosPos_Y, bambootype3);
			bambooarlst.add(bamboo3);
			ObjectsPlacing(firstTile,secondTile,bamboosPos_Y,bamboo3,trapcoming);

		}

		// updateBamboos scrolls lastpos2 along with the tiles and calls this again once it is
		// within 512 of x = 0.
		lastpos2 = firstTile;
	}

	/**
	 * Places objects on the platform just laid, with tileStart its first tile and tileEnd its last
	 * middle tile, then moves firstTile on to the next platform. generateBonus must run first,
	 * because it draws the generateBonusState roll that the web, trap, spring, life and power-up
	 * checks read.
	 */
	private void ObjectsPlacing(float tileStart,float tileEnd,float bambooY,Bamboos bamboo3,int trapCount){
		// -----------------Generating Bonus
		bonusRandomX = MathUtils.random(tileStart,tileEnd -192);
		// Kept for update, which drops a life item at the bonus x of the latest platform.
		lifeRandomX=bonusRandomX;
		generateBonus(bonusRandomX,70 + bambooY,false);

		// -------------------Web Obstacle Creation
		webRandomX = MathUtils.random(firstTile,firstTile + 256);
		webRandomY = MathUtils.random(200,225);
		generateWebObstacle(webRandomX,webRandomY);

		// -----------------Generating Trap
		if(trapCount > 2 ){
			trapRandomX = MathUtils.random(tileStart+64,tileEnd-64);
			generateTrap(trapRandomX , 58 + bambooY);
		}

		// ----------------Generating Jump Obstacle
		if(trapcomingBool){
			if(trapRandomX > tileStart+160){
				if(scoreCounter >2000){
					generateFireJump(trapRandomX -48 , bambooY+55);}
				trapcomingBool=false;
			}else {
				generateFireJump(trapRandomX + 96 , bambooY+55);
				trapcomingBool=false;
			}
		}else {
			// With no trap, the spring x is random from 64 to 240 past the platform start.
			fireJumpRandomX = MathUtils.random(tileStart+64,240 + tileStart);
			generateFireJump(fireJumpRandomX , bambooY+55);
		}
		// Drawn for settingPowerUpPosition, which puts the next power-up here, 0 to 480 past the
		// start of the latest platform, at the value drawn then.
		powerRandomX = MathUtils.random(tileStart, 480 + tileStart);
		

		gapBetweenTiles = 128;
		// The gap is measured from secondTile, the last middle tile, not from the end tile at
		// secondTile + 32.
		firstTile = secondTile + bamboo3.bambooWidth + gapBetweenTiles;
	
	}
	
	
	/**
	 * Terrain moves before the collision checks but the objects move after them, so
	 * detectCollision sees tiles at this update's position and items at the last one's.
	 */
	public void update(float deltaTime) {

		
		
		
		// A life item drops only when at least one hit is recorded and no life item is out. A roll
		// that places none, a pickup and an item that scrolls off re-arm lifeGenerationBool.
		if(timeForIncreaseLife < System.currentTimeMillis() && lifeGenerationBool && RunnerPlayingScreen.life > 0 ){
			timeForIncreaseLife = System.currentTimeMillis()+ randomLifeComingValue;
			generateLife(lifeRandomX , bamboosPos_Y + 150);
			lifeGenerationBool = life_arrlist.isEmpty();
		}
		// After the first quake, later ones come every 25 to 30 s.
		if(timerForEarthQuake<System.currentTimeMillis()){
			randomtimeValue=MathUtils.random(25000, 30000);
			generateEarthQuake();
			timerForEarthQuake=System.currentTimeMillis()+randomtimeValue;
		}
		
		// Runs every update, so flying ends as soon as Flytime passes, whatever index is;
		// checkMagnetedOrPoweredActor repeats this only when index is not 0.
		if(Flytime<System.currentTimeMillis()){
			powerActor = false;
			Actor.check = true;


		}
		updateLocalTimeOfPower();
		// generatePowerUps_New rolls on every such update, but generatePowerUps places an item
		// only when the score and timers allow.
		if(!flyPowerBool && !magnetPowerBool &&! shieldPowerBool && !tornadoPowerBool){
			generatePowerUps_New();
		}

	 	 // Sets speed3, obstacleSpeed and tilesSpeed, which updateLayers, updateBamboos and the
	 	 // object updates below read on this same update.
	 	 moovingSpeedLayers(speed1, speed2, speed3, speed4, obstacleSpeed);

		updateLayers();
 
		stateTime += deltaTime;

		updateBamboos();
		// Spawns a set of five drops when rainingtime passes; spawnRaindrop sets the next time.
		if(rainingtime<System.currentTimeMillis()){
			spawnRaindrop();
		}

		// Keeps the actor's x below 80 by snapping it back to 52.
		if(actorObj.actor_X>=80){
			actorObj.actor_X=52;
		}
		// During a double jump WorldRenderer.rotation drops by 10 per update.
		if(Actor.doubleJump){
			WorldRenderer.rotation-=10;
		}

		actorObj.update(actorObj.actor_X, actorObj.actor_Y);

		// Collisions run after the actor moves and before updateJump, so a spring hit has already
		// set jump_actor when updateJump passes it on.
		detectCollision();

		updateJump(collision, 1);
		update_fire();
		update_WebObstacle();
		update_Bonus();
		update_Power();
		update_Power_Magnet();
		update_Power_Shield();
		update_Power_Tornado();
		updateTrap();
		updateFireJump();
		
		updateStartingPoint();
		
		updateLife();
		updateNegativePoints();
		updatePositivePoints();
		updateLifeMark();
		updateRaindrop();
	
	
	}

	 /**
	  * Picks the next power-up type, 1 to 7, differing from the previous pick, and hands it to
	  * generatePowerUps.
	  */
	 private void generatePowerUps_New() {

		// Trace: the first pick always differs from the starting 0 and sets the counter to 2;
		// after that a repeat raises it to 3 and loops, while a new number resets it to 2 and
		// exits.
		do{
			oldPower = currentPowerNo;
			currentPowerNo = MathUtils.random(1,7);
			 // if power not generated two times in a row then no problem
			 if(oldPower == currentPowerNo){
				 oldPowerCounter ++;
			 }else{
				 oldPowerCounter = 2;
			 }
		 }while(oldPowerCounter > 2);
		 generatePowerUps(currentPowerNo);
	}

	/**
	 * Places an item only while the score is above powerGenerationScore, no power is active, and
	 * the last roll is -2, 0, 1, 2 or 4.
	 */
	private void generatePowerUps(int currentPowerNo) {

		if (scoreCounter > powerGenerationScore && Flytime < System.currentTimeMillis() && magnetEnableTime<System.currentTimeMillis() && Shieldtime < System.currentTimeMillis() && TornadoTime < System.currentTimeMillis() ) {
			if (generateBonusState == -2 || generateBonusState == 0 || generateBonusState == 4 || generateBonusState == 1 || generateBonusState == 2) {
				// The ratio goes from 0 to 1 on the first spawn and stays at 1, so each spawn adds
				// 1000 to the threshold, even a type 5 to 7 spawn that places nothing.
				if (powerGenerationIncRatio == 0) {
					powerGenerationIncRatio++;
				} else {
					powerGenerationIncRatio = 1;
				}
				powerGenerationScore += powerGenerationIncRatio * 1000;
				settingPowerUpPosition(currentPowerNo);
				
			}
		}
	}

	/**
	 * Puts one item of the chosen kind at powerRandomX and y 114 (with bamboosPos_Y at -1), and
	 * sets that kind's on-screen flag; types outside 1 to 4 do nothing.
	 */
	private void settingPowerUpPosition(int powerType) {
		FireObstacle flypowerObj,powerObj,shieldpowerObj,tornadopowerObj;
		switch(powerType){
		case magnetPower:
			// The flag stops update from rolling another power-up until a pickup clears it, or its
			// item scrolls off.
			magnetPowerBool=true;
			powerObj = new FireObstacle(powerRandomX, bamboosPos_Y + 115);
			power_arrlist_magnet.add(powerObj);
			break;
		case flyPower:
			flyPowerBool=true;
			 flypowerObj = new FireObstacle(powerRandomX, bamboosPos_Y + 115);
			power_arrlist.add(flypowerObj);
			break;
		case shieldPower:
			shieldPowerBool=true;
			 shieldpowerObj = new FireObstacle(powerRandomX, bamboosPos_Y + 115);
			shield_power_arrlist.add(shieldpowerObj);
			break;
		case tornadoPower:
			tornadoPowerBool=true;
			 tornadopowerObj = new FireObstacle(powerRandomX, bamboosPos_Y + 115);
			tornado_power_arrlist.add(tornadopowerObj);
			break;
		default:
			break;
		}
		
	}


	public void updateLocalTimeOfPower(){
		
		// Integer division truncates toward zero: 2500 ms left gives 2 and 1500 ms past the end
		// gives -1, so a value reads 0 from 1 s before the end to 1 s after.
		fly_powerUp_time_local = (Flytime - System.currentTimeMillis()) / 1000;
		magnet_powerUp_time_local = (magnetEnableTime-System.currentTimeMillis())/1000;
		shieldTimeLocal = (Shieldtime-System.currentTimeMillis())/1000;
		tornadoTimeLocal = (TornadoTime-System.currentTimeMillis())/1000;
		

	}

	/**
	 * Moves every tile left by tilesSpeed and drops those whose x is below -1.5 times their width;
	 * lastpos2 moves with them, and another view width of terrain is laid from there once it comes
	 * within 512 of x = 0.
	 */
	private void updateBamboos() {
		for (int i = 0; i < bambooarlst.size(); i++) {
			Bamboos bamboosTemp = bambooarlst.get(i);
			bamboosTemp.BambooPosX -= tilesSpeed;
			bamboosTemp.update(bamboosTemp.BambooPosX, bamboosTemp.BamboosY,
					bambooarlst.size());
			bamboosTemp.updateSheild(bamboosTemp.BambooPosX, bamboosTemp.BamboosY-50);
			if (bamboosTemp.BambooPosX + 1.5f * bamboosTemp.bambooWidth < 0) {
				bambooarlst.remove(bamboosTemp);
				// Stepping i back after a removal keeps the loop from skipping the tile that
				// shifts into slot i.
				i--;
			}
			bambooarlst.trimToSize();
		}

		lastpos2 -= tilesSpeed;
		if (lastpos2 - frustrumwidth <= 0) {
			generateBamboo(lastpos2, 2, 2);
		}
	}
	
	/**
	 * Sinks the actor 8 per update while index, from the previous update, is 0 and no tornado
	 * runs; then records the overlapping tile in index, drops tiles whose right edge is past x = 1
	 * and runs each pickup and hazard check.
	 */
	private void detectCollision() {
		if (index == 0 && TornadoTime < System.currentTimeMillis()) {
			actorObj.actor_Y -= 8;
		}
		for (int i = 0; i < bambooarlst.size(); i++) {
			Bamboos bamboosTempObj = bambooarlst.get(i);
			// Later tiles overwrite earlier ones, so index ends at the highest overlapping
			// position.
			if (actorObj.actorRectObj.overlaps(bamboosTempObj.bambooRect)) {
				index = i;
				
			}

			if (bamboosTempObj.BambooPosX + bamboosTempObj.bambooWidth
					- 1 < 0) {

				bambooarlst.remove(bamboosTempObj);
				i--;
			}
		}
		coinCollision();
		bonusCollision();
		collisionMagnet();
		collisionPower();
		collisionShield();
		collisionTornado();
		checkMagnetedOrPoweredActor();
		collisionInsect();
		collisionTrap();
		collisionSpring();
		collisionLife();
		collisionSpecialBonus();
		
		
	}

	
	 public void moovingSpeedLayers(float s1, float s2, float s3, float s4,
			float s5) {
		// At gameSpeed 6 this gives 1.2, 2 and 4, with speed4 fixed at 8; updateLayers reads
		// speed3, while layers 1 and 2 and the wave move by fixed steps there.
		speed1 = this.gameSpeed / 5;
		speed2 = this.gameSpeed / 3;
		speed3 = this.gameSpeed / 1.5f;
		speed4 = 8;
		obstacleSpeed = this.gameSpeed;
		tilesSpeed = this.gameSpeed;
		if (this.gameSpeed < 20) {
			this.gameSpeed += increaseGameSpeed;
		}
	}

	private void updateLayers() {

		// how much the layers move
		layer1x -= 2;
		layer2x -= 3;
		layer3x -= speed3;
		gamewaveX-=7;
		newlayer1x -= 2;
		newlayer2x -= 3;
		newlayer3x -= speed3;
		newgameWaveX-=7;

		// move the left layers to same x as the new layer for a seamless
		// infinite scrollin

		if (layer1x + frustrumwidth - 4 < 0) {
			// Trace for layer 1: after 255 updates layer1x is -510, below -508, so it jumps to
			// 512, while newlayer1x, which started at 512, is then at 2.
			layer1x = frustrumwidth ;
		}
		if (newlayer1x + frustrumwidth - 4 < 0) {
			// countersecond counts wraps of the second layer-1 copy, one every 511 updates at 2 px
			// each.
			countersecond += 1;
			newlayer1x = frustrumwidth;
		}
		if (layer2x + frustrumwidth - 8 < 0) {
			layer2x = frustrumwidth ;
		}
		if (newlayer2x + frustrumwidth - 8 < 0) {
			newlayer2x = frustrumwidth ;
		}
		if (layer3x + frustrumwidth - 4 < 0) {
			layer3x = frustrumwidth ;
		}
		if (newlayer3x + frustrumwidth - 4 < 0) {
			newlayer3x = frustrumwidth ;
		}
		if (gamewaveX + frustrumwidth - 12 < 0) {
			gamewaveX = frustrumwidth ;
		}
		if (newgameWaveX + frustrumwidth - 12 < 0) {
			newgameWaveX = frustrumwidth;
		}
	}

	/**
	 * A touch starts a jump only when jumpState allows, and the actor's jump step then runs every
	 * update with jump_actor, the tiles and index.
	 */
	private void updateJump(boolean colliding, int jumpType) {

		if (jumpState && Gdx.input.justTouched()) {

			jumpState = false;
			jump_actor = true;

		}

		actorObj.jump(jump_actor, bambooarlst, index, gameSpeed);

	}
	
	/**
	 * Takes bonus items whose lifeRectangle touches the actor off the list without scoring; it
	 * runs after bonusCollision, which has already scored items whose bonus_Rect touched.
	 */
	private void collisionSpecialBonus() {
		
		for(int i = 0;i < bonus_arrlist.size();i++){
			FireObstacle specialBonusObj = bonus_arrlist.get(i);
			if(specialBonusObj.lifeRectangle.overlaps(actorObj.actorRectObj)){
				
				bonus_arrlist.remove(specialBonusObj);
				bonus_arrlist.trimToSize();
				
			}
		}
	}

	/**
	 * A life pickup lowers the hit count in RunnerPlayingScreen.life by one, never below 0, and
	 * floats a mark; either way it re-arms life drops.
	 */
	private void collisionLife() {
		for(int i = 0;i < life_arrlist.size();i++){
			FireObstacle lifeObj = life_arrlist.get(i);
			if(lifeObj.lifeRectangle.overlaps(actorObj.actorRectObj)){
				if(RunnerPlayingScreen.life > 0){
					generateLifeMark();
				RunnerPlayingScreen.life-- ;
				}
				lifeGenerationBool = true;
				life_arrlist.remove(lifeObj);
				life_arrlist.trimToSize();
				
			}
		}
		
	}

	/**
	 * On every update the actor overlaps a spring with no shield and no tornado, scoreDown fires
	 * again, so a long contact reports many times.
	 */
	private void collisionSpring() {
		
		// springTriggered_arrlist runs parallel to jumpFire_arrlist. generateFireJump adds a false
		// with each obstacle, and updateFireJump removes the entry at the same position, so i names
		// the same obstacle in both.
		for(int i = 0; i < jumpFire_arrlist.size(); i++){
			FireObstacle jumpObj = jumpFire_arrlist.get(i);
			if(jumpObj.jump_Rect.overlaps(actorObj.actorRectObj) && (Shieldtime < System.currentTimeMillis() && TornadoTime<System.currentTimeMillis())){
				jumpState = true;
				// On the update of a touch the flags are left to updateJump; otherwise the spring
				// launches the actor and marks itself in springTriggered_arrlist at the same i.
				if (!Gdx.input.justTouched()) {
					jumpState = false;
					jump_actor = true;
					springTriggered_arrlist.set(i, true);
				}

				// Applies the jump step right away unless the actor's stopJump is set.
				if (!actorObj.stopJump) {
					actorObj.jump(jump_actor, bambooarlst, index, gameSpeed);
				}
				worldListener.scoreDown();
			}
		}
		
		
	}

	/**
	 * Trap hits count up in RunnerPlayingScreen.life. From 0, the first two hits raise it to 1 and
	 * 2. The hit that finds it at 2 or more sets GAME_OVER and submits the score. An active
	 * tornado lets the actor pass through traps untouched. An active shield is used up instead of
	 * a hit being counted.
	 */
	private void collisionTrap() {
		for(int i = 0;i < trap_arrlist.size();i++){
			FireObstacle trapObj = trap_arrlist.get(i);
			if(trapObj.trap_Rect.overlaps(actorObj.actorRectObj) && TornadoTime < System.currentTimeMillis()){
				trapCollision = true;
				trapState  = 1;
				// A shield does not stop the 100-point loss or the sound; it only takes the place
				// of the counted hit and the stun.
				scoreCounter-=100;
				ShowScoreStr="Score: " + String.valueOf(scoreCounter);
				if(pref.getMusic())
					PandaAssets.playSound(PandaAssets.trapsound);
				 trap_arrlist.remove(trapObj);
				 trap_arrlist.trimToSize();

				  // Unshielded, the hit stuns for 1 s through traptime; shielded, setting
				  // Shieldtime to 0 ends the shield at once.
				  if(Shieldtime < System.currentTimeMillis()){
					  traptime = System.currentTimeMillis() + 1000;
					  if(RunnerPlayingScreen.life >=2){
							RunnerPlayingScreen.state=RunnerPlayingScreen.GAME_OVER;
							GameOverThroughHeyZap(); 
						}else{
					  RunnerPlayingScreen.life++;
							}
				  }else{
					  Shieldtime=0;
				  }

			}else {
				// Each trap that does not overlap clears these flags, so after the loop they show
				// the state left by the last trap in the list.
				trapState = 0;
				trapCollision=false;
			}
		}
		// During the stun gameSpeed is held at 0 and every layer is put back to its starting
		// offset each update.
		if(traptime > System.currentTimeMillis()){
			gameSpeed = 0;
			layer1x= 0 ;
			newlayer1x = frustrumwidth;
			layer2x = 0 ;
			newlayer2x = frustrumwidth;
			layer3x = 0 ;
			newlayer3x = frustrumwidth;
			gamewaveX=0;
			newgameWaveX=frustrumwidth;
		}else{
			// After the stun the speed is 0.003, one increment by moovingSpeedLayers, so it is
			// restored to slowGamespeed, which is 6 once any unstunned update has set it; a trap
			// thus drops a faster run back to 6.
			if(gameSpeed <= 1){
				gameSpeed = slowGamespeed;
			}
			slowGamespeed = 6;
		}
	
		
	}


	/**
	 * Webs cost 100 points whatever power is active, since neither shield nor tornado is checked
	 * here.
	 */
	private void collisionInsect() {
		
		for(int i = 0;i < web_arrlist.size();i++){
			FireObstacle webObj = web_arrlist.get(i);
			if(webObj.Web_Rect.overlaps(actorObj.actorRectObj)){
				scoreCounter-=100;
				generateNegativePoints();
				 ShowScoreStr = "Score: " + String.valueOf(scoreCounter);
				 worldListener.scoreDown();
				 web_arrlist.remove(webObj);
				 web_arrlist.trimToSize();
			}
		}	
		
	}


	/**
	 * Runs magnetCollision while the magnet lasts. While flying, Actor.check is held false and the
	 * actor climbs 8 per update until y reaches 178; from 60 it takes 15 updates, ending at 180.
	 */
	private void checkMagnetedOrPoweredActor() {
		
		if(magnetEnableTime > System.currentTimeMillis()){
			magnetCollision();
		}else{
			magnetedActor=false;
		}
		
		if(powerActor){
			Actor.check=false;
			
			if (actorObj.actor_Y < 178) {
				actorObj.actor_Y +=8;
			}

		}
		if(Flytime<System.currentTimeMillis() && index!=0){
			powerActor=false;
			Actor.check=true;
			
		}
		

		
	}


	/**
	 * A tornado lasts tornadoUpTime, 4000 ms; while it runs, detectCollision stops pulling the
	 * actor down and traps and springs are skipped.
	 */
	private void collisionTornado() {
		for(int i = 0;i<tornado_power_arrlist.size();i++){
			FireObstacle tornadoObj = tornado_power_arrlist.get(i);
			if(tornadoObj.tornadoRectangle.overlaps(actorObj.actorRectObj)){
				currentActivePower = tornadoPower;
				tornadoPowerBool = false;
				tornado_power_arrlist.remove(tornadoObj);
				TornadoTime = System.currentTimeMillis() + tornadoUpTime;
				if(pref.getMusic())
					PandaAssets.playSound(PandaAssets.powersound);
			
			}
			
		}
		
		
	}

	/**
	 * A shield lasts shieldUpTime, 4000 ms, unless a trap uses it up first.
	 */
	private void collisionShield() {

		for(int i = 0;i<shield_power_arrlist.size();i++){
			FireObstacle shieldObj = shield_power_arrlist.get(i);
			if(shieldObj.shieldPowerRectangle.overlaps(actorObj.actorRectObj)){
				currentActivePower = shieldPower;
				shieldPowerBool = false;
				shield_power_arrlist.remove(shieldObj);
				Shieldtime = System.currentTimeMillis() + shieldUpTime;
				if(pref.getMusic())
					PandaAssets.playSound(PandaAssets.powersound);
				
				
			}
			
		}
	}

	/**
	 * A fly pickup starts a 4000 ms flight, sets powerActor so checkMagnetedOrPoweredActor lifts
	 * the actor, and clears flyPowerBool.
	 */
	private void collisionPower() {
		
		
		for (int i = 0; i < power_arrlist.size(); i++) {
			FireObstacle powerObj = power_arrlist.get(i);

			if (powerObj.power_Rect.overlaps(actorObj.actorRectObj)) {
				
				Flytime = System.currentTimeMillis() + flyPowerUpTime;
				currentActivePower = flyPower;
				powerActor = true;
				flyPowerBool = false;
				power_arrlist.remove(powerObj);
				power_arrlist.trimToSize();
				if(pref.getMusic())
					PandaAssets.playSound(PandaAssets.powersound);
				// Lays ten bonus items from x 462 to 732 at y 178, the height a flying actor
				// climbs to; this call also redraws the generateBonusState roll.
				generateBonus(frustrumwidth-50,178,true);
			}

		}

	}

	/**
	 * A pickup sets a 4000 ms magnet, and the check at the end pulls coins on this same update.
	 */
	private void collisionMagnet() {
		
		for (int i = 0; i < power_arrlist_magnet.size(); i++) {
			FireObstacle magnetObj = power_arrlist_magnet.get(i);

			if (magnetObj.powerMagnetRectangle.overlaps(actorObj.actorRectObj)) {
				currentActivePower = magnetPower;
				
				power_arrlist_magnet.remove(magnetObj);
				magnetedActor=true;
				magnetPowerBool = false;
				magnetEnableTime = System.currentTimeMillis() + magnetPowerUpTime;
				if(pref.getMusic())
					PandaAssets.playSound(PandaAssets.powersound);
			}
		}
		if(magnetEnableTime>System.currentTimeMillis()){
			magnetCollision();
		}else{
			magnetedActor=false;
		}
	}

	/**
	 * Each bonus item gives 100 points and floats a plus mark from the actor.
	 */
	private void bonusCollision() {

		for (int i = 0; i < bonus_arrlist.size(); i++) {
			FireObstacle bonusObj = bonus_arrlist.get(i);
			if (bonusObj.bonus_Rect.overlaps(actorObj.actorRectObj)) {
				scoreCounter += 100;
				generatePositivePoints();
				ShowScoreStr = "Score: " + String.valueOf(scoreCounter);
				worldListener.bonus();
				bonus_arrlist.remove(bonusObj);
				bonus_arrlist.trimToSize();
			}
		}
	}

	
	/**
	 * Each coin gives 70 points, and no mark is spawned.
	 */
	private void coinCollision() {

		for (int i = 0; i < fire_arrlist.size(); i++) {
			FireObstacle fireObj = fire_arrlist.get(i);
			if (fireObj.Fire_rec.overlaps(actorObj.actorRectObj)) {
				scoreCounter += 70;
				
				ShowScoreStr = "Score: " + String.valueOf(scoreCounter);
				worldListener.coin();
				fire_arrlist.remove(fireObj);
				fire_arrlist.trimToSize();
			}
		}
	
		
	}
	
	/**
	 * Marks start 60 above the actor and are culled once y passes 256.
	 */
	private void generateLifeMark(){
		FireObstacle lifemark = new FireObstacle(actorObj.actor_X,actorObj.actor_Y + 60);
		lifeMark_arrlist.add(lifemark);
	}
	
	/**
	 * Rises 2 per update; from y 124 it is culled after 67 updates, at 258.
	 */
	public void updateLifeMark(){
		for(int i = 0;i < lifeMark_arrlist.size();i++){
			FireObstacle lifemark = lifeMark_arrlist.get(i);
			lifemark.y+=2;
			if(lifemark.y > 256){
				lifeMark_arrlist.remove(lifemark);
				lifeMark_arrlist.trimToSize();
			}
		}
		
	}
	
	public void generatePositivePoints(){
		FireObstacle positivepoint = new FireObstacle(actorObj.actor_X,actorObj.actor_Y + 60);
		positiveMark_arrlist.add(positivepoint);
	}
	
	/**
	 * Rises 3 and drifts 2 right per update; from y 124 it is culled after 45 updates, at 259.
	 */
	public void updatePositivePoints(){
		for(int i = 0;i < positiveMark_arrlist.size();i++){
			FireObstacle positivemark = positiveMark_arrlist.get(i);
			positivemark.y+=3;
			positivemark.x+=2;
			if(positivemark.y > 256){
				positiveMark_arrlist.remove(positivemark);
				positiveMark_arrlist.trimToSize();
			}
		}
		
	}
	
	public void generateNegativePoints(){
		FireObstacle negativepoint = new FireObstacle(actorObj.actor_X,actorObj.actor_Y + 60);
		nagativeMark_arrlist.add(negativepoint);
	}

	/**
	 * Rises 3 and drifts 1.5 left per update, mirroring the plus mark.
	 */
	public void updateNegativePoints(){
		for(int i = 0;i < nagativeMark_arrlist.size();i++){
			FireObstacle negativemark = nagativeMark_arrlist.get(i);
			negativemark.y+=3;
			negativemark.x-=1.5f;
			if(negativemark.y > 256){
				nagativeMark_arrlist.remove(negativemark);
				nagativeMark_arrlist.trimToSize();
			}
		}
		
	}

	/**
	 * Three score bands, each with its own accepted rolls: above 500 and below 5000 takes -2 and
	 * -1; above 5000 and below 12000 takes -1, 0, 1 and 4; above 12000 takes -2, -1, 0 and 1.
	 * Exactly 5000, exactly 12000, or 500 and below places none, and each add pushes a false to
	 * springTriggered_arrlist to keep the two lists aligned.
	 */
	private void generateFireJump(float posjumpX,float posjumpY) {
		if(scoreCounter > 500 && scoreCounter < 5000){
			if(generateBonusState==-2||generateBonusState==-1){
				FireObstacle jumpfireObj = new FireObstacle(posjumpX , posjumpY);
				jumpFire_arrlist.add(jumpfireObj);
				springTriggered_arrlist.add(false);
			}
		}
		else if(scoreCounter >5000 && scoreCounter < 12000){
			if(generateBonusState==1||generateBonusState==4||generateBonusState==0||generateBonusState==-1){
				FireObstacle jumpfireObj = new FireObstacle(posjumpX , posjumpY);
				jumpFire_arrlist.add(jumpfireObj);
				springTriggered_arrlist.add(false);
			}
		}
		else if(scoreCounter > 12000){
			if(generateBonusState==1||generateBonusState==0||generateBonusState==-1||generateBonusState==-2){
				FireObstacle jumpfireObj = new FireObstacle(posjumpX , posjumpY);
				jumpFire_arrlist.add(jumpfireObj);
				springTriggered_arrlist.add(false);
		}
		}
		
	}
	private void updateFireJump(){
		for (int i = 0; i < jumpFire_arrlist.size(); i++) {
			FireObstacle jumpTemp = jumpFire_arrlist.get(i);
			jumpTemp.x -= obstacleSpeed;
			jumpTemp.updateObstacle(jumpTemp.x, jumpTemp.y,6);
			// A spring stays until x + 5 * width - 1 drops below 0, five widths past the left
			// edge.
			if (jumpTemp.x + (5 * jumpTemp.width) - 1 < 0) {
				jumpFire_arrlist.remove(jumpTemp);
				// springTriggered_arrlist holds Boolean, so remove with an int uses the index
				// overload. Passing a Boolean would drop the first equal value and break the pairing.
				springTriggered_arrlist.remove(i);
				jumpFire_arrlist.trimToSize();

			}
		}
	}
	/**
	 * Above 8000 and below 15000, rolls -2, 1, 2 and 3 place a trap; above 150000 every roll does;
	 * any other score, including up to 8000 and from 15000 to 150000, takes rolls -1, 1 and 2. A
	 * placed trap sets trapcomingBool for ObjectsPlacing.
	 */
	private void generateTrap(float posTrapX,float posTrapY) {
		if(scoreCounter > 8000 && scoreCounter < 15000){
			if(generateBonusState==2||generateBonusState==-2||generateBonusState==1||generateBonusState==3){
		trapcomingBool=true;
		FireObstacle trapObj = new FireObstacle(posTrapX, posTrapY);
		
		trap_arrlist.add(trapObj);}}
		else if(scoreCounter > 150000){
			
			if(generateBonusState==-2||generateBonusState==-1||generateBonusState==0||generateBonusState==1||generateBonusState==2||generateBonusState==3||generateBonusState==4){
				trapcomingBool=true;
				FireObstacle trapObj = new FireObstacle(posTrapX, posTrapY);
				trap_arrlist.add(trapObj);
			}}
		
		else if(generateBonusState==1||generateBonusState==-1||generateBonusState==2){
				trapcomingBool=true;
				FireObstacle trapObj = new FireObstacle(posTrapX, posTrapY);
				trap_arrlist.add(trapObj);
			}

	}

	private void updateTrap() {
		for (int i = 0; i < trap_arrlist.size(); i++) {
			FireObstacle trapTemp = trap_arrlist.get(i);
			trapTemp.x -= obstacleSpeed;
			trapTemp.updateObstacle(trapTemp.x, trapTemp.y,5);
			// Culled once the right edge, x + trapWidth, is below 1.
			if (trapTemp.x + (trapTemp.trapWidth) - 1 < 0) {
				trap_arrlist.remove(trapTemp);
				trap_arrlist.trimToSize();

			}
		}

	}
	
	private void update_Power_Shield() {
		
		for(int i = 0;i < shield_power_arrlist.size();i++){
			FireObstacle powerShieldTemp = shield_power_arrlist.get(i);
			powerShieldTemp.x -= obstacleSpeed;
			powerShieldTemp.updateObstacle(powerShieldTemp.x, powerShieldTemp.y,10);
			if(powerShieldTemp.x + powerShieldTemp.shieldWidth - 1 < 0){
				shield_power_arrlist.remove(powerShieldTemp);
				shield_power_arrlist.trimToSize();
				// Clearing the flag on scroll-off lets update roll a power-up again; the fly,
				// magnet and tornado lists do the same.
				shieldPowerBool = false;
			}
		}
		
	}
	
	private void update_Power_Tornado() {
		
		for(int i = 0;i < tornado_power_arrlist.size();i++){
			FireObstacle powerTornadoTemp = tornado_power_arrlist.get(i);
			powerTornadoTemp.x -= obstacleSpeed;
			powerTornadoTemp.updateObstacle(powerTornadoTemp.x, powerTornadoTemp.y, 11);
			if(powerTornadoTemp.x + powerTornadoTemp.tornadoWidth - 1 < 0){
				tornado_power_arrlist.remove(powerTornadoTemp);
				tornado_power_arrlist.trimToSize();
				tornadoPowerBool = false;
			}
		}
		
	}

	private void update_Power() {

		for (int i = 0; i < power_arrlist.size(); i++) {
			FireObstacle powerTemp = power_arrlist.get(i);
			powerTemp.x -= obstacleSpeed;
			powerTemp.updateObstacle(powerTemp.x, powerTemp.y,3);
			// Fly items are culled by powerWidth, and update_Power_Magnet uses the same field for
			// magnet items.
			if (powerTemp.x + (powerTemp.powerWidth) - 1 < 0) {
				power_arrlist.remove(powerTemp);
				power_arrlist.trimToSize();
				flyPowerBool = false;

			}
		}

	}
	
	private void update_Power_Magnet() {


		for (int i = 0; i < power_arrlist_magnet.size(); i++) {
			FireObstacle powerMagTemp = power_arrlist_magnet.get(i);
			powerMagTemp.x -= obstacleSpeed;
			powerMagTemp.updateObstacle(powerMagTemp.x, powerMagTemp.y,9);
			if (powerMagTemp.x + (powerMagTemp.powerWidth) - 1 < 0) {
				power_arrlist_magnet.remove(powerMagTemp);
				power_arrlist_magnet.trimToSize();
				magnetPowerBool = false;

			}
		}
		
	}

	/**
	 * Redraws generateBonusState, -2 to 4, on every call. For a platform, a roll of 1 to 4 places
	 * that many items 30 apart at posBonusY + 20, which is 89 with the y from ObjectsPlacing, and
	 * 0 or below places none; with onpower ten items always go in a row at posBonusY.
	 */
	private void generateBonus(float posBonusx,float posBonusY,boolean onpower) {
		generateBonusState=MathUtils.random(-2,4);
		if(!onpower){
			if(generateBonusState==1||generateBonusState==2||generateBonusState==3||generateBonusState==4){
				for(int i=0;i<generateBonusState;i++){
					FireObstacle bonusObj = new FireObstacle(i*30+posBonusx, 20 + posBonusY);
					bonus_arrlist.add(bonusObj);
				}
			}
		}
		else {
			for(int i=0;i<10;i++){
				FireObstacle bonusObj = new FireObstacle(i*30+posBonusx, posBonusY);
				bonus_arrlist.add(bonusObj);
			}}
	}

	//-----------------EarthQuake
	long timerForEarthQuake;
	
	public long randomtimeValue,lightTime,randomFlyPowerComingValue,randomMagnetComingValue;

	/**
	 * Vibrates for 200 ms, sets lightTime 2 s ahead, signals light and adds an earthquake object
	 * at 240, 325.
	 */
	private void generateEarthQuake() {
		Gdx.input.vibrate(200);
		lightTime=System.currentTimeMillis()+2000;
		worldListener.light();
		FireObstacle earthObj = new FireObstacle(240,325);
		earth_arrlist.add(earthObj);
	}
	
	
	private void update_Bonus() {

		for (int i = 0; i < bonus_arrlist.size(); i++) {
			FireObstacle bonusObjTemp = bonus_arrlist.get(i);
			bonusObjTemp.x -= obstacleSpeed;
			bonusObjTemp.updateObstacle(bonusObjTemp.x, bonusObjTemp.y,2);
			// This list holds both platform bonuses and the fly-pickup row; each is culled when x
			// + bonuswidth is below 1.
			if (bonusObjTemp.x + (bonusObjTemp.bonuswidth) - 1 < 0) {
				bonus_arrlist.remove(bonusObjTemp);
				bonus_arrlist.trimToSize();

			}
		}

	}

	private void generateWebObstacle(float posWebx,float posWebY) {
		// Webs appear only on rolls of 1 or 2, so they come with one- or two-item bonus rows.
		if(generateBonusState==1||generateBonusState==2){
		FireObstacle webObstalceobj = new FireObstacle(posWebx,posWebY);
		web_arrlist.add(webObstalceobj);}
	}

	private void update_WebObstacle() {

		for (int i = 0; i < web_arrlist.size(); i++) {
			FireObstacle webObstacleTemp = web_arrlist.get(i);
			webObstacleTemp.x -= obstacleSpeed;
			// Webs also sink by a seventh of the speed: at obstacleSpeed 7, 1 px per update.
			webObstacleTemp.y -= obstacleSpeed/7;
			webObstacleTemp.updateObstacle(webObstacleTemp.x,
					webObstacleTemp.y,4);
			if (webObstacleTemp.x + (webObstacleTemp.width) - 1 < 0) {
				web_arrlist.remove(webObstacleTemp);
				web_arrlist.trimToSize();

			}
		}
	}
	
	private void generateCoin(float x) {

			// numOfCoin, 3 to 5, shifts the batch right by 90 to 150 on top of 80, and the batch
			// is 4 to 6 coins 35 apart; e.g. x 200 with numOfCoin 3 puts coins at 370, 405, 440
			// and on.
			numOfCoin = MathUtils.random(3, 5);
			int numCoinbatch1 = MathUtils.random(4, 6);
			// With bamboosPos_Y at -1 the start is 113, so the float range runs from 113 down
			// toward 100, and the coins land 55 higher, about 155 to 168.
			coin_y = MathUtils.random(bamboosPos_Y + 64 + 50, 100);
			coin_x = x;
			for (int i = 0; i < numCoinbatch1; i++) {
				FireObstacle fireobj = new FireObstacle(coin_x+numOfCoin*30+i * 35+80, coin_y + 55);
				fire_arrlist.add(fireobj);
			}

	}
	
	private void update_fire() {
			
				for (int i = 0; i < fire_arrlist.size(); i++) {
					FireObstacle fireTemp = fire_arrlist.get(i);
					fireTemp.x -= obstacleSpeed;
					fireTemp.updateObstacle(fireTemp.x, fireTemp.y,1);
					// Coins stay until x + 50 * width - 1 drops below 0, fifty widths past the
					// left edge.
					if ((fireTemp.x + (fireTemp.width * 50) - 1 < 0)
							) {
						fire_arrlist.remove(fireTemp);
						fire_arrlist.trimToSize();
						
					}
			}}

	private void updateStartingPoint() {

		// startingPosX scrolls with the world by gameSpeed each update.
		startingPosX -= gameSpeed;
	
	}

	private void generateLife(float Xpos,float Ypos) {

		// Between 1000 and 5000 points, between 5000 and 10000, and above 12000, a life is placed
		// when the current roll is 1, 2 or 3.
		if(scoreCounter > 1000 && scoreCounter < 5000){
			if(generateBonusState==1||generateBonusState==2||generateBonusState==3){
			FireObstacle generateLife = new FireObstacle(Xpos,Ypos);
			life_arrlist.add(generateLife);
			}
		}
			else if(scoreCounter > 5000 && scoreCounter < 10000){
				if(generateBonusState==1||generateBonusState==2||generateBonusState==3){
					FireObstacle generateLife = new FireObstacle(Xpos,Ypos);
					life_arrlist.add(generateLife);
				}
			}
			else if(scoreCounter > 12000){
			if(generateBonusState==1 || generateBonusState==2 || generateBonusState==3){
			FireObstacle generateLife = new FireObstacle(Xpos,Ypos);
			life_arrlist.add(generateLife);
			}
		}
	}
	
	public float scaleLifeIcon;
	private boolean counterScaleUp;
	/**
	 * scaleLifeIcon pulses between just under 0.7 and just over 1 in 0.03 steps; it steps once per
	 * life item per update, so it holds still when none is out and moves faster with two.
	 */
	private void updateLife() {
		
		
		for(int i = 0;i < life_arrlist.size();i++){
			FireObstacle lifeTemp = life_arrlist.get(i);
			lifeTemp.x -= obstacleSpeed;
			if(scaleLifeIcon>1&&counterScaleUp){
				counterScaleUp = false;	
			}else if(!counterScaleUp&&scaleLifeIcon < .7f){
				counterScaleUp = true;	
			}
			if(counterScaleUp){
				scaleLifeIcon+=.03f;
			}else{
				scaleLifeIcon-=.03f;
			}
			lifeTemp.updateObstacle(lifeTemp.x, lifeTemp.y,7);
			if(lifeTemp.x + lifeTemp.lifeWidth - 1 < 0){
				life_arrlist.remove(lifeTemp);
				life_arrlist.trimToSize();
				// Scrolling off re-arms life drops, as a pickup does.
				lifeGenerationBool = true;
			}
			
		}
		
	}
	//------------------coin magnet powerUp function----------------------------------------------------------------------
	
	public void magnetCollision() {
		// Uses the angle from the actor to each coin and steps the coin 10 px back along it. A
		// coin qualifies when within 60 on x or on y, not on both: e.g. dx 100 and dy 30
		// qualifies, theta is about 0.29 rad, and the coin moves about 9.6 left and 2.9 down.
		for (int i = 0; i < fire_arrlist.size(); i++) {
			FireObstacle coin = fire_arrlist.get(i);
			double coinXDiff = coin.x - actorObj.actor_X;
			double coinYDiff = coin.y - actorObj.actor_Y;
			cointheta = Math.atan2(coinYDiff, coinXDiff);

			// pull nearby coins towards the actor
			if (Math.abs(coinXDiff) < 60
					|| Math.abs(coinYDiff) < 60) {
				coin.x -= (Math.cos(cointheta) * 10);
				coin.y -= (Math.sin(cointheta) * 10);
			}

		}
	
	}

	//---------------------------RaininFunctions------------------
	 Array<Rectangle> raindrops;
	 public  int[] snowStartingX;
	 public  int[] snowStartingY;
	 long timeForPower;
	 long timeForMagnet;
	 /**
	  * Wall-clock time of the next rain spawn.
	  */
	 long rainingtime;
	 
	/**
	 * Each spawn reuses the same five Rectangle fields, so it takes out the drops of the last one
	 * first, and schedules the next one 10 to 20 s later.
	 */
	private void spawnRaindrop() {
		raindrops.clear();
		// Reset the raindrop locations and sizes
		raindrop.x = 35;
		raindrop.y = 350;
		raindrop.width = 24;
		raindrop.height = 24;
		raindrops.add(raindrop);

		raindrop1.x = 45;
		raindrop1.y = 300;
		raindrop1.width = 24;
		raindrop1.height = 24;
		raindrops.add(raindrop1);

		raindrop3.x = 55;
		raindrop3.y = 250;
		raindrop3.width = 24;
		raindrop3.height = 24;
		raindrops.add(raindrop3);

		raindrop4.x = 50;
		raindrop4.y = 400;
		raindrop4.width = 24;
		raindrop4.height = 24;
		raindrops.add(raindrop4);

		raindrop5.x = 40;
		raindrop5.y = 450;
		raindrop5.width = 24;
		raindrop5.height = 24;
		raindrops.add(raindrop5);
		
		rainingtime = System.currentTimeMillis()+MathUtils.random(10000, 20000);

	}

	private void updateRaindrop() {

		// Drops fall 4 per frame. A drop touching the actor gives 20 points, and one below the view
		// is missed; either is removed through the iterator, so the loop goes on over the
		// remaining drops.
		Iterator<Rectangle> iter = raindrops.iterator();
		while (iter.hasNext()) {
			Rectangle raindrop = iter.next();
			raindrop.y -= 4;
			if (raindrop.overlaps(actorObj.actorRectObj)) {
				scoreCounter+=20;
				ShowScoreStr = "Score: " + String.valueOf(scoreCounter);

				iter.remove();
			} else if (raindrop.y + raindrop.height < 0) {
				// Uncaught, a drop from y 450 is culled after 119 updates, when y + 24 first goes
				// below 0.
				iter.remove();
			}
		}
	}

	
	//----------------------auto gameover heyzap
	public void GameOverThroughHeyZap() {
		// Runs only when this preference is on. Each 5000-point step reached adds one more
		// achievement id, so 12000 points adds the first two; the ids gather in the
		// achievementsUnlocked field and go with the score to Resolver.myActionResolver when one
		// is set.
		if (pref.getheyZap()) {
			if(scoreCounter>=5000){
				achievementsUnlocked.add("hvk");
			}
			if(scoreCounter>=10000){
				achievementsUnlocked.add("hv2");
			}
			if(scoreCounter>=15000){
				achievementsUnlocked.add("hvM");
			}
			if(scoreCounter>=20000){
				achievementsUnlocked.add("hvV");
			}
			if(scoreCounter>=25000){
				achievementsUnlocked.add("hvm");
			}
			if(scoreCounter>=30000){
				achievementsUnlocked.add("hj8");
			}
			if (Resolver.myActionResolver != null) {
				Resolver.myActionResolver.UnlockAchievements(achievementsUnlocked);
				Resolver.myActionResolver.submitScore(scoreCounter);

			}
		}
	}
	
}
