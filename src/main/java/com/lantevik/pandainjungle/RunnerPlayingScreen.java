/*
 * Runs one play session of the runner game as a libGDX Screen. Each render call first updates and
 * then draws, and both steps branch on the static state: ready, running, paused or over. Touches
 * are unprojected into a fixed 512x256 camera space and tested against button rectangles whose
 * coordinates repeat the matching draw calls. While running, the world is stepped at a fixed 1/60
 * s rate, and bamboo shield collisions cost lives, switching to ready or game over. Pausing saves
 * the remaining time of the active power in static fields, and resuming restores it once a start
 * animation has played.
 */
package com.lantevik.pandainjungle;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import java.nio.FloatBuffer;

public class RunnerPlayingScreen implements Screen{

	
	float Y_Cord;
	/**
	 * Camera viewport in world units; all layout below, including hard-coded HUD positions such as
	 * (85, 225), assumes this 512x256 space.
	 */
	public int frustrumwidth = 512, frustrumheight = 256;
	/**
	 * Number of lives already lost in this run. drawReady and drawRunning show three, two or one
	 * icon for 0, 1 and 2, and a hit at 2 or more ends the game. It is static, so it is shared
	 * across screen instances and each constructor overwrites it.
	 */
	public static int life=0;
	private OrthographicCamera camera;
	float camx, camy;
	static boolean checkAdds=true;
	/**
	 * Remaining milliseconds of each power, captured by setPauseTime when pausing and added back
	 * onto the current time by GetResumePowerTime.
	 */
	public static long saveTimeTornado=0;
	public static long saveTimeFly=0;
	public static long saveTimeMagnet=0;
	public static long saveTimeShield=0,saveTimeCoin3x=0,saveTimeCoin2x=0;
	/**
	 * Leftover time in seconds, carried from one frame's physics stepping to the next by
	 * updatePhysicWorld.
	 */
	float mAccomulated = 0;
	/**
	 * Fixed physics step of one sixtieth of a second, passed to world.update.
	 */
	float mTimeStep = 1f/60f;
	int mVelocityIterations = 8;
	int mPositionIterations = 3 ;

	public static boolean gameStart=false;
    public static final int GAME_READY = 0;
    public static final int GAME_RUNNING = 1;
    public static final int GAME_PAUSED = 2;
    public static final int GAME_OVER = 4;
	/**
	 * Current phase, read by updatePlaying and drawPlaying each frame; it is static, so the
	 * constructor resets it to GAME_READY.
	 */
	public static int state = GAME_READY;
	public WorldRenderer worldrenderer;
	public  int ThemeStateInt,bonusTypeInt;

	
	private Game GamePlayingObj;
	
	private BitmapFont font;
	static  long timeforchangingGameState;
	PrefrenceHighscore pref;
	private Vector3 touchPoint;
	public static int readyJump =1;
	public World world;
	public World.WorldListener worldListener;
	long time;
	private SpriteBatch batch;
	static boolean inReadyState;
	float stateTime;

	/**
	 * Scale of the pulsing tap-to-run text, moving between about 0.7 and 1.0 in drawReady;
	 * counterScaleUp tells whether it is currently growing.
	 */
	private float scaleBtn;
	
	private boolean counterScaleUp;

	static long blinkingPandaTime;
	public FloatBuffer fbbb ;

	float layer1x = 0f;
	float layer2x = 0f;
	float layer3x = 0f;


	float newlayer1x =512;
	float newlayer2x =512;
	float newlayer3x =512;
	float newBambooX = frustrumwidth;
	float bamboowidth = 25;
	public boolean showPaused=false;
	float[] fogColor = new float[] { 0.5f, 0.5f, 0.5f, 1.0f };
	// Variables for dealing with states
	private float stateTimeStart = 0f;
	// Rectangles used for Buttons
	public Rectangle resumeBtnRect = new Rectangle(), quitBtnRect = new Rectangle(),
						shareBtnRectangle=new Rectangle(),
						gameOverRect = new Rectangle(),leaderBoard = new Rectangle(),fbBtnRectangle=new Rectangle(),checkin=new Rectangle(),playAgainRectangle=new Rectangle(),
						restartGameRect=new Rectangle(),pauseBtnRectangle=new Rectangle();


	public RunnerPlayingScreen() {}

	/**
	 * Builds the camera, sound listener, world, renderer and button rectangles for one run.
	 * gameLife becomes the static life counter, so a run can continue with lives already lost, and
	 * state is forced back to GAME_READY.
	 */
	public RunnerPlayingScreen(Game menuGameObj,int themeValue,float PosY,int bonusVal,int gameLife) {
		
		camera = new OrthographicCamera(frustrumwidth, frustrumheight);
		// Centering the camera at half the viewport puts world (0,0) at the bottom-left corner, so
		// layout coordinates map straight onto the 512x256 view.
		camera.position.set(frustrumwidth / 2, frustrumheight / 2,0);
	
		life=gameLife;
		
		GamePlayingObj = menuGameObj;

		this.ThemeStateInt = themeValue;
	
		this.bonusTypeInt = bonusVal;
		state = GAME_READY;
		batch=new SpriteBatch();
		// Maps each world event to its sound; updateRunning also calls trap directly when a life
		// is lost.
		worldListener = new World.WorldListener() {
			@Override
			public void coin() {
				PandaAssets.playSound(PandaAssets.coinSound);
			}

			@Override
			public void bonus() {
				PandaAssets.playSound(PandaAssets.bonusound);
			}

			@Override
			public void trap() {
				PandaAssets.playSound(PandaAssets.trapsound);
			}

			@Override
			public void power() {
				PandaAssets.playSound(PandaAssets.powersound);

			}

			@Override
			public void light() {
				PandaAssets.playSound(PandaAssets.lightsound);

			}
			@Override
			public void scoreDown()  {
				PandaAssets.playSound(PandaAssets.scoreDown);
			}
		};


		world = new World(worldListener);
		

		// The renderer shares this screen's batch, so it draws inside the begin/end pair opened in
		// drawPlaying.
		worldrenderer = new WorldRenderer(batch, world,this.ThemeStateInt,bonusTypeInt);

		// Same position and size as the pause button drawn in drawRunning, so the tap area covers
		// exactly the image.
		pauseBtnRectangle.set(85, 225, PandaAssets.pauseButtonRegion.getRegionWidth() * 1.5f, PandaAssets.pauseButtonRegion.getRegionHeight());
		
		// Matches the play button drawn by drawPaused, which acts as resume there.
		resumeBtnRect.set(frustrumwidth / 2 + PandaAssets.quitButtonRegion.getRegionWidth() * 1.5f,
				frustrumheight / 2f - PandaAssets.redDialogBoxRegion.getRegionHeight() / 2, PandaAssets.quitButtonRegion.getRegionWidth() * 1.5f, 
				PandaAssets.quitButtonRegion.getRegionHeight());
		
		// Matches the play button drawn by drawGameOver.
		playAgainRectangle.set(frustrumwidth / 2  +PandaAssets.redDialogBoxRegion.getRegionWidth() * 1.5f/2, frustrumheight / 2f - PandaAssets.redDialogBoxRegion.getRegionHeight() / 2, 
				PandaAssets.quitButtonRegion.getRegionWidth() * 1.5f, PandaAssets.quitButtonRegion.getRegionHeight());
		
		// Both share rectangles use the offsets of the buttons drawn in drawGameOver, five text
		// heights below the vertical center; moving an image means moving its rectangle too.
		shareBtnRectangle.set(frustrumwidth / 2 - PandaAssets.shareButtonRegion.getRegionWidth()*2 + 10, 
				frustrumheight / 2 -PandaAssets.shareYourScoreTextRegion.getRegionHeight()*5, PandaAssets.shareButtonRegion.getRegionWidth()*1.5f , PandaAssets.shareButtonRegion.getRegionHeight());
		
		fbBtnRectangle.set(frustrumwidth / 2 - PandaAssets.shareButtonRegion.getRegionWidth()/2+40,
				frustrumheight / 2 -PandaAssets.shareYourScoreTextRegion.getRegionHeight()*5, PandaAssets.facebookButtonRegion.getRegionWidth()*1.5f , PandaAssets.facebookButtonRegion.getRegionHeight());
		
	
		pref=new PrefrenceHighscore();


	
		this.font = PandaAssets.fontFNT;
		
		touchPoint = new Vector3();

		// Ads are shown while playing; drawGameOver and drawPaused hide them each frame, and
		// drawRunning shows them again.
		if (Resolver.myActionResolver != null) {
			Resolver.myActionResolver.showAds(true);
			Resolver.myActionResolver.adjustAddsRight(true);
		}
		scaleBtn = 1.0f;
		counterScaleUp = false;
		
	}
	
	@Override
	public void render(float delta) {
		time = time+1;
	 stateTime += Gdx.graphics.getDeltaTime();

		// Update runs before draw, so a state change made by input this frame is drawn in the same
		// frame.
		updatePlaying(delta);
		drawPlaying(delta);


}
	/**
	 * Clears the screen, then draws the world and the overlay for the current state in one batch
	 * pass using the camera's projection.
	 */
	private void drawPlaying(float delta) {
	
		camera.update();
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// The projection must be set before begin so the batch works in camera units rather than
		// pixels.
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();

		
	
		// The world is drawn first so that the state overlays appear on top of it.
		worldrenderer.render(Y_Cord);
		switch(state){
		case GAME_READY:
			drawReady();
			break;
		case GAME_RUNNING:
			drawRunning(delta);
			break;
		case GAME_PAUSED:
			drawPaused();
			break;
		case GAME_OVER:
			drawGameOver();
			break;
		}
		batch.end();
		
	}

	
	
	/**
	 * Layout pattern used here and in drawPaused: a region drawn at 1.5 times its width is
	 * centered by subtracting half that scaled width from the center. For example, a 200 px bar is
	 * drawn 300 wide starting at x = 256 - 150 = 106.
	 */
	private void drawGameOver() {
		if (Resolver.myActionResolver != null) {
			Resolver.myActionResolver.showAds(false);
			Resolver.myActionResolver.adjustAddsRight(false);
		}

		batch.draw(PandaAssets.transparentTexure, 0, 0);
		batch.draw(PandaAssets.topBarRedRegion, frustrumwidth / 2 - PandaAssets.topBarRedRegion.getRegionWidth() * 1.5f/2, frustrumheight
				- PandaAssets.topBarRedRegion.getRegionHeight(), PandaAssets.topBarRedRegion.getRegionWidth() * 1.5f, 
				PandaAssets.topBarRedRegion.getRegionHeight());
		
		batch.draw(PandaAssets.getUpTextRegion, frustrumwidth / 2 - PandaAssets.getUpTextRegion.getRegionWidth() * 1.5f/2, frustrumheight
				- 1.8f*PandaAssets.getUpTextRegion.getRegionHeight(), 
				PandaAssets.getUpTextRegion.getRegionWidth() * 1.5f, 
				PandaAssets.getUpTextRegion.getRegionHeight());
		
		batch.draw(PandaAssets.redDialogBoxRegion, frustrumwidth / 2 - PandaAssets.redDialogBoxRegion.getRegionWidth() * 1.5f / 2,
				frustrumheight /2.5f-  PandaAssets.redDialogBoxRegion.getRegionHeight()/2, 
				PandaAssets.redDialogBoxRegion.getRegionWidth() * 1.5f, 
				PandaAssets.redDialogBoxRegion.getRegionHeight());

		batch.draw(PandaAssets.scoreTextRegion, frustrumwidth / 2 - PandaAssets.scoreTextRegion.getRegionWidth()/2 , frustrumheight / 2 + PandaAssets.scoreTextRegion.getRegionHeight()); 
		PandaAssets.fontFNT.draw(batch, ""+world.scoreCounter, frustrumwidth/2 - new GlyphLayout(PandaAssets.fontFNT, ""+pref.getFirstHighscore()).width/2, (frustrumheight / 2 + PandaAssets.scoreTextRegion.getRegionHeight()));
		batch.draw(PandaAssets.shareYourScoreTextRegion, frustrumwidth / 2 - PandaAssets.shareYourScoreTextRegion.getRegionWidth()/2 , frustrumheight / 2 -PandaAssets.shareYourScoreTextRegion.getRegionHeight()*2 );
		batch.draw(PandaAssets.shareButtonRegion,frustrumwidth / 2 - PandaAssets.shareButtonRegion.getRegionWidth()*2 +10 ,  
				frustrumheight / 2 - PandaAssets.shareYourScoreTextRegion.getRegionHeight()*5,  
				PandaAssets.shareButtonRegion.getRegionWidth()*1.5f , 
				PandaAssets.shareButtonRegion.getRegionHeight());
		batch.draw(PandaAssets.facebookButtonRegion,frustrumwidth / 2 - PandaAssets.shareButtonRegion.getRegionWidth()/2 +40 ,  
				frustrumheight / 2 - PandaAssets.shareYourScoreTextRegion.getRegionHeight()*5,  
				PandaAssets.facebookButtonRegion.getRegionWidth()*1.5f , 
				PandaAssets.facebookButtonRegion.getRegionHeight());
		
		// Quit sits just left of the dialog box and play just right of it; quitBtnRect in
		// updateGameOver and playAgainRectangle repeat these coordinates.
		batch.draw(PandaAssets.quitButtonRegion, 
				frustrumwidth / 2 - PandaAssets.redDialogBoxRegion.getRegionWidth()*1.5f/2 - PandaAssets.quitButtonRegion.getRegionWidth() * 1.5f,
				frustrumheight / 2 - PandaAssets.redDialogBoxRegion.getRegionHeight() / 2, 
				PandaAssets.quitButtonRegion.getRegionWidth() * 1.5f, 
				PandaAssets.quitButtonRegion.getRegionHeight());
		
		batch.draw(PandaAssets.playButtonRegion,
				frustrumwidth / 2 + PandaAssets.redDialogBoxRegion.getRegionWidth()*1.5f/2 ,
				frustrumheight / 2f - PandaAssets.redDialogBoxRegion.getRegionHeight() / 2,  
				PandaAssets.quitButtonRegion.getRegionWidth() * 1.5f, 
				PandaAssets.quitButtonRegion.getRegionHeight());
		
		

		
		
	}
	/**
	 * While stateTimeStart is zero this shows the pause dialog. Once a resume makes it non-zero,
	 * it plays the start animation instead, and when that finishes it restores power timers and
	 * returns to GAME_RUNNING. That transition happens here during drawing, not in updatePaused.
	 */
	private void drawPaused() {
		Animation<TextureRegion> animationObject = PandaAssets.startAnimation;
		if (Resolver.myActionResolver != null) {
			Resolver.myActionResolver.showAds(false);
			Resolver.myActionResolver.adjustAddsRight(false);

		}
		// Zero means no countdown is running, which is why stateTimeStart is reset to exactly 0
		// when the animation ends.
		if (stateTimeStart != 0) {
			
			batch.draw(animationObject.getKeyFrame(stateTimeStart, false), frustrumwidth/2 - animationObject.getKeyFrame(stateTimeStart, false).getRegionWidth()/2,(frustrumheight/2) - animationObject.getKeyFrame(stateTimeStart, false).getRegionHeight() /2);
			if (animationObject.isAnimationFinished(stateTimeStart)) {
				stateTimeStart = 0f;
				// Power end times are pushed forward by their saved remaining time before running
				// resumes, so the pause and the countdown do not use up a power.
				GetResumePowerTime();
				state = GAME_RUNNING;
			} else {
				stateTimeStart += Gdx.graphics.getDeltaTime();
			}
		} else {

			batch.draw(PandaAssets.transparentTexure, 0, 0);
			batch.draw(PandaAssets.topBarRedRegion, frustrumwidth / 2 - PandaAssets.topBarRedRegion.getRegionWidth() * 1.5f/2, frustrumheight
					- PandaAssets.topBarRedRegion.getRegionHeight(), PandaAssets.topBarRedRegion.getRegionWidth() * 1.5f, 
					PandaAssets.topBarRedRegion.getRegionHeight());
			batch.draw(PandaAssets.gamePauseTextRegion, frustrumwidth / 2 - PandaAssets.gamePauseTextRegion.getRegionWidth() * 1.5f/2, frustrumheight
					- 1.8f*PandaAssets.gamePauseTextRegion.getRegionHeight(), 
					PandaAssets.gamePauseTextRegion.getRegionWidth() * 1.5f, 
					PandaAssets.gamePauseTextRegion.getRegionHeight());
			batch.draw(PandaAssets.redDialogBoxRegion, frustrumwidth / 2 - PandaAssets.redDialogBoxRegion.getRegionWidth() * 1.5f / 2,
					frustrumheight /2.5f-  PandaAssets.redDialogBoxRegion.getRegionHeight()/2, 
					PandaAssets.redDialogBoxRegion.getRegionWidth() * 1.5f, 
					PandaAssets.redDialogBoxRegion.getRegionHeight());
			
			batch.draw(PandaAssets.scoreTextRegion, frustrumwidth / 2 - PandaAssets.scoreTextRegion.getRegionWidth()/2 , frustrumheight / 2 + PandaAssets.scoreTextRegion.getRegionHeight()); 
			PandaAssets.fontFNT.draw(batch, ""+pref.getFirstHighscore(), frustrumwidth/2 - new GlyphLayout(PandaAssets.fontFNT, ""+pref.getFirstHighscore()).width/2, (frustrumheight / 2 + PandaAssets.scoreTextRegion.getRegionHeight()));
			// Quit is drawn two scaled widths left of center and play one scaled width right of
			// center; updatePaused's quitBtnRect and resumeBtnRect use the same numbers.
			batch.draw(PandaAssets.quitButtonRegion, frustrumwidth / 2 - PandaAssets.quitButtonRegion.getRegionWidth() * 1.5f *2 ,
					frustrumheight / 2 - PandaAssets.redDialogBoxRegion.getRegionHeight() / 2,  
							PandaAssets.quitButtonRegion.getRegionWidth() * 1.5f, PandaAssets.quitButtonRegion.getRegionHeight());
			
			batch.draw(PandaAssets.playButtonRegion, frustrumwidth / 2 + PandaAssets.quitButtonRegion.getRegionWidth() * 1.5f ,
					frustrumheight / 2f - PandaAssets.redDialogBoxRegion.getRegionHeight() / 2,  
							PandaAssets.quitButtonRegion.getRegionWidth() * 1.5f, PandaAssets.quitButtonRegion.getRegionHeight());
		
			
		}
		
		
	
	}


	/**
	 * Draws the pause button, the score and the remaining-life icons, and re-enables ads every
	 * frame.
	 */
	private void drawRunning(float delta) {
		
		batch.draw(PandaAssets.pauseButtonRegion, 85, 225, PandaAssets.pauseButtonRegion.getRegionWidth() * 1.5f, 
				PandaAssets.pauseButtonRegion.getRegionHeight()); //pause
		
		if (Resolver.myActionResolver != null) {
			Resolver.myActionResolver.showAds(true);
			Resolver.myActionResolver.adjustAddsRight(true);
		}
		drawScore();
		// Since life counts lives lost, 0 draws three icons, 1 draws two and 2 draws one; any
		// other value draws none.
		switch (life) {
			case 0:
			 batch.draw(PandaAssets.lifeLeftIconRegion, 5, 230, 1.5f * PandaAssets.lifeLeftIconRegion.getRegionWidth(), PandaAssets.lifeLeftIconRegion.getRegionHeight());
			 batch.draw(PandaAssets.lifeLeftIconRegion, 30, 230, 1.5f * PandaAssets.lifeLeftIconRegion.getRegionWidth(), PandaAssets.lifeLeftIconRegion.getRegionHeight());
			 batch.draw(PandaAssets.lifeLeftIconRegion, 55, 230, 1.5f * PandaAssets.lifeLeftIconRegion.getRegionWidth(), PandaAssets.lifeLeftIconRegion.getRegionHeight());
			break;
			case 1:
				 batch.draw(PandaAssets.lifeLeftIconRegion, 5, 230, 1.5f * PandaAssets.lifeLeftIconRegion.getRegionWidth(), PandaAssets.lifeLeftIconRegion.getRegionHeight());
				 batch.draw(PandaAssets.lifeLeftIconRegion, 30, 230, 1.5f * PandaAssets.lifeLeftIconRegion.getRegionWidth(), PandaAssets.lifeLeftIconRegion.getRegionHeight());
				 break;
			case 2:
				 batch.draw(PandaAssets.lifeLeftIconRegion, 5, 230, 1.5f * PandaAssets.lifeLeftIconRegion.getRegionWidth(), PandaAssets.lifeLeftIconRegion.getRegionHeight());
				 break;
		}
		
	}
	/**
	 * Right-aligns the score by subtracting its GlyphLayout width from the right edge, so the
	 * number grows leftward as digits are added.
	 */
	private void drawScore(){
		batch.draw(PandaAssets.scoreBaseRegion, frustrumwidth - PandaAssets.scoreBaseRegion.getRegionWidth(),
				frustrumheight - PandaAssets.scoreBaseRegion.getRegionHeight()*2);	
		batch.draw(PandaAssets.scoreIconRegion, frustrumwidth - PandaAssets.scoreBaseRegion.getRegionWidth() , 
				frustrumheight - PandaAssets.scoreBaseRegion.getRegionHeight()*2 - 3, 1.5f * PandaAssets.scoreIconRegion.getRegionWidth(), PandaAssets.scoreIconRegion.getRegionHeight());	
		font.draw(batch, ""+world.scoreCounter, frustrumwidth - new GlyphLayout(font, ""+world.scoreCounter).width, frustrumheight - PandaAssets.scoreBaseRegion.getRegionHeight()*2 + 2*new GlyphLayout(font, ""+world.scoreCounter).height);
			
	}
	/**
	 * Shows the life icons and the pulsing prompt while waiting for the tap that starts running.
	 */
	private void drawReady() {
		switch (life) {
			case 0:
				 batch.draw(PandaAssets.lifeLeftIconRegion, 5, 230, PandaAssets.lifeLeftIconRegion.getRegionWidth() * 1.5f, PandaAssets.lifeLeftIconRegion.getRegionHeight());
				 batch.draw(PandaAssets.lifeLeftIconRegion, 30, 230, PandaAssets.lifeLeftIconRegion.getRegionWidth() * 1.5f, PandaAssets.lifeLeftIconRegion.getRegionHeight());
				 batch.draw(PandaAssets.lifeLeftIconRegion, 55, 230, PandaAssets.lifeLeftIconRegion.getRegionWidth() * 1.5f, PandaAssets.lifeLeftIconRegion.getRegionHeight());
				break;
			case 1:
				 batch.draw(PandaAssets.lifeLeftIconRegion, 5, 230, PandaAssets.lifeLeftIconRegion.getRegionWidth() * 1.5f, PandaAssets.lifeLeftIconRegion.getRegionHeight());
				 batch.draw(PandaAssets.lifeLeftIconRegion, 30, 230, PandaAssets.lifeLeftIconRegion.getRegionWidth() * 1.5f, PandaAssets.lifeLeftIconRegion.getRegionHeight());
				 break;
			case 2:
				 batch.draw(PandaAssets.lifeLeftIconRegion, 5, 230, PandaAssets.lifeLeftIconRegion.getRegionWidth() * 1.5f, PandaAssets.lifeLeftIconRegion.getRegionHeight());
				 break;
		}
		// Direction flips once the scale passes 1.0 while growing or drops under 0.7 while
		// shrinking. Starting at 1.0 and shrinking by 0.007 per frame, it takes about 43 frames to
		// reach 0.7.
		if (scaleBtn > 1.0f && counterScaleUp) {
			counterScaleUp = false;
		} else if (!counterScaleUp && scaleBtn < 0.7f) {
			counterScaleUp = true;
		}
		
		if(counterScaleUp) {
			scaleBtn += 0.007f;
		} else {
			scaleBtn -= 0.007f;
		}
		
		stateTime += Gdx.graphics.getDeltaTime();
		if (life == 0) {
			
			// The origin is half the region's width and height, so the scaling happens about the
			// center and the text pulses in place.
			batch.draw(PandaAssets.tapScreenToRunTextRegion, frustrumwidth/2 - PandaAssets.tapScreenToRunTextRegion.getRegionWidth()/2,
					 							frustrumheight/2 - PandaAssets.tapScreenToRunTextRegion.getRegionHeight()/2, 
					 							PandaAssets.tapScreenToRunTextRegion.getRegionWidth()/2, PandaAssets.tapScreenToRunTextRegion.getRegionHeight()/2, PandaAssets.tapScreenToRunTextRegion.getRegionWidth(), 
					 							 PandaAssets.tapScreenToRunTextRegion.getRegionHeight(), scaleBtn, scaleBtn, 0);
		} else {
			batch.draw(PandaAssets.tapScreenToRunTextRegion, frustrumwidth/2 - PandaAssets.tapScreenToRunTextRegion.getRegionWidth()/2,
					frustrumheight/2 - PandaAssets.tapScreenToRunTextRegion.getRegionHeight()/2, 
					PandaAssets.tapScreenToRunTextRegion.getRegionWidth()/2, PandaAssets.tapScreenToRunTextRegion.getRegionHeight()/2, PandaAssets.tapScreenToRunTextRegion.getRegionWidth(), 
					 PandaAssets.tapScreenToRunTextRegion.getRegionHeight(), scaleBtn, scaleBtn, 0);

		}
	

	}

	/**
	 * Converts the pointer from screen pixels, where y points down, into camera coordinates before
	 * any state handler tests a button.
	 */
	private void updatePlaying(float delta) {
		
		camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		switch (state) {
			case GAME_READY:
				updateReady();
				break;
			case GAME_RUNNING:
				updateRunning(delta);
				break;
			case GAME_PAUSED:
				updatePaused();
				break;
			case GAME_OVER:
				updateGameOver();
				break;
			}
	
	}
	
	private void updateGameOver() {
		// Back is debounced through the shared RunnersMainMenu.time. It acts only once that time
		// has passed and then pushes it 400 ms ahead, so a held key does not fire every frame.
		if (Gdx.input.isKeyPressed(Keys.BACK) && RunnersMainMenu.time < System.currentTimeMillis()) {
			RunnersMainMenu.time = System.currentTimeMillis() + 400;
			// Power end times are static in World, so they are zeroed before leaving.
			resetTimeForPowerUpsIfAny();
			GamePlayingObj.setScreen(new RunnersMainMenu(GamePlayingObj, true));

		}
		
		// quitBtnRect is shared with the paused dialog, which places quit elsewhere, so each
		// update sets the rectangle for its own layout before testing taps.
		quitBtnRect.set( frustrumwidth / 2 - PandaAssets.redDialogBoxRegion.getRegionWidth()*1.5f/2 - PandaAssets.quitButtonRegion.getRegionWidth() * 1.5f, (frustrumheight / 2 - PandaAssets.redDialogBoxRegion.getRegionHeight() / 2), 
				 PandaAssets.quitButtonRegion.getRegionWidth() * 1.5f, PandaAssets.quitButtonRegion.getRegionHeight() );	
		
		if (Gdx.input.justTouched()) {
				if (quitBtnRect.contains(touchPoint.x, touchPoint.y)) {
					resetTimeForPowerUpsIfAny();
					// Submits the stored top score, not this run's score, and only when the stored
					// one is at least this run's score.
					if (pref.getFirstHighscore() >= world.scoreCounter) {
						if (Resolver.myActionResolver != null) {
							Resolver.myActionResolver.submitGlobalScore(pref.getFirstHighscore(), pref.getUserName());
						
						}
					}
					GamePlayingObj.setScreen(new RunnersMainMenu(GamePlayingObj,true));
				} 
				else if(playAgainRectangle.contains(touchPoint.x, touchPoint.y)){
					resetTimeForPowerUpsIfAny();
					if (pref.getFirstHighscore() >= world.scoreCounter) {
						if (Resolver.myActionResolver != null) {
							Resolver.myActionResolver.flurry("Play Again button clicked");
							Resolver.myActionResolver.submitGlobalScore(pref.getFirstHighscore(), pref.getUserName());
						}

					}
					GamePlayingObj.setScreen(new RunnerThemeScreen(GamePlayingObj, 0));
				}
				
				// Share and Facebook are tested in an if chain separate from quit and play again.
				if (shareBtnRectangle.contains(touchPoint.x, touchPoint.y)) {
					System.out.println("ShareBtn clikcked!!");
					if (Resolver.myActionResolver != null) {
						Resolver.myActionResolver.flurry("Share button clicked");
						Resolver.myActionResolver.share(world.ShowScoreStr);
						
					}
					
				} 
				else if(fbBtnRectangle.contains(touchPoint.x, touchPoint.y)){
					System.out.println("Fb clicked!!");
					if (Resolver.myActionResolver != null) {
						Resolver.myActionResolver.flurry("FB button clicked");
						Resolver.myActionResolver.facebookPostScore(world.ShowScoreStr);
						
					}

				}

			}

			
	}

	/**
	 * Zeroes the static power end times so no power carries over; each path in this screen that
	 * calls setScreen calls this first.
	 */
	private void resetTimeForPowerUpsIfAny() {
		World.Flytime=0;
		World.TornadoTime=0;
		World.Shieldtime=0;
		World.magnetEnableTime=0;
	}

	private void updatePaused() {
		
		// Back starts the resume countdown as Resume does. The run goes on, so its score enters
		// the top three only when it ends.
		if (Gdx.input.isKeyPressed(Keys.BACK) && RunnersMainMenu.time < System.currentTimeMillis()) {
			RunnersMainMenu.time = System.currentTimeMillis() + 400;
			if (pref.getFirstHighscore() >= world.scoreCounter) {
				if (Resolver.myActionResolver != null) {
					Resolver.myActionResolver.flurry("Back button clicked");
					Resolver.myActionResolver.submitGlobalScore(pref.getFirstHighscore(), pref.getUserName());
				}
			}
			// Making stateTimeStart non-zero is what starts the countdown in drawPaused; the
			// amount added only sets the animation's first frame.
			stateTimeStart += Gdx.graphics.getDeltaTime();
		}
		
		// 3 * width equals the width * 1.5f * 2 offset used when drawPaused draws the quit
		// button, so the tap area lines up with the image.
		quitBtnRect.set( frustrumwidth / 2 - 3*PandaAssets.quitButtonRegion.getRegionWidth(), (frustrumheight / 2 - PandaAssets.redDialogBoxRegion.getRegionHeight() / 2), 
				 1.5f * PandaAssets.quitButtonRegion.getRegionWidth(), PandaAssets.quitButtonRegion.getRegionHeight() );	
		
		if (Gdx.input.justTouched()) {
			if (resumeBtnRect.contains(touchPoint.x, touchPoint.y)) {
				PandaAssets.playSound(PandaAssets.clicksound);
				if (Resolver.myActionResolver != null) {
						Resolver.myActionResolver.flurry("Resume button clicked");
				}
				// As with back, any non-zero value starts the countdown animation drawn by
				// drawPaused.
				stateTimeStart += Gdx.graphics.getDeltaTime();
				
			} 
			else if(quitBtnRect.contains(touchPoint.x, touchPoint.y)){
				PandaAssets.playSound(PandaAssets.clicksound);
		
				resetTimeForPowerUpsIfAny();
				// Quitting from pause ends the run, so its score is recorded into the top three
				// before leaving.
				highScore();
				if (pref.getFirstHighscore() >= world.scoreCounter ) {
					if (Resolver.myActionResolver != null) {
						Resolver.myActionResolver.flurry("Quit button clicked");
						Resolver.myActionResolver.submitGlobalScore(pref.getFirstHighscore(), pref.getUserName());
					}
				}
					
				GamePlayingObj.setScreen(new RunnersMainMenu(GamePlayingObj, true));
			}

		}
		
		
	}
	/**
	 * Inserts the run score into the stored top three and shifts lower entries down. With 500,
	 * 300, 100, a score of 400 fails the first test and passes the second, giving 500, 400, 300.
	 * Because each test is strict, a tie is not inserted.
	 */
	private void highScore() {
		
		if (world.scoreCounter > pref.getFirstHighscore()) {
			int temp = pref.getFirstHighscore();
			pref.setFirstHighscore(world.scoreCounter);
			int temp1 = pref.getSecondHighscore();
			pref.setSecondHighscore(temp);
			pref.setThirdHighscore(temp1);
		} else if (world.scoreCounter > pref.getSecondHighscore()) {
			int temp = pref.getSecondHighscore();
			pref.setSecondHighscore(world.scoreCounter);
			pref.setThirdHighscore(temp);
		} else if (world.scoreCounter > pref.getThirdHighscore()) {
			pref.setThirdHighscore(world.scoreCounter);
		}
	}

	/**
	 * Fixed-step accumulator: frame time plus the leftover is consumed in 1/60 s steps and the
	 * remainder is carried over. With elapsed 0.04, acc values 0.0167 and 0.0333 pass, so two
	 * steps run; the loop stops at 0.05 and 0.04 - 0.0333 = 0.0067 is kept.
	 */
	public void updatePhysicWorld() {
		
		
	    float elapsed = Gdx.graphics.getDeltaTime();
	    elapsed += mAccomulated;
	 
	
	    // Clamping limits a slow frame to about five steps instead of simulating the whole gap.
	    if (elapsed > 0.1)
	      elapsed = 0.1f;
	    float acc;
		for (acc = mTimeStep; acc < elapsed; acc += mTimeStep){
			world.update(mTimeStep);
	    }
	    mAccomulated = (elapsed - (acc - mTimeStep));
	}

	private void updateRunning(float delta) {

		if (Gdx.input.isKeyPressed(Keys.BACK) && RunnersMainMenu.time < System.currentTimeMillis()) {
			RunnersMainMenu.time = System.currentTimeMillis() + 400;
			if (Resolver.myActionResolver != null) {
				Resolver.myActionResolver.flurry("Back key clicked");
			}

			// Power end times are wall-clock values that keep advancing, so the remaining time is
			// saved before switching to paused.
			setPauseTime();
			state = GAME_PAUSED;

		}

		if (Gdx.input.justTouched()) {
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

			if (pauseBtnRectangle.contains(touchPoint.x, touchPoint.y)) {
			
				setPauseTime();
				
				state = GAME_PAUSED;
				
			} 

		}
	
		updatePhysicWorld();
		// A third trap hit ends the run inside the world, so its score is kept here.
		if (state == GAME_OVER) {
			highScore();
			return;
		}
	
		// While the tornado power is active, TornadoTime lies in the future and the shield
		// collision check is skipped entirely.
		if(World.TornadoTime < System.currentTimeMillis()) {
			for (int i = 0; i < (world.bambooarlst.size()); i++) {
			
				Bamboos shieldObj = world.bambooarlst.get(i);
			
				// Touching a bamboo's shield rectangle, or falling below y = -40, costs one life, and
				// the loop stops there.
				if(world.actorObj.actorRectObj.overlaps(shieldObj.sheildRect) || world.actorObj.actor_Y<-40) {
					world.actorObj.actorRectObj.y-=200;
					//replaying the game if any life present..
					if (life >= 2) {
						highScore();
						state = GAME_OVER;
						if (pref.getMusic()){
							PandaAssets.gameOverSound.play();
						}

						world.actorObj.actor_X=90;

					} 
					else 
					{
						life++;
						worldListener.trap();
						state = GAME_READY;
						world.actorObj.actor_Y=176;
						world.bambooarlst.remove(shieldObj);
						world.gameSpeed=8;
					}
					// Removing from bambooarlst shifts later indices, so the index loop is not
					// continued over the changed list.
					break;
				}
				
			}	
		}
		

	}
	
	
	/**
	 * Turns each saved remaining duration back into an end time; 3000 ms left at pause gives
	 * Flytime = now + 3000 on resume. Only the power named by World.currentActivePower is
	 * restored.
	 */
	private void GetResumePowerTime() {
		if (World.currentActivePower == World.flyPower) {
			World.Flytime = System.currentTimeMillis() + saveTimeFly;
		}
		if (World.currentActivePower == World.magnetPower) {
			World.magnetEnableTime = System.currentTimeMillis() + saveTimeMagnet;
		}
		if (World.currentActivePower == World.shieldPower) {
			World.Shieldtime = System.currentTimeMillis() + saveTimeShield;
		}
		if (World.currentActivePower == World.tornadoPower) {
			World.TornadoTime = System.currentTimeMillis() + saveTimeTornado;
		}
	}
	/**
	 * Counterpart of GetResumePowerTime: stores end time minus now for the active power, which is
	 * negative if that power has already run out.
	 */
	private void setPauseTime() {
		if (World.currentActivePower == World.flyPower) {
			saveTimeFly = World.Flytime - System.currentTimeMillis();
		}
		if (World.currentActivePower == World.magnetPower) {
			saveTimeMagnet = World.magnetEnableTime - System.currentTimeMillis();
		}
		if (World.currentActivePower == World.shieldPower) {
			saveTimeShield = World.Shieldtime - System.currentTimeMillis();
		}
		if (World.currentActivePower == World.tornadoPower) {
			saveTimeTornado = World.TornadoTime - System.currentTimeMillis();
		}
	}
	private void updateReady() {
		if (Gdx.input.isKeyPressed(Keys.BACK) && time < System.currentTimeMillis()) {
			time = System.currentTimeMillis() + 400;
			if (Resolver.myActionResolver != null) {
				Resolver.myActionResolver.flurry("Back key clicked");
			}

		}

		// Taps are ignored while Y_Cord is negative.
		if (Y_Cord < 0f)
			return;

		// The first tap starts the run with a jump, unless the actor has stopJump set, and moves
		// the state to GAME_RUNNING.
		if (Gdx.input.justTouched()) {
			World.jumpState = false;
			World.jump_actor =true;
			gameStart=true;
			if(!world.actorObj.stopJump)
				world.actorObj.jump(World.jump_actor,world.bambooarlst, World.index,world.gameSpeed);
			state = GAME_RUNNING;
		}		
		
	
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void show() {
		
	}

	/**
	 * Hands this screen to PandaAssets for later disposal instead of disposing it during hide.
	 */
	@Override
	public void hide() {
		PandaAssets.disposeLater(this);
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	/**
	 * Only the batch is created here; the font is taken from PandaAssets and is not disposed.
	 */
	@Override
	public void dispose() {
		batch.dispose();
	}

}
