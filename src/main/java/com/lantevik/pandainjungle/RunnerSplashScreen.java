/*
 * Shows an animated logo while game assets load in the background, then moves to the main menu.
 * The constructor starts asset loading and builds the animation. render advances the animation
 * clock and polls the asset manager, and the screen switches only once loading has finished and
 * the animation has played out. It also sets the static soundState from the saved music setting.
 */
package com.lantevik.pandainjungle;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class RunnerSplashScreen implements Screen {

	PrefrenceHighscore sharedPref;
	private TextureAtlas companyTextureAtlas;
	private Animation<TextureRegion> logoAnimation;
	private float stateTime;

	private SpriteBatch batch;
	private Game splashGameObj;
	private OrthographicCamera camera;
	/**
	 * Sizes the virtual view; the camera is centred on it, so (0,0) is its bottom-left corner.
	 */
	int frustrumwidth = 512, frustrumheight = 256;

	/**
	 * Static flag other screens read for whether music is on; update sets it from the saved
	 * setting.
	 */
	public static boolean soundState = false;

	public static int gameCounter;

	static long time;

	public RunnerSplashScreen(StartGame startGame) {
		sharedPref = new PrefrenceHighscore();
		// Queues the game's assets; update polls them each frame through PandaAssets.manager.
		PandaAssets.loadAssets();
		splashGameObj = startGame;

		camera = new OrthographicCamera(frustrumwidth, frustrumheight);
		camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0);

		batch = new SpriteBatch();
		companyTextureAtlas = new TextureAtlas(Gdx.files.internal("data/logo.txt"));

		// There are 25 frames ("5" is not among them) at 0.2 s each, so the logo plays for about 5
		// seconds and stops on its last frame.
		logoAnimation = new Animation(0.2f,
				companyTextureAtlas.findRegion("1", -1),
				companyTextureAtlas.findRegion("2", -1),
				companyTextureAtlas.findRegion("3", -1),
				companyTextureAtlas.findRegion("4", -1),
				companyTextureAtlas.findRegion("6", -1),
				companyTextureAtlas.findRegion("7", -1),
				companyTextureAtlas.findRegion("8", -1),
				companyTextureAtlas.findRegion("9", -1),
				companyTextureAtlas.findRegion("10", -1),
				companyTextureAtlas.findRegion("11", -1),
				companyTextureAtlas.findRegion("12", -1),
				companyTextureAtlas.findRegion("13", -1),
				companyTextureAtlas.findRegion("14", -1),
				companyTextureAtlas.findRegion("15", -1),
				companyTextureAtlas.findRegion("16", -1),
				companyTextureAtlas.findRegion("17", -1),
				companyTextureAtlas.findRegion("18", -1),
				companyTextureAtlas.findRegion("19", -1),
				companyTextureAtlas.findRegion("20", -1),
				companyTextureAtlas.findRegion("21", -1),
				companyTextureAtlas.findRegion("22", -1),
				companyTextureAtlas.findRegion("23", -1),
				companyTextureAtlas.findRegion("24", -1),
				companyTextureAtlas.findRegion("25", -1),
				companyTextureAtlas.findRegion("26", -1));

	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
	}

	@Override
	public void render(float delta) {
		stateTime += Gdx.graphics.getDeltaTime();
		update();
		draw();
	}

	private void draw() {
		camera.update();
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();

		// Each frame is drawn in a box sized from frame 0, so all frames share one place. The
		// width is stretched 1.75 times and the box is centred: a 200-wide region is drawn 350
		// wide at x = 256 - 175 = 81.
		batch.draw(logoAnimation.getKeyFrame(stateTime, false),
				frustrumwidth / 2 - (logoAnimation.getKeyFrame(0, false)
						.getRegionWidth() * 1.75f / 2), frustrumheight / 2
						- logoAnimation.getKeyFrame(0, false)
								.getRegionHeight() / 2,
				logoAnimation.getKeyFrame(0, false).getRegionWidth() * 1.75f,
				logoAnimation.getKeyFrame(0, false).getRegionHeight());
		batch.end();
	}

	private void update() {
		// Returns true once everything queued has loaded; until then only the logo is drawn. After
		// that, getLoadAssets and the music check run on every frame until the screen changes.
		if (PandaAssets.manager.update()) {
			PandaAssets.getLoadAssets();

			if (sharedPref.getMusic()) {
				soundState = true;
			} else {
				PandaAssets.music.pause();
				soundState = false;
			}

			// The screen moves on only when loading and the about 5-second animation have both
			// finished, whichever takes longer.
			if (logoAnimation.isAnimationFinished(stateTime)) {

				splashGameObj.setScreen(new RunnersMainMenu(splashGameObj,false));

			}
		}
	}

	@Override
	public void hide() {
		// Game.setScreen calls hide on the old screen, so this runs on the switch to the main
		// menu.
		PandaAssets.disposeLater(this);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		batch.dispose();
		companyTextureAtlas.dispose();
	}
}
