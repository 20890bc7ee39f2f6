/*
 * Draws one frame of the runner game with libGDX, reading positions, timers and lists from a World
 * and textures from PandaAssets. render clears the screen to white, points the shared SpriteBatch
 * at an orthographic camera and then paints back to front: scenery layers, platforms, pickups,
 * obstacles, the panda, score marks, falling fruit and life icons. Which panda pose is drawn
 * depends on several time stamps in World compared against System.currentTimeMillis(). The caller
 * owns the batch and must have begun it, because SpriteBatch.draw only works between begin and
 * end.
 */
package com.lantevik.pandainjungle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;

public class WorldRenderer {
	
	/**
	 * Viewport size in world units. The camera is centred on half of each, so the view spans x
	 * 0..512 and y 0..256.
	 */
	public float frustrumWidth = 512;
	public float frustrumHeight = 256;
	public float actorY=128f;
	private SpriteBatch batchObj;
	private World worldclsObj;
	public OrthographicCamera camera;
	
	public TextureRegion currentPlatformLeft;
	public TextureRegion currentPlatformMid;
	/**
	 * themeStateInt 1 picks the winter art and any other value picks summer. bonusInt 1 draws
	 * strawberries as bonus pickups and cherries as falling drops, and any other value swaps the
	 * two.
	 */
	public int themeStateInt, bonusInt,randomInt,XposOfLightening;
	/**
	 * Static, so it is shared by every renderer. It sets the spin angle of the double-jump pose
	 * only.
	 */
	public static float rotation;
	public BitmapFont font;
	
			
	public WorldRenderer(SpriteBatch batch,World world, int themestate, int bonus){
	
		this.themeStateInt = themestate;
		this.bonusInt = bonus;
		camera = new OrthographicCamera(frustrumWidth,frustrumHeight);
		// Moves the view so its lower-left corner sits at the origin. Without this the centred
		// camera would show -256..256.
		camera.position.set(frustrumWidth/2,frustrumHeight/2,0);
		batchObj = batch;
		worldclsObj = world;
		font = PandaAssets.fontFNT;
		
	}

	public void render(float YCord){
		draw(YCord);	
	}
	
	
	/**
	 * Draw order is paint order, so later calls cover earlier ones. Moving a call changes what
	 * overlaps what, for example the panda covering or sitting behind pickups.
	 */
	private void draw(float YCord) {
		// The camera must be updated before camera.combined is read, or the batch projects with a
		// stale matrix.
		camera.update();
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batchObj.setProjectionMatrix(camera.combined);
		batchObj.enableBlending(); // Make sure blending is enabled for transparencies
		drawLayers(themeStateInt,YCord);
		drawBamboos(themeStateInt);
		draw_Coin(); 
		draw_webObstacle(); 
		draw_Bonus(bonusInt); 
		draw_Power(); 	
		draw_Trap(); /*Drawing the trap Obstacle*/
		draw_fireJump(); /*Draws the Jumping Fire*/
		draw_StartingPoint();
		drawActor();
		drawNegativeMark();
		drawPositiveMark();
		drawLifeMark();
		drawSnows();
		drawLife();
		
	}
	
	
	/**
	 * Only called from the winter branch of drawLayers, between layers 1 and 2, so layers 2 and 3
	 * cover the bolt. The x is drawn again from 75..375 inclusive on every frame while lightTime
	 * lies ahead, so the bolt jumps around. The frame is drawn once per entry of earth_arrlist,
	 * each time at that same x and at y 75.
	 */
	private void draw_Lightening() {
		if(worldclsObj.lightTime >System.currentTimeMillis()){
			XposOfLightening = MathUtils.random(75, 375);
			for (int i = 0; i < worldclsObj.earth_arrlist.size(); i++) {
				batchObj.draw(PandaAssets.lighteningAnim.getKeyFrame(worldclsObj.stateTime, true),XposOfLightening, 75);
			}
		}
	}
	
	
	
	/**
	 * While traptime lies ahead of the current clock the caught pose is shown. Otherwise the power
	 * and blink rules in normalActor decide the pose.
	 */
	public void drawActor() {
		if(worldclsObj.traptime < System.currentTimeMillis()){
			normalActor();
		}else{
			drawTrapActor();
		}
	}
	
	
	/**
	 * Holds the first walking frame 5 units below the actor rectangle and plays the bleeding
	 * animation over it at a fixed 40x50.
	 */
	private void drawTrapActor() {
	
		/*Draws the Actor's first walking frame*/
		batchObj.draw(PandaAssets.pandaWalkingAnimation.getKeyFrame(0, false),
				worldclsObj.actorObj.actorRectObj.x,
				worldclsObj.actorObj.actorRectObj.y - 5,
				worldclsObj.actorObj.actorRectObj.width,
				worldclsObj.actorObj.actorRectObj.height);
		
		/*Bleeding Animation*/
		batchObj.draw(PandaAssets.bleedingPandaAnimation.getKeyFrame(worldclsObj.stateTime, true),
				worldclsObj.actorObj.actorRectObj.x,
				worldclsObj.actorObj.actorRectObj.y, 40, 50);
		
	}




	/**
	 * When all four power timers have run out, the panda is drawn only once blinkingPandaTime has
	 * passed. While that time lies ahead nothing is drawn. When some timer is still running, the
	 * branches are tested in order: the fly flag, the magnet flag, then the shield and tornado
	 * timers. A running timer with neither flag set and shield and tornado expired falls to the
	 * plain walking draw.
	 */
	private void normalActor() {
		if(World.Flytime < System.currentTimeMillis() && World.magnetEnableTime < System.currentTimeMillis() && World.Shieldtime < System.currentTimeMillis() && World.TornadoTime < System.currentTimeMillis()){
			if(RunnerPlayingScreen.blinkingPandaTime <= System.currentTimeMillis()){
				drawCurrentActor();
			}
		}else if(World.powerActor){
			batchObj.draw(PandaAssets.birdPowerAnimation.getKeyFrame(worldclsObj.stateTime, true),worldclsObj.actorObj.actorRectObj.x, worldclsObj.actorObj.actorRectObj.y, 60, 50);
		}else if(World.magnetedActor){
			drawCurrentActor();
		}else if(World.Shieldtime > System.currentTimeMillis()){
			drawCurrentActor();
			// The shield is drawn after the panda so it shows on top. The offset of -10 on each
			// axis places it around the actor.
			batchObj.draw(PandaAssets.shieldPowerAnimation.getKeyFrame(worldclsObj.stateTime, true),worldclsObj.actorObj.actorRectObj.x-10, worldclsObj.actorObj.actorRectObj.y-10);
		}else if(World.TornadoTime > System.currentTimeMillis()){
			// The tornado replaces the panda rather than covering it.
			batchObj.draw(PandaAssets.tornadoPowerAnimation.getKeyFrame(worldclsObj.stateTime, true),worldclsObj.actorObj.actorRectObj.x-30, worldclsObj.actorObj.actorRectObj.y-5);
		}else{
			batchObj.draw(PandaAssets.pandaWalkingAnimation.getKeyFrame(worldclsObj.stateTime, true),
					worldclsObj.actorObj.actorRectObj.x,
					worldclsObj.actorObj.actorRectObj.y - 5,
					worldclsObj.actorObj.actorRectObj.width,
					worldclsObj.actorObj.actorRectObj.height);
		}
			
		}
	
	
	/**
	 * A double jump draws at the rectangle's own y and spins the frame by rotation around its
	 * centre. For a 40x50 rectangle the pivot is (20,25). The normal case drops the frame 5 units,
	 * matching the other walking draws.
	 */
	private void drawCurrentActor() {
		if(Actor.doubleJump){
			batchObj.draw(PandaAssets.pandaWalkingAnimation.getKeyFrame(worldclsObj.stateTime, true),
					worldclsObj.actorObj.actorRectObj.x,
					worldclsObj.actorObj.actorRectObj.y,worldclsObj.actorObj.actorRectObj.width/2,
					worldclsObj.actorObj.actorRectObj.height/2,worldclsObj.actorObj.actorRectObj.width,
					worldclsObj.actorObj.actorRectObj.height,1,1,rotation, false);
		}else{
			batchObj.draw(PandaAssets.pandaWalkingAnimation.getKeyFrame(worldclsObj.stateTime, true),
					worldclsObj.actorObj.actorRectObj.x,
					worldclsObj.actorObj.actorRectObj.y - 5,
					worldclsObj.actorObj.actorRectObj.width,
					worldclsObj.actorObj.actorRectObj.height);
		}
	
	}


	public void drawLayers(int theme, float YCord){
		// Only negative offsets are shifted: -10 becomes 30, while 0 or more is used unchanged.
		if(YCord < 0){
			YCord+=40;
		}
		// Each of the three layers is drawn twice, at the two x values World keeps for it. The
		// waves go last so they cover the theme layers.
		if (theme == 1){
			batchObj.draw(PandaAssets.winterLayer1, World.layer1x, YCord, frustrumWidth,frustrumHeight);
			batchObj.draw(PandaAssets.winterLayer1, World.newlayer1x, YCord, frustrumWidth,frustrumHeight);
			draw_Lightening();/*Draws the lightening*/
			batchObj.draw(PandaAssets.winterLayer2, World.layer2x, YCord, frustrumWidth,frustrumHeight);
			batchObj.draw(PandaAssets.winterLayer2, World.newlayer2x, YCord, frustrumWidth,frustrumHeight);
			batchObj.draw(PandaAssets.winterLayer3, World.layer3x, YCord, frustrumWidth,frustrumHeight);
			batchObj.draw(PandaAssets.winterLayer3, World.newlayer3x, YCord, frustrumWidth,frustrumHeight);	
			
		}else{
			batchObj.draw(PandaAssets.summerLayer1, World.layer1x, YCord, frustrumWidth,frustrumHeight);
			batchObj.draw(PandaAssets.summerLayer1, World.newlayer1x, YCord, frustrumWidth,frustrumHeight);
			batchObj.draw(PandaAssets.summerLayer2, World.layer2x, YCord, frustrumWidth,frustrumHeight);
			batchObj.draw(PandaAssets.summerLayer2, World.newlayer2x, YCord, frustrumWidth,frustrumHeight);
			batchObj.draw(PandaAssets.summerLayer3, World.layer3x, YCord, frustrumWidth,frustrumHeight);
			batchObj.draw(PandaAssets.summerLayer3, World.newlayer3x, YCord, frustrumWidth,frustrumHeight);
		}
		batchObj.draw(PandaAssets.gamewaves, World.gamewaveX, YCord, frustrumWidth,frustrumHeight);
		batchObj.draw(PandaAssets.gamewaves, World.newgameWaveX, YCord, frustrumWidth,frustrumHeight);
	}
	
	
public void drawBamboos(int themeStateInt){
	Bamboos bamboosTemp;

	// The chosen regions are stored in public fields on every call, so they always follow the
	// theme passed in most recently.
	if(themeStateInt == 1){
	currentPlatformLeft =PandaAssets.winterPlatformLeft;
	currentPlatformMid = PandaAssets.winterPlatformMid;
	}else{
	currentPlatformLeft =PandaAssets.summerPlatformLeft;
	currentPlatformMid = PandaAssets.summerPlatformMid;
	}
	for(int i =0;i< worldclsObj.bambooarlst.size();i++){
	bamboosTemp= worldclsObj.bambooarlst.get(i);
	// Type 1 draws the left piece with a negative width starting at its right edge, which mirrors
	// it. With x 100 and width 32 it spans 132 back to 100, the same footprint flipped. Type 3 is
	// the unmirrored left piece, type 2 the middle piece, and any other type draws nothing.
	if(bamboosTemp.tilestype == 1){
		batchObj.draw(currentPlatformLeft,bamboosTemp.BambooPosX + bamboosTemp.bambooWidth, bamboosTemp.BamboosY,- bamboosTemp.bambooWidth,bamboosTemp.bambooHeight);
	}else if (bamboosTemp.tilestype == 2){
		batchObj.draw(currentPlatformMid,bamboosTemp.BambooPosX , bamboosTemp.BamboosY,bamboosTemp.bambooWidth,bamboosTemp.bambooHeight);
	}else if(bamboosTemp.tilestype == 3){
		batchObj.draw(currentPlatformLeft,bamboosTemp.BambooPosX, bamboosTemp.BamboosY,bamboosTemp.bambooWidth,bamboosTemp.bambooHeight);
		}
	}
	}


/**
 * Coins come from fire_arrlist, each sized by its own coinWidth and coinHeight.
 */
public void draw_Coin(){
		FireObstacle fireTemp;
	
		for(int i= 0;i< worldclsObj.fire_arrlist.size();i++){
			fireTemp = worldclsObj.fire_arrlist.get(i);
			batchObj.draw(PandaAssets.coinRegion,fireTemp.x, fireTemp.y,fireTemp.coinWidth,fireTemp.coinHeight);
		}
	}
	
	public void draw_webObstacle(){
		FireObstacle webTemp;
	
			for(int i= 0;i< worldclsObj.web_arrlist.size();i++){
				webTemp = worldclsObj.web_arrlist.get(i);
				// All insects share the world's stateTime, so they animate in step at the
				// texture's own size.
				batchObj.draw(PandaAssets.insectObstacleAnimation.getKeyFrame(worldclsObj.stateTime,true),webTemp.x, webTemp.y);
			}
	}
	
	
	public void draw_Bonus(int bonus){
		FireObstacle bonusTemp;
	
		for(int i= 0;i< worldclsObj.bonus_arrlist.size();i++){
			bonusTemp = worldclsObj.bonus_arrlist.get(i);
			if(bonus == 1){
				batchObj.draw(PandaAssets.starwBerryRegion,bonusTemp.x, bonusTemp.y);
			}else{
				batchObj.draw(PandaAssets.cherryRegion,bonusTemp.x, bonusTemp.y);
			}
		}
		}
	

	public void draw_Power(){
		
		drawMagnetPower();
		drawFlyPower();
		drawShieldPower();
		drawTornadoPower();
		
	}
	
	
	
	private void drawTornadoPower() {
		FireObstacle powerTemp;
	
		for(int i= 0;i< worldclsObj.tornado_power_arrlist.size();i++){
			powerTemp = worldclsObj.tornado_power_arrlist.get(i);
			batchObj.draw(PandaAssets.tornadoPowerAnimation.getKeyFrame(0, false), powerTemp.x, powerTemp.y);
		}

	}




	private void drawShieldPower() {
		FireObstacle powerTemp;
	
			for(int i= 0;i< worldclsObj.shield_power_arrlist.size();i++){
				powerTemp = worldclsObj.shield_power_arrlist.get(i);
					batchObj.draw(PandaAssets.shieldIconRegion, powerTemp.x, powerTemp.y);
			}
		
		
	}




	private void drawFlyPower() {
		FireObstacle powerTemp;
	
			for(int i= 0;i< worldclsObj.power_arrlist.size();i++){
				powerTemp = worldclsObj.power_arrlist.get(i);
					// The first frame is drawn at half its region's width and height.
					batchObj.draw(PandaAssets.birdPowerAnimation.getKeyFrame(0, false), powerTemp.x, powerTemp.y,PandaAssets.birdPowerAnimation.getKeyFrame(0, false).getRegionWidth()/2,PandaAssets.birdPowerAnimation.getKeyFrame(0, false).getRegionHeight()/2);
			}
		
		
	}




	private void drawMagnetPower() {
	FireObstacle powerTemp;
	
		for(int i= 0;i< worldclsObj.power_arrlist_magnet.size();i++){
			powerTemp = worldclsObj.power_arrlist_magnet.get(i);
				batchObj.draw(PandaAssets.magnetPowerRegion, powerTemp.x, powerTemp.y);
		}
		
	}
	
	private void drawLife() {
		FireObstacle lifeTemp;
		for(int i= 0;i< worldclsObj.life_arrlist.size();i++){
			lifeTemp =  worldclsObj.life_arrlist.get(i);
			// The region is stretched to 1.5 times its width and then scaled by scaleLifeIcon
			// around its centre, with no rotation. A 20x20 region becomes 30x20 with its pivot at
			// (15,10). A scale of 2 then shows it 60x40 about that centre. Its position comes from
			// lifeRectangle, not from x and y.
			batchObj.draw(PandaAssets.lifeIconRegion,lifeTemp.lifeRectangle.x, lifeTemp.lifeRectangle.y,PandaAssets.lifeIconRegion.getRegionWidth()*1.5f/2,PandaAssets.lifeIconRegion.getRegionHeight()/2,PandaAssets.lifeIconRegion.getRegionWidth()*1.5f,PandaAssets.lifeIconRegion.getRegionHeight(),worldclsObj.scaleLifeIcon,worldclsObj.scaleLifeIcon,0);
			}
	}	
		
	

		public void draw_Trap(){
		FireObstacle trapTemp;
		
		// Traps are drawn only while trapState is 0. Any other state hides every trap in the list.
		if(worldclsObj.trapState == 0){
			for(int i= 0;i< worldclsObj.trap_arrlist.size();i++){
				trapTemp = worldclsObj.trap_arrlist.get(i);
				batchObj.draw(PandaAssets.trapObstacleAnimation.getKeyFrame(worldclsObj.stateTime, true),trapTemp.x, trapTemp.y);
			}
		}
	}
	
	
	public void draw_fireJump(){
		FireObstacle jumpTemp;
	
		for( int i = 0 ; i < worldclsObj.jumpFire_arrlist.size(); i++){
			jumpTemp = worldclsObj.jumpFire_arrlist.get(i);
			// springTriggered_arrlist is read by the same index as jumpFire_arrlist, so it must be
			// at least as long or get(i) throws. True plays the spring animation; false holds its
			// first frame.
			if(worldclsObj.springTriggered_arrlist.get(i)){
				batchObj.draw( PandaAssets.springObstacleAnimation.getKeyFrame(World.StateTimeSpring, false),jumpTemp.x, jumpTemp.y );
			}else{
				batchObj.draw( PandaAssets.springObstacleAnimation.getKeyFrame(0, false),jumpTemp.x, jumpTemp.y );
			}
		}
		
		// StateTimeSpring is one static timer shared by all springs. It is stepped once a frame,
		// whatever the number of springs, and goes back to 0 once the animation has finished.
		if(PandaAssets.springObstacleAnimation.isAnimationFinished(World.StateTimeSpring)){
			World.StateTimeSpring = 0;
		}else{
			World.StateTimeSpring += Gdx.graphics.getDeltaTime();
		}
	}
	
	
	
	
	

	private void drawNegativeMark() {
		FireObstacle negativeMark;
	
		for(int i= 0;i< worldclsObj.nagativeMark_arrlist.size();i++){
			negativeMark = worldclsObj.nagativeMark_arrlist.get(i);
			// Score marks are stretched to a fixed 50x40 whatever the region size.
			batchObj.draw(PandaAssets.negativePointTextRegion, negativeMark.x, negativeMark.y,50,40);
		}
		
	}




	private void drawPositiveMark() {
		FireObstacle positiveMark;
	
		for(int i= 0;i< worldclsObj.positiveMark_arrlist.size();i++){
			positiveMark = worldclsObj.positiveMark_arrlist.get(i);
			batchObj.draw(PandaAssets.positivePointTextRegion, positiveMark.x, positiveMark.y,50,40);
		}
		
	}
	
	private void drawLifeMark() {
		FireObstacle lifeMark;
	
		for(int i= 0;i< worldclsObj.lifeMark_arrlist.size();i++){
			lifeMark = worldclsObj.lifeMark_arrlist.get(i);
			batchObj.draw(PandaAssets.lifeIncRegion, lifeMark.x, lifeMark.y);
		}
		
	}




	private void draw_StartingPoint() {
		// Pinned to y 0 at a fixed 78x114. Only its x follows startingPosX.
		batchObj.draw(PandaAssets.startingPointRegion,worldclsObj.startingPosX, 0,78, 114);
	}
	
	/**
	 * The drops reuse the fruit regions in the opposite pairing to draw_Bonus, so they never show
	 * the same fruit as the bonus pickups.
	 */
	private void drawSnows(){
		for(Rectangle raindrop: worldclsObj.raindrops){
			if(bonusInt == 1){
				batchObj.draw(PandaAssets.cherryRegion,raindrop.x, raindrop.y);
			}else{
				batchObj.draw(PandaAssets.starwBerryRegion,raindrop.x, raindrop.y);
				}
		}

	}	
	
}
