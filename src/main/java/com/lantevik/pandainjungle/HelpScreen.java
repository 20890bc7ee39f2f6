/*
 * Shows a two-page help screen over the menu background, then returns to the main menu. Each
 * render advances stateTime, then, only while musicStateMain is true, runs update for input and
 * draw for output. update moves screenCounter from page 1 to 2 on next, or leaves on skip, on next
 * from page 2, or on the back key. Button hit areas are computed in the constructor to match where
 * draw places the buttons. hide hands the screen to PandaAssets.disposeLater, and dispose frees
 * the batch.
 */
package com.lantevik.pandainjungle;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class HelpScreen implements Screen {

	private Game gameObj;
	private OrthographicCamera camera;

	private SpriteBatch batch;

	private Vector3 touchPoint;
	/**
	 * Static; while false, render skips both update and draw, so taps and the back key are
	 * ignored.
	 */
	public static boolean musicStateMain = true;
	/**
	 * World size for the camera, and the base for all button and text positions, so hit areas and
	 * drawing move together if it changes.
	 */
	int frustrumwidth = 512, frustrumheight = 256;
	Rectangle nextButtonRectangle = new Rectangle(), skipButtonRectangle = new Rectangle();
	Rectangle soundOnBtnRect = new Rectangle(), soundOffBtnRect = new Rectangle();
	/**
	 * Current page, 1 or 2; drawHelpContent has cases only for these.
	 */
	private int screenCounter;
	private float stateTime;

	public HelpScreen(Game game) {

		gameObj = game;
		camera = new OrthographicCamera(frustrumwidth, frustrumheight);
		// Centring at (256, 128) makes the view span x 0 to 512 and y 0 to 256, so drawing and
		// unprojected touches share a bottom-left origin.
		camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0);
		batch = new SpriteBatch();
		touchPoint = new Vector3();

		// Every resolver call is guarded because the reference can be null.
		if (Resolver.myActionResolver != null) {

			// Both calls pass false, which posts the hide code for the banner and the right-side
			// ad.
			Resolver.myActionResolver.showAds(false);
			Resolver.myActionResolver.adjustAddsRight(false);

		}

		// Hit area in the top-right corner, where draw puts nextButtonRegion at 1.5 times its width.
		nextButtonRectangle.set(frustrumwidth - PandaAssets.nextButtonRegion.getRegionWidth() * 1.5f, frustrumheight
				- PandaAssets.nextButtonRegion.getRegionHeight(), PandaAssets.nextButtonRegion.getRegionWidth() * 1.5f,
				PandaAssets.nextButtonRegion.getRegionHeight());

		// Hit area in the top-left corner, where draw puts skipButtonRegion at 1.5 times its width.
		skipButtonRectangle.set(0, frustrumheight - PandaAssets.skipButtonRegion.getRegionHeight(), 
				PandaAssets.skipButtonRegion.getRegionWidth() * 1.5f, PandaAssets.skipButtonRegion.getRegionHeight());

		screenCounter = 1;
	}

	@Override
	public void render(float delta) {

		// stateTime grows even while musicStateMain is false, so animations resume at a later
		// frame.
		stateTime += Gdx.graphics.getDeltaTime();
		if (musicStateMain == true) {

			// Input is handled before drawing, so a page change from a tap shows in the same
			// frame.
			update();
			draw();
		}

	}

	private void draw() {
		camera.update();

		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.setProjectionMatrix(camera.combined);

		batch.enableBlending();
		batch.begin();

		// Drawn back to front: background, then the see-through overlay, then the buttons and page
		// content.
		batch.draw(PandaAssets.MainMenuScreenTextureObj, 0, 0);

		batch.draw(PandaAssets.transparentTexure, 0, 0);

		// This position and size must stay equal to nextButtonRectangle, or taps miss the drawn
		// button.
		batch.draw(PandaAssets.nextButtonRegion, frustrumwidth - PandaAssets.nextButtonRegion.getRegionWidth() * 1.5f,
				frustrumheight - PandaAssets.nextButtonRegion.getRegionHeight(), PandaAssets.nextButtonRegion
						.getRegionWidth() * 1.5f, PandaAssets.nextButtonRegion.getRegionHeight());

		batch.draw(PandaAssets.skipButtonRegion, 0, frustrumheight - PandaAssets.skipButtonRegion.getRegionHeight(),
				PandaAssets.skipButtonRegion.getRegionWidth() * 1.5f, PandaAssets.skipButtonRegion.getRegionHeight());

		drawHelpContent();

		batch.end();

	}

	private void drawHelpContent() {
		switch (screenCounter) {

		case 1:

			// Centres the title at x = 256 - width / 2, so 200-wide text starts at 56, at y = 206.
			PandaAssets.fontFNT.draw(batch, "Boost up your panda", frustrumwidth / 2
					- new GlyphLayout(PandaAssets.fontFNT, "Boost up your panda").width / 2, frustrumheight - 50);

			// The first icon sits at 20, the others at 2.5× and 4× the first bird frame width. A
			// 40-wide frame puts them at 20, 100 and 160.
			batch.draw(PandaAssets.birdPowerAnimation.getKeyFrame(stateTime, true), 20, frustrumheight / 3);
			batch.draw(PandaAssets.tornadoPowerAnimation.getKeyFrame(stateTime, true),
					PandaAssets.birdPowerAnimation.getKeyFrame(0, false).getRegionWidth() * 2.5f,
					frustrumheight / 3);
			batch.draw(PandaAssets.shieldPowerAnimation.getKeyFrame(stateTime, true),
					PandaAssets.birdPowerAnimation.getKeyFrame(0, false).getRegionWidth() * 4, frustrumheight / 3);

			break;
		case 2:
			PandaAssets.fontFNT.draw(batch, "Beware of your enemies...!!!", frustrumwidth / 2
					- new GlyphLayout(PandaAssets.fontFNT, "Beware of your enemies...!!!").width / 2, frustrumheight - 50);
			// The insect is centred using the trap frame's size, not its own: x = 256 - trapWidth
			// / 2, y = 128 - trapHeight + 20.
			batch.draw(PandaAssets.insectObstacleAnimation.getKeyFrame(stateTime, true), frustrumwidth / 2
					- PandaAssets.trapObstacleAnimation.getKeyFrame(0, false).getRegionWidth() / 2, frustrumheight / 2
					- PandaAssets.trapObstacleAnimation.getKeyFrame(0, false).getRegionHeight() + 20);

			// Placed 4.8 spring widths left of the centre, so a 20-wide frame gives x = 256 - 96 =
			// 160.
			batch.draw(PandaAssets.springObstacleAnimation.getKeyFrame(stateTime, true), frustrumwidth / 2
					- PandaAssets.springObstacleAnimation.getKeyFrame(0, false).getRegionWidth() * 3.8f
					- PandaAssets.springObstacleAnimation.getKeyFrame(0, false).getRegionWidth(), frustrumheight / 2
					- PandaAssets.trapObstacleAnimation.getKeyFrame(0, false).getRegionHeight() + 20);
			
			// Placed two trap widths right of the centre.
			batch.draw(PandaAssets.trapObstacleAnimation.getKeyFrame(stateTime, true), frustrumwidth / 2
					+ PandaAssets.trapObstacleAnimation.getKeyFrame(0, false).getRegionWidth() * 2, frustrumheight / 2
					- PandaAssets.trapObstacleAnimation.getKeyFrame(0, false).getRegionHeight() + 20);

			break;

		}

	}

	private void update() {

		if ((Gdx.input.isKeyPressed(Keys.BACK))) {
			// Back acts only after the shared RunnersMainMenu.time has passed, so a value set before
			// this screen opens stops a held key from leaving at once.
			if (RunnersMainMenu.time < System.currentTimeMillis()) {
				// debounce the back key for the main menu that opens next
				RunnersMainMenu.time = System.currentTimeMillis() + 400;
				if (Resolver.myActionResolver != null) {
					Resolver.myActionResolver.flurry("Back Key clicked");
				}
				gameObj.setScreen(new RunnersMainMenu(gameObj, false));
			}

		}

		// Turns screen pixels, whose origin is at the top-left, into world coordinates every
		// frame, whether or not a touch happened.
		camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		if (Gdx.input.justTouched()) {

			// The else-if lets one tap trigger at most one button, with next checked first.
			if (nextButtonRectangle.contains(touchPoint.x, touchPoint.y)) {

				if (Resolver.myActionResolver != null) {
					Resolver.myActionResolver.flurry("HelpScreen next Btn Clicked");
				}
				// On page 1, next moves to page 2; on page 2 it opens the main menu.
				if (screenCounter < 2) {
					screenCounter++;
				} else {
					gameObj.setScreen(new RunnersMainMenu(gameObj, false));
				}

			} else if (skipButtonRectangle.contains(touchPoint.x, touchPoint.y)) {

				if (Resolver.myActionResolver != null) {
					Resolver.myActionResolver.flurry("HelpScreen skip Btn Clicked");
				}
				gameObj.setScreen(new RunnersMainMenu(gameObj, false));

			}
		}

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {
		// hide does not free the batch itself; it passes this screen to PandaAssets.disposeLater,
		// and only dispose releases the SpriteBatch.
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
		// Each HelpScreen creates its own SpriteBatch, so each one must be disposed to free its
		// GPU resources.
		batch.dispose();
	}

}
