/*
 * Runs the main menu as a screen: each render call first runs updateMenu, then drawMenu, so a tap
 * is handled before the frame is drawn. Two bar offsets, settingBarY and notifyBarY, are shared
 * between drawing and hit testing. Both the drawn panels and the hit rectangles are placed
 * relative to these offsets, so they slide together. A tap is mapped into camera units and sent
 * down one if/else chain, where the first matching rectangle wins. Taps either switch to another
 * screen, call the platform resolver, toggle a bar, or toggle music.
 */
package com.lantevik.pandainjungle;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class RunnersMainMenu implements Screen {
	/**
	 * World size of the camera in units; all positions below use these units, and taps are
	 * unprojected into them.
	 */
	float frustrumwidth = 512,frustrumheight=256;
	private Game menuGameObj;
	private OrthographicCamera camera;
	private SpriteBatch batch;
	private Rectangle playBtnRect;
	private Rectangle highScoreRect;
	private Rectangle helpBtnRect;
	Vector3 touchPoint ;
	private float scale;
	private boolean counterScaleUp;
	public int themeValue = 0;
	public int bonusValue = 0;
	boolean adViewBool;
	private Rectangle notifyButtonRectangle = new Rectangle(),settingButtonRectangle = new Rectangle(),moreGameButtonRectangle = new Rectangle();
	private Rectangle shareButtonRectangle = new Rectangle(),fbButtonRectangle = new Rectangle(),whatsAppButtonRectangle = new Rectangle();
	private boolean notifyBarBoolUp, settingBarUpBool;
	private Rectangle feedbackButtonrRectangle= new Rectangle();
	private Rectangle soundButtonRectangle= new Rectangle();
	private Rectangle helpButtonRectangle= new Rectangle();
	private float settingBarY=0,notifyBarY=0;
	/**
	 * Back key is ignored until this timestamp; the constructor sets it 500 ms ahead, so a back
	 * press still held from the previous screen does not exit at once.
	 */
	static long time;
	static boolean checkAdds=true;
	/**
	 * Static, so it is reset to false each time a menu is built and set to true only when play is
	 * tapped.
	 */
	static boolean playBtnTouch=false;
	PrefrenceHighscore sharedPref = new PrefrenceHighscore();
	
	public RunnersMainMenu(Game splashGameObj,boolean adViewBool){
		playBtnTouch = false;
		time = System.currentTimeMillis()+500;
		this.menuGameObj = splashGameObj;
		camera = new OrthographicCamera(frustrumwidth, frustrumheight);
		camera.position.set(frustrumwidth / 2, frustrumheight / 2, 0);
		batch = new SpriteBatch();
		// Hit area is 1.5x the region width and centred, matching the draw call; e.g. a 100-wide
		// region gives width 150 at x = 256 - 75 = 181.
		playBtnRect = new Rectangle(frustrumwidth/2-PandaAssets.playButtonRegion.getRegionWidth()*1.5f/2,frustrumheight/2-PandaAssets.playButtonRegion.getRegionHeight()/2,
				PandaAssets.playButtonRegion.getRegionWidth()*1.5f,PandaAssets.playButtonRegion.getRegionHeight());
		moreGameButtonRectangle.set(frustrumwidth/2-PandaAssets.moreGameButtonRegion.getRegionWidth()*1.5f/2, 0,
				PandaAssets.moreGameButtonRegion.getRegionWidth()*1.5f,PandaAssets.moreGameButtonRegion.getRegionHeight());
		// Sits two more-game-button heights up from the bottom, above the more-games button at y
		// 0.
		highScoreRect = new Rectangle(frustrumwidth/2-PandaAssets.highscoreButtonRegion.getRegionWidth()*1.5f/2,PandaAssets.moreGameButtonRegion.getRegionHeight()*2, 
				PandaAssets.highscoreButtonRegion.getRegionWidth()*1.5f,PandaAssets.highscoreButtonRegion.getRegionHeight());
		// Setting and notify rectangles are overwritten in updateMenu before any touch test, so
		// these initial sizes never decide a hit.
		settingButtonRectangle.set(0, 0,
				PandaAssets.settingButtonRegion.getRegionWidth()*1.5f,PandaAssets.settingButtonRegion.getRegionHeight());
		notifyButtonRectangle.set(frustrumwidth-PandaAssets.notifyButtonRegion.getRegionWidth()*1.5f, 0,
				PandaAssets.notifyButtonRegion.getRegionWidth()*1.5f,PandaAssets.notifyButtonRegion.getRegionHeight());
		
		touchPoint = new Vector3();
		RunnerPlayingScreen.checkAdds=true;
		// The resolver may be null, so every platform call is guarded. The banner is hidden here,
		// and the interstitial is shown only when the caller asks for it.
		if(Resolver.myActionResolver != null){
			Resolver.myActionResolver.showAds(false);
			Resolver.myActionResolver.adjustAddsRight(false);
			if(adViewBool){
				Resolver.myActionResolver.showStartAppInterstitial();
			}
		}
		// Music starts only if the stored preference is on; the sound toggle below keeps playback
		// and preference in step.
		if(sharedPref.getMusic())
			PandaAssets.music.play();
		scale = 1;
		counterScaleUp = false;
	}
	


	@Override
	public void show() {}

	@Override
	public void resize(int width, int height) {
	
	}
	
	//======================================================================Render Method============================================================================================//
	@Override
	public void render(float delta) {
		// Update runs before draw, so bar movement and any screen switch from this frame's tap
		// come first.
		updateMenu();
		drawMenu();
		
		

	}

	private void drawMenu() {

		// Camera must be updated before its combined matrix is given to the batch, or the
		// projection could be stale.
		camera.update();
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		// Background is drawn first at its own pixel size; every later draw layers over it.
		batch.draw(PandaAssets.MainMenuScreenTextureObj,0,0);
		batch.draw(PandaAssets.gameNameTextRegion, frustrumwidth/2-PandaAssets.gameNameTextRegion.getRegionWidth()*1.2f/2, frustrumheight-PandaAssets.gameNameTextRegion.getRegionHeight(),
				PandaAssets.gameNameTextRegion.getRegionWidth()*1.2f,PandaAssets.gameNameTextRegion.getRegionHeight());
		batch.draw(PandaAssets.playButtonRegion, frustrumwidth/2-PandaAssets.playButtonRegion.getRegionWidth()*1.5f/2, frustrumheight/2-PandaAssets.playButtonRegion.getRegionHeight()/2,
				PandaAssets.playButtonRegion.getRegionWidth()*1.5f,PandaAssets.playButtonRegion.getRegionHeight());
		// Bars are drawn before the bottom buttons, so the more-games, high score and notify
		// buttons stay on top of the bar panels.
		drawSettingBar();
		drawNotifyBar();
		
		batch.draw(PandaAssets.moreGameButtonRegion, frustrumwidth/2-PandaAssets.moreGameButtonRegion.getRegionWidth()*1.5f/2, 0,
				1.5f*PandaAssets.moreGameButtonRegion.getRegionWidth(),PandaAssets.moreGameButtonRegion.getRegionHeight());
		batch.draw(PandaAssets.highscoreButtonRegion, frustrumwidth/2-PandaAssets.highscoreButtonRegion.getRegionWidth()*1.5f/2, PandaAssets.moreGameButtonRegion.getRegionHeight()*2,
				PandaAssets.highscoreButtonRegion.getRegionWidth()*1.5f,PandaAssets.highscoreButtonRegion.getRegionHeight());
		batch.draw(PandaAssets.notifyButtonRegion,frustrumwidth-PandaAssets.notifyButtonRegion.getRegionWidth()*1.5f,0,1.5f*PandaAssets.notifyButtonRegion.getRegionWidth(), PandaAssets.notifyButtonRegion.getRegionHeight());
		
		batch.end();
	}
	
	/**
	 * Panel top sits at notifyBarY, so at 0 it is entirely below the screen and rises as the
	 * offset grows. It is placed 1.4 widths from the right but drawn 1.5 wide, so it reaches past
	 * the right edge.
	 */
	private void drawNotifyBar() {
		batch.draw(PandaAssets.notifyBaseRegion, frustrumwidth-PandaAssets.notifyBaseRegion.getRegionWidth()*1.4f, notifyBarY-PandaAssets.notifyBaseRegion.getRegionHeight(),
				1.5f*PandaAssets.notifyBaseRegion.getRegionWidth(), PandaAssets.notifyBaseRegion.getRegionHeight());
		drawSocialIcon();
		batch.draw(PandaAssets.notifyButtonRegion,frustrumwidth-PandaAssets.notifyButtonRegion.getRegionWidth(),0);
	}

	/**
	 * Icons hang below notifyBarY at 1, 2.1 and 3.2 share-button heights, all sized from the share
	 * region; updateNotifyBarRectangle uses the same offsets so taps line up.
	 */
	private void drawSocialIcon() {
		batch.draw(PandaAssets.shareButtonRegion,frustrumwidth-PandaAssets.shareButtonRegion.getRegionWidth()*1.5f, notifyBarY-PandaAssets.shareButtonRegion.getRegionHeight(),
				PandaAssets.shareButtonRegion.getRegionWidth()*1.5f,PandaAssets.shareButtonRegion.getRegionHeight());
		batch.draw(PandaAssets.facebookButtonRegion,frustrumwidth-PandaAssets.facebookButtonRegion.getRegionWidth()*1.5f, notifyBarY-2.1f*PandaAssets.shareButtonRegion.getRegionHeight(),
				PandaAssets.shareButtonRegion.getRegionWidth()*1.5f,PandaAssets.shareButtonRegion.getRegionHeight());
		batch.draw(PandaAssets.whatsAppButtonRegion,frustrumwidth-PandaAssets.facebookButtonRegion.getRegionWidth()*1.5f, notifyBarY-3.2f*PandaAssets.shareButtonRegion.getRegionHeight(),
				PandaAssets.shareButtonRegion.getRegionWidth()*1.5f,PandaAssets.shareButtonRegion.getRegionHeight());
	}
	/**
	 * Panel slides up from the bottom-left corner the same way the notify panel does, driven by
	 * settingBarY.
	 */
	private void drawSettingBar() {
		batch.draw(PandaAssets.settingBaseRegion, 0, settingBarY-PandaAssets.settingBaseRegion.getRegionHeight(),
				PandaAssets.settingBaseRegion.getRegionWidth()*1.5f, PandaAssets.settingBaseRegion.getRegionHeight());
		drawSoundBtn();
		batch.draw(PandaAssets.helpButtonRegion,15, settingBarY-PandaAssets.soundOnButtonRegion.getRegionHeight()*2-PandaAssets.helpButtonRegion.getRegionHeight(),
				1.5f*PandaAssets.helpButtonRegion.getRegionWidth(),PandaAssets.helpButtonRegion.getRegionHeight());
		batch.draw(PandaAssets.settingButtonRegion,0,0,1.5f*PandaAssets.settingButtonRegion.getRegionWidth(),PandaAssets.settingButtonRegion.getRegionHeight());
	}

	/**
	 * Icon is picked from the stored preference every frame, so a toggle shows on the next draw.
	 */
	private void drawSoundBtn() {
		if(sharedPref.getMusic())
			batch.draw(PandaAssets.soundOnButtonRegion,10,settingBarY -10 -PandaAssets.soundOnButtonRegion.getRegionHeight());
		else
			batch.draw(PandaAssets.soundOffButtonRegion,10,settingBarY- 10 -PandaAssets.soundOffButtonRegion.getRegionHeight());
}
	//============================================================Upadte Method=================================================================================================================//
	private void updateMenu() {

		// Back key leaves the game
		if(Gdx.input.isKeyPressed(Keys.BACK) && time < System.currentTimeMillis() ){
			// Moving time ahead just before System.exit ends the process.
			time = System.currentTimeMillis()+400;
			System.exit(0);
		}
		if(scale > 1 && counterScaleUp)
			counterScaleUp = false;
		else if(!counterScaleUp && scale < .8)
			counterScaleUp = true;
		if(counterScaleUp)
			scale+=0.008f;
		else
			scale-=0.008f;
		// Bars move a fixed step per frame, not per second, since delta is unused. Rising stops at
		// the first value not below the limit; e.g. with a 95 high panel it goes 90 then 100.
		// Falling in steps of 5 from 100 lands exactly on 0.
		if(settingBarUpBool){
			if(settingBarY <PandaAssets.settingBaseRegion.getRegionHeight())
				settingBarY+=10;
		}else{
			if(settingBarY > 0)
			settingBarY-=5;
		}
		
		// Notify bar rises in steps of 5 and stops 45 units short of its panel height.
		if(notifyBarBoolUp){
			if(notifyBarY <PandaAssets.notifyBaseRegion.getRegionHeight()-45)
				notifyBarY+=5;
		}else{
			if(notifyBarY > 0)
			notifyBarY-=5;
		}
		// Reset every frame at the region's own width, anchored in the bottom corners; the notify
		// hit area is two-thirds of the region height.
		settingButtonRectangle.set(0, 0,
				PandaAssets.settingButtonRegion.getRegionWidth(),PandaAssets.settingButtonRegion.getRegionHeight());
		notifyButtonRectangle.set(frustrumwidth-PandaAssets.notifyButtonRegion.getRegionWidth(), 0,
				PandaAssets.notifyButtonRegion.getRegionWidth(),PandaAssets.notifyButtonRegion.getRegionHeight()/1.5f);
		
		// Recomputed after the bar offsets change, so hit areas follow this frame's slide.
		updateSettingBarRectangle();
		updateNotifyBarRectangle();
		// justTouched fires once per tap. Unproject turns screen pixels (y down) into camera units
		// (y up).
		if(Gdx.input.justTouched()){
			camera.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			// While a bar is closed its button rectangles lie at negative y, off the screen, so
			// they can only be hit once the bar has slid up.
			if(playBtnRect.contains(touchPoint.x, touchPoint.y)){
				if (PandaAssets.clicksound != null)
					PandaAssets.playSound(PandaAssets.clicksound);
				playBtnTouch = true;
				if (Resolver.myActionResolver != null){
					Resolver.myActionResolver.flurry("Play button clicked");
				}
				
				
				// setScreen calls hide on this screen, which hands it to disposeLater.
				menuGameObj.setScreen(new RunnerThemeScreen(menuGameObj,640));
			}else if(highScoreRect.contains(touchPoint.x, touchPoint.y)){
				if (PandaAssets.clicksound != null)
					PandaAssets.playSound(PandaAssets.clicksound);
				if (Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("HighScore button clicked");
				menuGameObj.setScreen(new Highscorescreen(menuGameObj,640f));
			}
			else if(moreGameButtonRectangle.contains(touchPoint.x, touchPoint.y)){
				if (PandaAssets.clicksound != null)
					PandaAssets.playSound(PandaAssets.clicksound);
				if (Resolver.myActionResolver != null){
					Resolver.myActionResolver.flurry("MoreGame button clicked");
					// More games stays on the menu; without a resolver the tap only plays the
					// click.
					Resolver.myActionResolver.openUri();
				}
				
			}
			else if(settingButtonRectangle.contains(touchPoint.x, touchPoint.y)){
				if (Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("MainMenu Setting Btn Clicked");
				// Only the target direction flips here; the bar moves over the following frames in
				// updateMenu.
				if(settingBarUpBool)
					settingBarUpBool = false;
				else
					settingBarUpBool=true;
			}
			else if(notifyButtonRectangle.contains(touchPoint.x, touchPoint.y)){
				if (Resolver.myActionResolver != null)
					Resolver.myActionResolver.flurry("MainMenu Notify Btn Clicked");
				if(notifyBarBoolUp)
					notifyBarBoolUp = false;
				else
					notifyBarBoolUp=true;
			}else if(soundButtonRectangle.contains(touchPoint.x, touchPoint.y)){
				if (PandaAssets.clicksound != null)
					PandaAssets.playSound(PandaAssets.clicksound);
				// Playback and stored preference are switched together, so drawSoundBtn and the
				// next constructor see the same state.
				if(sharedPref.getMusic()){
					PandaAssets.music.pause();
					sharedPref.setMusic(false);
				}else{
					PandaAssets.music.play();
					sharedPref.setMusic(true);
				}
			}else if(helpButtonRectangle.contains(touchPoint.x, touchPoint.y)){
				if (PandaAssets.clicksound != null)
					PandaAssets.playSound(PandaAssets.clicksound);
				 if (Resolver.myActionResolver != null){
					 Resolver.myActionResolver.flurry("HelpScreen button clicked");
				 }
				menuGameObj.setScreen(new HelpScreen(menuGameObj));
			}
			else if(shareButtonRectangle.contains(touchPoint.x, touchPoint.y)){
				if (PandaAssets.clicksound != null)
					PandaAssets.playSound(PandaAssets.clicksound);
				 if (Resolver.myActionResolver != null){
					 Resolver.myActionResolver.flurry("Share button clicked");
					 // The stored first high score is passed as a decimal string.
					 Resolver.myActionResolver.share(""+sharedPref.getFirstHighscore());
				 }
			}
			else if(fbButtonRectangle.contains(touchPoint.x, touchPoint.y)){
				if (PandaAssets.clicksound != null)
					PandaAssets.playSound(PandaAssets.clicksound);
				 if (Resolver.myActionResolver != null){
					 Resolver.myActionResolver.flurry("FB button clicked");
					 Resolver.myActionResolver.facebookPostScore(""+sharedPref.getFirstHighscore());
				 }
			}
			else if(whatsAppButtonRectangle.contains(touchPoint.x, touchPoint.y)){
				if (PandaAssets.clicksound != null)
					PandaAssets.playSound(PandaAssets.clicksound);
				 if (Resolver.myActionResolver != null){
					 Resolver.myActionResolver.flurry("WhatsApp button clicked");
					 Resolver.myActionResolver.openWhatsAppSharing();
				 }
			} 
			

		}
	}
	/**
	 * Offsets mirror drawSocialIcon so each hit area follows its icon as notifyBarY moves.
	 */
	private void updateNotifyBarRectangle() {
		shareButtonRectangle.set(frustrumwidth-PandaAssets.shareButtonRegion.getRegionWidth()*1.5f, notifyBarY-PandaAssets.shareButtonRegion.getRegionHeight(),
				PandaAssets.shareButtonRegion.getRegionWidth()*1.5f,PandaAssets.shareButtonRegion.getRegionHeight());
		fbButtonRectangle.set(frustrumwidth-PandaAssets.facebookButtonRegion.getRegionWidth()*1.5f, notifyBarY-2.1f*PandaAssets.shareButtonRegion.getRegionHeight(),
				PandaAssets.shareButtonRegion.getRegionWidth()*1.5f,PandaAssets.shareButtonRegion.getRegionHeight());
		whatsAppButtonRectangle.set(frustrumwidth-PandaAssets.facebookButtonRegion.getRegionWidth()*1.5f, notifyBarY-3.2f*PandaAssets.shareButtonRegion.getRegionHeight(),
				PandaAssets.shareButtonRegion.getRegionWidth()*1.5f,PandaAssets.shareButtonRegion.getRegionHeight());
	}
	/**
	 * Positions follow settingBarY like drawSettingBar, so these buttons are reachable only while
	 * the setting bar is up.
	 */
	private void updateSettingBarRectangle() {
		soundButtonRectangle.set(5,settingBarY -10 -PandaAssets.soundOnButtonRegion.getRegionHeight(), 
				PandaAssets.soundOnButtonRegion.getRegionWidth()*1.5f,PandaAssets.soundOnButtonRegion.getRegionHeight());
		helpButtonRectangle.set(8, settingBarY-PandaAssets.soundOnButtonRegion.getRegionHeight()*2-PandaAssets.helpButtonRegion.getRegionHeight(), 
				PandaAssets.helpButtonRegion.getRegionWidth()*1.5f,PandaAssets.helpButtonRegion.getRegionHeight());
	}



	
	@Override
	public void hide() {
		// render still calls drawMenu after updateMenu has switched screens, so the batch must
		// stay usable past this call; disposal is handed to disposeLater instead of being done
		// here.
		PandaAssets.disposeLater(this);
	}

	@Override
	public void pause() {}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		// Only the batch belongs to this screen; textures and sounds live in PandaAssets.
		batch.dispose();
	}

}
