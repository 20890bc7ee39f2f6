/*
 * A libGDX screen where the player picks one of two themes before a run starts. Each frame, render
 * calls updateTheme to handle the back key and touches, then drawTheme to draw. The two share
 * themeCounter: updateTheme changes it, and drawThemeBox maps it to the texture regions it draws.
 * Tapping the theme box opens RunnerPlayingScreen with the chosen counter. The back key returns to
 * RunnersMainMenu, with a 400 ms debounce stored in a shared static timestamp.
 */
package com.lantevik.pandainjungle;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class RunnerThemeScreen implements Screen {

	private TextureRegion currentThemeRegion;
	private TextureRegion currentThemeNameRegion;

	private TextureRegion currentAboutThemeTextRegion;

	/**
	 * Camera size in world units; every hit rectangle and draw position below is derived from
	 * these two values.
	 */
	int frustrumwidth = 512;
	int frustrumheight = 256;

	public int themeValue = 0;
	public int bonusValue = 0;
	public int Life = 0;

	private Game ThemeGameObj;

	private Rectangle themeSelectionRightRectangle = new Rectangle();
	private Rectangle themeSelectionLefRectangle = new Rectangle();
	private Rectangle ThemeBoxRectangle = new Rectangle();

	/**
	 * Selected theme, 1 or 2. The arrow guards in updateTheme only step it within that range.
	 */
	private int themeCounter = 1;

	private OrthographicCamera camera;
	private SpriteBatch batch;

	private Vector3 touchPoint;
	/**
	 * Decremented by 10 on each drawn frame while it is above zero.
	 */
	private int startingPos;

	public RunnerThemeScreen(Game menuGameObj, int ScreenStartingPos) {
		camera = new OrthographicCamera(frustrumwidth, frustrumheight);
		camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0);
		batch = new SpriteBatch();
		ThemeGameObj = menuGameObj;

		startingPos = ScreenStartingPos;
		touchPoint = new Vector3();
		// The hit rectangles are computed once, here, from the winter box's dimensions.
		currentThemeRegion = PandaAssets.winterThemeBoxRegion;

		// The left hit box is twice the button's size, so the tap area is larger than the drawn
		// arrow.
		themeSelectionLefRectangle.set(frustrumwidth / 2,
				frustrumheight / 3.8f - currentThemeRegion.getRegionHeight()
						/ 2.1f,
				PandaAssets.themeSelectionButton.getRegionWidth() * 2,
				PandaAssets.themeSelectionButton.getRegionHeight() * 2);
		
		// Since the left box is 2 button widths wide, x = 256 + 8w - 1.5w = 256 + 6.5w. For a
		// 20-pixel button that is 256 + 160 - 30 = 386.
		themeSelectionRightRectangle
				.set(frustrumwidth
						/ 2
						+ themeSelectionLefRectangle.width
						* 4
						- PandaAssets.themeSelectionButton.getRegionWidth()
						* 1.5f,
						frustrumheight / 3.8f
								- currentThemeRegion.getRegionHeight() / 2.1f,
						PandaAssets.themeSelectionButton.getRegionWidth() * 2,
						PandaAssets.themeSelectionButton.getRegionHeight() * 2);
		
		// Uses the same position and size that drawThemeBox uses for the theme box, so a tap
		// anywhere on the box starts the game.
		ThemeBoxRectangle.set(frustrumwidth / 2, frustrumheight / 2.3f
				- currentThemeRegion.getRegionHeight() / 2,
				currentThemeRegion.getRegionWidth() * 1.5f,
				currentThemeRegion.getRegionHeight());
	}

	@Override
	public void render(float delta) {
		// Input is handled before drawing, so a tap's counter change is visible in the same frame.
		updateTheme();
		drawTheme();
	}

	private void drawTheme() {
		camera.update();
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();

		if (startingPos > 0)
			startingPos -= 10;

		// The batch draws in call order, so the background goes first and everything after layers
		// over it.
		batch.draw(PandaAssets.MainMenuScreenTextureObj, 0, 0);

		// Scaling the width by 1.5 and subtracting half the scaled width centres the region. For
		// example, a 100-wide region is drawn 150 wide from x = 256 - 75 = 181.
		batch.draw(PandaAssets.themeChooseRegion, frustrumwidth / 2
				- PandaAssets.themeChooseRegion.getRegionWidth() * 1.5f / 2,
				frustrumheight - PandaAssets.themeChooseRegion.getRegionHeight(),
				PandaAssets.themeChooseRegion.getRegionWidth() * 1.5f,
				PandaAssets.themeChooseRegion.getRegionHeight());

		batch.draw(PandaAssets.themeChooseTextRegion, frustrumwidth / 2
				- PandaAssets.themeChooseTextRegion.getRegionWidth() * 1.5f / 2,
				frustrumheight
						- PandaAssets.themeChooseTextRegion.getRegionHeight()
						* 1.5f,
						PandaAssets.themeChooseTextRegion.getRegionWidth() * 1.5f,
				PandaAssets.themeChooseTextRegion.getRegionHeight());

		// Yellow box image..

		batch.draw(PandaAssets.yellowDialogBoxRegion, frustrumwidth / 2
				- PandaAssets.yellowDialogBoxRegion.getRegionWidth() * 1.5f / 2,
				frustrumheight / 2.5f
						- PandaAssets.yellowDialogBoxRegion.getRegionHeight()
						/ 2,
				PandaAssets.yellowDialogBoxRegion.getRegionWidth() * 1.5f,
				PandaAssets.yellowDialogBoxRegion.getRegionHeight());

		drawThemeBox();

		batch.end();
	}

	private void drawThemeBox() {

		// Any counter value other than 1 or 2 keeps whichever regions were set last.
		if (themeCounter == 1) {
			currentThemeRegion = PandaAssets.winterThemeBoxRegion;
			currentThemeNameRegion = PandaAssets.winterThemeNameRegion;
			currentAboutThemeTextRegion = PandaAssets.winterThemeTextRegion;

		} else if (themeCounter == 2) {
			currentThemeRegion = PandaAssets.summerThemeBoxRegion;
			currentThemeNameRegion = PandaAssets.summerThemeNameRegion;
			currentAboutThemeTextRegion = PandaAssets.summerThemeTextRegion;
		}

		// Theme box..
		batch.draw(currentThemeRegion, frustrumwidth / 2, frustrumheight
		/ 2.3f - currentThemeRegion.getRegionHeight() / 2,
				currentThemeRegion.getRegionWidth() * 1.5f,
				currentThemeRegion.getRegionHeight());

		batch.draw(currentThemeNameRegion,
				frustrumwidth / 2 + currentThemeNameRegion.getRegionWidth()
						* 1.5f / 2 + 5,
				frustrumheight / 3 - currentThemeRegion.getRegionHeight() / 2,
				currentThemeNameRegion.getRegionWidth() * 1.5f,
				currentThemeNameRegion.getRegionHeight());
		// About theme text..

		batch.draw(currentAboutThemeTextRegion, frustrumwidth / 2.6f
				- currentAboutThemeTextRegion.getRegionWidth() * 1.5f,
				frustrumheight / 2.2f,
				currentAboutThemeTextRegion.getRegionWidth() * 1.5f,
				currentAboutThemeTextRegion.getRegionHeight());

		// The left arrow appears only when a lower-numbered theme exists.
		if (themeCounter > 1)
			batch.draw(PandaAssets.themeSelectionButton, frustrumwidth
					/ 2, frustrumheight / 3 - currentThemeRegion.getRegionHeight()
					/ 2, PandaAssets.themeSelectionButton.getRegionWidth(),
					PandaAssets.themeSelectionButton.getRegionHeight());

		// The negative width mirrors the same button texture horizontally. x is the right edge of
		// the theme box, so the flipped arrow extends leftward from there.
		if (themeCounter < 2)
			batch.draw(PandaAssets.themeSelectionButton, frustrumwidth
					/ 2 + currentThemeRegion.getRegionWidth() * 1.5f, frustrumheight / 3
					- currentThemeRegion.getRegionHeight() / 2,
					-PandaAssets.themeSelectionButton.getRegionWidth(),
					PandaAssets.themeSelectionButton.getRegionHeight());
	}

	@SuppressWarnings("static-access")
	private void updateTheme() {

		// Back acts only once the shared timestamp has passed, and then pushes it 400 ms ahead, so
		// holding the key does not fire on every frame.
		if (Gdx.input.isKeyPressed(Input.Keys.BACK) && RunnersMainMenu.time < System.currentTimeMillis()) {
			RunnersMainMenu.time = System.currentTimeMillis() + 400;
			
			if(Resolver.myActionResolver != null)
			Resolver.myActionResolver.flurry("Back Key clicked");
			
			ThemeGameObj.setScreen(new RunnersMainMenu(ThemeGameObj, false));

		}

		// Converts the pointer's screen pixels, where y grows downward, into camera world
		// coordinates so they can be tested against the rectangles.
		camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

		if (Gdx.input.justTouched()) {

			// The counter check in the condition makes a tap count only while the matching arrow
			// is drawn.
			if (themeSelectionRightRectangle.contains(touchPoint.x,
					touchPoint.y) && themeCounter < 2) {
				PandaAssets.playSound(PandaAssets.clicksound);
				if (themeCounter < 3)
					themeCounter++;
				else
					themeCounter = 2;
				System.out.println("Right Clicked");
			} else if (themeSelectionLefRectangle.contains(touchPoint.x,
					touchPoint.y) && themeCounter > 1) {
				PandaAssets.playSound(PandaAssets.clicksound);
				if (themeCounter > 1){
					themeCounter--;
	
				}else{
					themeCounter = 1;
				}
				System.out.println("Left Clicked");
			} else if (ThemeBoxRectangle.contains(touchPoint.x, touchPoint.y)) {
				PandaAssets.playSound(PandaAssets.clicksound);
				// themeCounter is passed as both the second and the fourth argument.
				ThemeGameObj.setScreen(new RunnerPlayingScreen(ThemeGameObj,
						themeCounter, 0, themeCounter, 0));
				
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
		// Disposal is handed to PandaAssets here instead of being done directly.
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
		// Releases the batch's GPU resources, which this screen created in its constructor.
		batch.dispose();
	}
}
