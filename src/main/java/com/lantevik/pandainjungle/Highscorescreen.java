/*
 * Shows the three stored high scores from PrefrenceHighscore over the menu background, and returns
 * to RunnersMainMenu when the back key is pressed. Each frame, render runs update for input and
 * then draw. All drawing uses a fixed 512 by 256 camera. The constructor and draw read static
 * PandaAssets fields, so getLoadAssets is expected to have filled them first. When hidden, the
 * screen queues its own dispose through PandaAssets.disposeLater.
 */
package com.lantevik.pandainjungle;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

public class Highscorescreen implements Screen{

	private OrthographicCamera camera;
	private SpriteBatch batch;
	public Game game;
	public BitmapFont font;
	/**
	 * World size in camera units. Every position in draw is computed from these two numbers, and
	 * resize does nothing, so the layout stays the same at any window size.
	 */
	int frustrumwidth = 512;
	int frustrumheight = 256;
	private Vector3 touchPoint;
	float cordY;
	public PrefrenceHighscore pref;
	public Highscorescreen(Game gameobj,float posY) {
		cordY = posY;
		this.game = gameobj;
		this.pref = new PrefrenceHighscore();
		camera = new OrthographicCamera(frustrumwidth, frustrumheight);
		// Centring the camera at (256, 128) puts world (0, 0) at the bottom-left corner, which the
		// full-screen background draws at (0, 0) rely on.
		camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0f);
		batch = new SpriteBatch();
		font = PandaAssets.fontFNT;
		touchPoint = new Vector3();
	}

	
	@Override
	public void render(float delta) {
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
		if(cordY>0)
			cordY -=10;
		batch.draw(PandaAssets.MainMenuScreenTextureObj,0,0);
		batch.draw(PandaAssets.transparentTexure,0,0);
		// Drawn at 1.3 times the region width and centred. For a 200-pixel region the drawn width
		// is 260 and x is 256 - 130 = 126, with the top edge flush against the top of the view.
		batch.draw(PandaAssets.topBarRedRegion,frustrumwidth/2-(PandaAssets.topBarRedRegion.getRegionWidth()*1.3f/2),frustrumheight-PandaAssets.topBarRedRegion.getRegionHeight(),PandaAssets.topBarRedRegion.getRegionWidth()*1.3f,PandaAssets.topBarRedRegion.getRegionHeight());
		batch.draw(PandaAssets.redDialogBoxRegion,frustrumwidth/2-(PandaAssets.redDialogBoxRegion.getRegionWidth()*1.5f/2),frustrumheight/2.5f-PandaAssets.redDialogBoxRegion.getRegionHeight()/2,PandaAssets.redDialogBoxRegion.getRegionWidth()*1.5f,PandaAssets.redDialogBoxRegion.getRegionHeight());
		batch.draw(PandaAssets.highScoreTextRegion,frustrumwidth/2-PandaAssets.highScoreTextRegion.getRegionWidth()/2,frustrumheight-1.8f*PandaAssets.highScoreTextRegion.getRegionHeight());
		batch.draw(PandaAssets.scoreTextRegion,frustrumwidth/2-PandaAssets.scoreTextRegion.getRegionWidth()/2,frustrumheight/2+PandaAssets.scoreTextRegion.getRegionHeight());
		// The three scores are one string split by newlines. x starts left of centre by the
		// measured width of "1." plus the first score, and a GlyphLayout is built twice per frame
		// to measure it.
		font.draw(batch,"1.   "+pref.getFirstHighscore()+"\n2.   "+pref.getSecondHighscore()+"\n3.   "+pref.getThirdHighscore(), frustrumwidth/2-new GlyphLayout(font, "1."+pref.getFirstHighscore()).width, frustrumheight/2+new GlyphLayout(font, "1."+pref.getFirstHighscore()).height);
		
		batch.end();
	}

	private void update() {
		// The key is acted on only once the current time is past RunnersMainMenu.time, a timestamp
		// shared with the main menu.
		if(Gdx.input.isKeyPressed(Keys.BACK) && RunnersMainMenu.time<System.currentTimeMillis()){
			// delay the main menu's back key handling so the same press doesn't trigger it again
			RunnersMainMenu.time =System.currentTimeMillis()+400;
			if(Resolver.myActionResolver!=null){
				Resolver.myActionResolver.flurry("Back Key clicked");
			}
			game.setScreen(new RunnersMainMenu(game,false));
		}
		camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		
	}
	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void show() {
		
	}

	@Override
	public void hide() {
		// Disposal happens on hide rather than waiting for an outside dispose call, so each
		// replaced instance frees its own batch.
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
		// Only the batch belongs to this screen. The font and textures are static PandaAssets
		// fields that outlive it.
		batch.dispose();
	}

}
