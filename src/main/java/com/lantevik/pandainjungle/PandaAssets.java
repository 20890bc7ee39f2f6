/*
 * Holds the game's assets in static fields that screens read directly, and fills them in two
 * steps. loadAssets queues atlases, the score font and background textures on the shared
 * AssetManager, and creates the music and sound effects right away. Once the manager has finished
 * loading, getLoadAssets fetches each queued asset by the same path, sets linear filtering on the
 * textures, and cuts the atlases into named regions and frame animations. Fields set by
 * getLoadAssets stay null until it runs. playSound plays effects only when the saved preference
 * allows it, and disposeLater hands a screen's dispose to a posted runnable.
 */
package com.lantevik.pandainjungle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class PandaAssets {

	/**
	 * One manager for the whole game. The path string is the key, so each get call must use
	 * exactly the same path that was passed to load.
	 */
	public static AssetManager manager = new AssetManager();
	public static TextureAtlas textureAtlasFileHandle;
	public static float pandaSpeed=.08f;
	public static Texture MainMenuScreenTextureObj;
	public static BitmapFont fontFNT;
	public static Animation<TextureRegion> startAnimation,pandaWalkingAnimation,birdPowerAnimation,tornadoPowerAnimation,shieldPowerAnimation,trapObstacleAnimation,springObstacleAnimation,insectObstacleAnimation,bleedingPandaAnimation;
	public static Texture playingScreenTextureObj,mainmenuBG;
	public static TextureRegion getUpTextRegion,tapScreenToRunTextRegion,coinRegion,lifeLeftIconRegion,scoreIconRegion,starwBerryRegion,cherryRegion,startingPointRegion,positivePointTextRegion,negativePointTextRegion,scoreBaseRegion,pauseButtonRegion;
	public static TextureRegion gamePauseTextRegion,shareYourScoreTextRegion,helpButtonRegion,shareButtonRegion,facebookButtonRegion,gameOverTextRegion,lifeIconRegion,magnetPowerRegion,lifeIncRegion,shieldIconRegion,quitButtonRegion,playAgainButtonRegion,nextButtonRegion,skipButtonRegion,gameNameTextRegion,playButtonRegion,notifyButtonRegion,settingButtonRegion,achievementButtonRegion,soundOnButtonRegion,soundOffButtonRegion,whatsAppButtonRegion,notifyBaseRegion,settingBaseRegion;
	public static TextureRegion yellowDialogBoxRegion,redDialogBoxRegion,highscoreButtonRegion,highScoreTextRegion,scoreTextRegion,leaderBoardButtonRegion,moreGameButtonRegion,themeChooseRegion,themeChooseTextRegion,winterThemeBoxRegion,summerThemeBoxRegion,themeSelectionButton,summerThemeNameRegion,globalScoreButtonRegion,localScoreButtonRegion,shareScoreTextRegion;
	public static TextureRegion signInButtonRegion,winterThemeNameRegion,topBarRedRegion,summerThemeTextRegion,winterThemeTextRegion;

	public static Animation<TextureRegion> lighteningAnim;
	public static TextureAtlas mainSheetAtlas,powerUpAtlas,ObstacleAtlas,platformAtlas;
	public static TextureRegion winterPlatformLeft,winterPlatformMid,summerPlatformLeft,summerPlatformMid;
	public static Texture winterLayer2,winterLayer3,winterLayer1,transparentTexure,summerLayer1,summerLayer2,summerLayer3,gamewaves;
	public static Music music;
	/**
	 * Read by playSound on every call, so a changed preference takes effect on the next sound
	 * played.
	 */
	public static PrefrenceHighscore sharedPref = new PrefrenceHighscore();
	public static Music gameOverSound ;
	public static Sound coinSound,bonusound,clicksound,trapsound,powersound,lightsound,gameOver,scoreDown;

	/**
	 * Only queues the file. The texture cannot be fetched with getTexture until the manager has
	 * finished loading it.
	 */
	public static void loadTexture(String file){
		manager.load(file, Texture.class);
	}
	public static void loadFont(String file){
		manager.load(file,BitmapFont.class);
	}
	/**
	 * The atlas, font and texture calls only queue work, but the audio below is created
	 * synchronously through Gdx.audio and is not tracked by the manager.
	 */
	public static void loadAssets(){
		loadTextureAtlas("data/AtlasSheets/main sheet.txt");
		loadTextureAtlas("data/AtlasSheets/platform sheet.txt");
		loadTextureAtlas("data/AtlasSheets/obstacle.txt");
		loadTextureAtlas("data/AtlasSheets/powerups.txt");
		loadFont("data/Fonts/score.fnt");
		loadTexture("data/Screens/layer1.jpg");
		loadTexture("data/Screens/layer2.png");
		loadTexture("data/Screens/layer3.png");
		loadTexture("data/Screens/summerlayer1.jpg");
		loadTexture("data/Screens/summerlayer2.png");
		loadTexture("data/Screens/summerlayer3.png");
		loadTexture("data/Screens/transparent-bg.png");
		loadTexture("data/Screens/main-menu-bg.jpg");
		loadTexture("data/game_waves.png");
		// Music streams from the file. The background track loops at half volume once started.
		music = Gdx.audio.newMusic(Gdx.files.internal("data/Sounds/bg.ogg"));
		music.setLooping(true);
		music.setVolume(0.5f);
		// The game-over clip is also a Music so it streams, but it plays once per play() call
		// because looping is off.
		gameOverSound = Gdx.audio.newMusic(Gdx.files.internal("data/Sounds/game_over.ogg"));
		gameOverSound.setLooping(false);
		gameOverSound.setVolume(0.5f);
		// Background music can start here, before any queued texture has finished loading,
		// depending on the splash screen's sound flag.
		if(RunnerSplashScreen.soundState == true)
			music.play();
		// Each Sound is decoded fully into memory, so these short effects can be started
		// repeatedly through playSound without reopening the file.
		coinSound = Gdx.audio.newSound(Gdx.files.internal("data/Sounds/coins.ogg"));
		bonusound = Gdx.audio.newSound(Gdx.files.internal("data/Sounds/bonus.ogg"));
		clicksound = Gdx.audio.newSound(Gdx.files.internal("data/Sounds/click.ogg"));
		trapsound = Gdx.audio.newSound(Gdx.files.internal("data/Sounds/life_down.ogg"));
		powersound = Gdx.audio.newSound(Gdx.files.internal("data/Sounds/power.ogg"));
		lightsound = Gdx.audio.newSound(Gdx.files.internal("data/Sounds/lightening_bolt.ogg"));
		scoreDown = Gdx.audio.newSound(Gdx.files.internal("data/Sounds/score_down.ogg"));

	}
	/**
	 * Each get call here throws if its asset is not loaded yet, so this call has to come after the
	 * manager reports that loading is done. The four atlases are fetched first because every
	 * region and animation below is cut from them.
	 */
	public static void getLoadAssets(){
		fontFNT = getFont("data/Fonts/score.fnt");
		mainSheetAtlas = getTextureAtlas("data/AtlasSheets/main sheet.txt");
		powerUpAtlas = getTextureAtlas("data/AtlasSheets/powerups.txt");
		ObstacleAtlas = getTextureAtlas("data/AtlasSheets/obstacle.txt");
		platformAtlas = getTextureAtlas("data/AtlasSheets/platform sheet.txt");
		transparentTexure = getTexture("data/Screens/transparent-bg.png");
		// Linear filtering smooths these textures when the fixed camera is stretched to the window
		// size.
		transparentTexure.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		winterLayer1 = getTexture("data/Screens/layer1.jpg");
		winterLayer1.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		winterLayer2 = getTexture("data/Screens/layer2.png");
		winterLayer2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		winterLayer3 = getTexture("data/Screens/layer3.png");
		winterLayer3.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		summerLayer1 = getTexture("data/Screens/summerlayer1.jpg");
		summerLayer1.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		summerLayer2 = getTexture("data/Screens/summerlayer2.png");
		summerLayer2.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		summerLayer3 = getTexture("data/Screens/summerlayer3.png");
		summerLayer3.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		MainMenuScreenTextureObj = getTexture("data/Screens/main-menu-bg.jpg");
		MainMenuScreenTextureObj.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		gamewaves = getTexture("data/game_waves.png");
		gamewaves.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// findRegion returns null for a name that is not in the atlas, and a null region only
		// fails later when a screen draws it. Each name must match the atlas file exactly,
		// including spaces and case.
		gamePauseTextRegion = mainSheetAtlas.findRegion("paused");
		gameOverTextRegion = mainSheetAtlas.findRegion("Get-up-and-run");
		playAgainButtonRegion = mainSheetAtlas.findRegion("restart");
		quitButtonRegion = mainSheetAtlas.findRegion("main-menu-btn");
		shareYourScoreTextRegion = mainSheetAtlas.findRegion("share-your-score-text");
		getUpTextRegion = mainSheetAtlas.findRegion("Get-up-and-run");
		tapScreenToRunTextRegion = powerUpAtlas.findRegion("tap-to-run");
		lifeLeftIconRegion = powerUpAtlas.findRegion("life");
		coinRegion = powerUpAtlas.findRegion("coins");
		starwBerryRegion = powerUpAtlas.findRegion("strawberry");
		cherryRegion = powerUpAtlas.findRegion("cherry");
		startingPointRegion = ObstacleAtlas.findRegion("go");
		positivePointTextRegion = powerUpAtlas.findRegion("+100");
		negativePointTextRegion = powerUpAtlas.findRegion("-100");
		scoreBaseRegion = powerUpAtlas.findRegion("score-base");
		scoreIconRegion = powerUpAtlas.findRegion("score-icon");
		lifeIncRegion = powerUpAtlas.findRegion("life_plus");
		lifeIconRegion = mainSheetAtlas.findRegion("life_Panda");
		pauseButtonRegion = powerUpAtlas.findRegion("pause-btn");
		// Four frames at 0.01 seconds each give a full lightning cycle of 0.04 seconds.
		lighteningAnim = new Animation(0.01f,platformAtlas.findRegion("light1"),platformAtlas.findRegion("light2"),platformAtlas.findRegion("light3"),platformAtlas.findRegion("light4"));
		// One second per frame over "three", "two", "one" gives a three-second countdown.
		startAnimation = new Animation(1f,mainSheetAtlas.findRegion("three"),mainSheetAtlas.findRegion("two"),mainSheetAtlas.findRegion("one"));
		// Index -1 makes findRegion match only a region with that name that was packed without an
		// index number. Seven frames at 0.08 seconds make a 0.56-second loop.
		birdPowerAnimation = new Animation(0.08f,powerUpAtlas.findRegion("magic-bird1",-1),powerUpAtlas.findRegion("magic-bird2",-1),powerUpAtlas.findRegion("magic-bird3",-1),powerUpAtlas.findRegion("magic-bird4",-1),powerUpAtlas.findRegion("magic-bird5",-1),powerUpAtlas.findRegion("magic-bird6",-1),powerUpAtlas.findRegion("magic-bird7",-1));
		// The tornado frames skip "tornado2", so the cycle is four frames, 0.32 seconds long.
		tornadoPowerAnimation = new Animation(0.08f,powerUpAtlas.findRegion("tornado",-1),powerUpAtlas.findRegion("tornado1",-1),powerUpAtlas.findRegion("tornado3",-1),powerUpAtlas.findRegion("tornado4",-1));
		shieldPowerAnimation = new Animation(0.08f,powerUpAtlas.findRegion("shield1",-1),powerUpAtlas.findRegion("shield2",-1),powerUpAtlas.findRegion("shield3",-1),powerUpAtlas.findRegion("shield4",-1),powerUpAtlas.findRegion("shield5",-1),powerUpAtlas.findRegion("shield6",-1),powerUpAtlas.findRegion("shield7",-1));
		shieldIconRegion = powerUpAtlas.findRegion("shield");
		magnetPowerRegion = powerUpAtlas.findRegion("magnet");
		// Ten walking frames at 0.08 seconds give a 0.8-second stride. pandaSpeed above holds the
		// same 0.08 value but is a separate field.
		pandaWalkingAnimation = new Animation(0.08f,mainSheetAtlas.findRegion("victo1"),mainSheetAtlas.findRegion("victo2"),mainSheetAtlas.findRegion("victo3"),mainSheetAtlas.findRegion("victo4"),mainSheetAtlas.findRegion("victo5"),mainSheetAtlas.findRegion("victo6"),mainSheetAtlas.findRegion("victo7"),mainSheetAtlas.findRegion("victo8"),mainSheetAtlas.findRegion("victo9"),mainSheetAtlas.findRegion("victo10"));
		// Obstacle animations run slower: three frames at 0.3 seconds make a 0.9-second cycle for
		// both the cactus and the spring.
		trapObstacleAnimation = new Animation(0.3f,ObstacleAtlas.findRegion("cactus1",-1),ObstacleAtlas.findRegion("cactus2",-1),ObstacleAtlas.findRegion("cactus3",-1));
		springObstacleAnimation = new Animation(0.3f,ObstacleAtlas.findRegion("spring-first",-1),ObstacleAtlas.findRegion("spring-mid",-1),ObstacleAtlas.findRegion("spring-third",-1));
		insectObstacleAnimation = new Animation(0.1f,ObstacleAtlas.findRegion("insect1",-1),ObstacleAtlas.findRegion("insect2",-1),ObstacleAtlas.findRegion("insect3",-1),ObstacleAtlas.findRegion("insect4",-1),ObstacleAtlas.findRegion("insect5",-1),ObstacleAtlas.findRegion("insect6",-1));
		// These frames are looked up by the plain names "1", "2" and "3" in the obstacle atlas,
		// without an index argument.
		bleedingPandaAnimation = new Animation(0.1f,ObstacleAtlas.findRegion("1"),ObstacleAtlas.findRegion("2"),ObstacleAtlas.findRegion("3"));
		// Each theme has a left-edge piece and a middle piece, which share the platform atlas with
		// the lightning frames.
		winterPlatformLeft = platformAtlas.findRegion("left winter");
		winterPlatformMid = platformAtlas.findRegion("mid winter");
		summerPlatformLeft = platformAtlas.findRegion("left summer");
		summerPlatformMid = platformAtlas.findRegion("mid summer");
		skipButtonRegion = mainSheetAtlas.findRegion("skip-btn");
		nextButtonRegion = mainSheetAtlas.findRegion("next");
		gameNameTextRegion = mainSheetAtlas.findRegion("game-name-text");
		playButtonRegion = mainSheetAtlas.findRegion("play_btn");
		settingButtonRegion = mainSheetAtlas.findRegion("setting");
		helpButtonRegion = mainSheetAtlas.findRegion("help");
		highscoreButtonRegion = mainSheetAtlas.findRegion("highscore");
		notifyButtonRegion = mainSheetAtlas.findRegion("up-arrow");
		settingBaseRegion = mainSheetAtlas.findRegion("setting_base");
		soundOffButtonRegion = mainSheetAtlas.findRegion("sound-off");
		soundOnButtonRegion = mainSheetAtlas.findRegion("sound-on");
		notifyBaseRegion = mainSheetAtlas.findRegion("arrow-base");
		moreGameButtonRegion = ObstacleAtlas.findRegion("more-games");
		themeChooseRegion = mainSheetAtlas.findRegion("top-bar yellow");
		themeChooseTextRegion = mainSheetAtlas.findRegion("theme-text");
		winterThemeBoxRegion = mainSheetAtlas.findRegion("winter-theme");
		summerThemeBoxRegion = mainSheetAtlas.findRegion("summer-theme");
		shareButtonRegion = mainSheetAtlas.findRegion("share");
		facebookButtonRegion = mainSheetAtlas.findRegion("fb");
		whatsAppButtonRegion = ObstacleAtlas.findRegion("whatsapp");
		yellowDialogBoxRegion = powerUpAtlas.findRegion("dialogue_box");
		redDialogBoxRegion = ObstacleAtlas.findRegion("dialogue-box");
		themeSelectionButton = mainSheetAtlas.findRegion("arrow-back-btn");
		summerThemeNameRegion = mainSheetAtlas.findRegion("summer");
		winterThemeNameRegion = mainSheetAtlas.findRegion("winter");
		topBarRedRegion = mainSheetAtlas.findRegion("top-bar");
		summerThemeTextRegion = mainSheetAtlas.findRegion("summer_text");
		winterThemeTextRegion = mainSheetAtlas.findRegion("winter_text");
		signInButtonRegion = mainSheetAtlas.findRegion("check-in");
		achievementButtonRegion = mainSheetAtlas.findRegion("achievements");
		leaderBoardButtonRegion = mainSheetAtlas.findRegion("leaderboard");
		highScoreTextRegion = ObstacleAtlas.findRegion("highscore");
		scoreTextRegion = mainSheetAtlas.findRegion("Score");
		localScoreButtonRegion = mainSheetAtlas.findRegion("local");
		globalScoreButtonRegion = mainSheetAtlas.findRegion("global");
	}
	/**
	 *  Returns loaded texture
	 * @param file file name
	 * @return {@link Texture}
	 */
	public static Texture getTexture(String file){
		// AssetManager.get throws if the file was never queued or has not finished loading, rather
		// than returning null.
		return manager.get(file,Texture.class);
	}
	/**
	 *  Loads texture atlas
	 * @param file file name
	 */

	public static void loadTextureAtlas(String file){
		manager.load(file,TextureAtlas.class);
	}
	/**
	 *  Returns loaded texture atlas
	 *  @param file file name
	 *  @return TextureAtlas
	 */
	public static TextureAtlas getTextureAtlas(String file){
		// The field is overwritten on every call, so after getLoadAssets it holds the platform
		// sheet, the last atlas fetched there.
		textureAtlasFileHandle = manager.get(file,TextureAtlas.class);
		return textureAtlasFileHandle;

	}
	/**
	 * Frees a screen's batch and textures on the next frame. Game.setScreen hides a screen from
	 * inside its render, which goes on drawing with them until it returns.
	 */
	public static void disposeLater(final Screen screen){
		// The final parameter lets the anonymous runnable keep the screen reference until it runs
		// on the rendering thread.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				screen.dispose();
			}
		});
	}
	public static BitmapFont getFont(String file){

		return manager.get(file,BitmapFont.class);
	}
	public static void playSound(Sound sound){
		// The getMusic preference gates every effect routed through here, and the effect plays at
		// full volume. Background music is started and controlled separately.
		if(sharedPref.getMusic())
			sound.play(1.0f);

	}


}
