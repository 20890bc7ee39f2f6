/*
 * Drives the main menu from a fresh launch past the splash, tapping points of the 512x256 view
 * through Phone's device, and checks where each tap leads: the current screen, stored preferences,
 * music playback, started intents and the lines standIns() collects. Private counters are read by
 * reflection.
 */
package com.lantevik.pandainjungle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * getDeclaredField looks only at the owner's own class, so an inherited or missing field
	 * throws, as does one that getInt cannot widen to int.
	 */
	static int field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.getInt(owner);
	}

	@Test
	public void themeArrowsStopAtBothEndsAndTheBoxStartsTheChosenTheme() throws Exception {
		Phone phone = new Phone().toMenu();
		// Counted before the theme screen exists, so the last assert can require that starting the
		// run leaves the number of managed shaders unchanged.
		int shaders = ShaderProgram.getNumManagedShaderPrograms();
		phone.device.tap(256, 128);
		phone.device.frames(30);
		phone.device.back();
		assertTrue(phone.screen() instanceof RunnersMainMenu);

		phone.device.tap(256, 128);
		phone.device.frames(5);
		RunnerThemeScreen themes = (RunnerThemeScreen) phone.screen();
		phone.device.tap(270, 50);
		assertEquals(1, field(themes, "themeCounter"));
		// Starting from 1, two taps at 400,50 would reach 3 without a limit; the count of 2 shows
		// the counter stops there.
		phone.device.tap(400, 50);
		phone.device.tap(400, 50);
		assertEquals(2, field(themes, "themeCounter"));
		// The theme box starts a run whose ThemeStateInt takes the counter's 2.
		phone.device.tap(331, 111);
		assertEquals(2, phone.playing().ThemeStateInt);
		phone.device.frame();
		assertEquals(shaders, ShaderProgram.getNumManagedShaderPrograms());
	}

	@Test
	public void highScoresOpenFromTheMenuAndBackReturns() {
		Phone phone = new Phone().toMenu();
		phone.device.tap(256, 60);
		assertTrue(phone.screen() instanceof Highscorescreen);
		phone.device.frames(30);
		phone.device.back();
		assertTrue(phone.screen() instanceof RunnersMainMenu);
	}

	@Test
	public void settingBarTogglesTheMusicAndOpensBothHelpPages() throws Exception {
		Phone phone = new Phone().toMenu();
		phone.device.tap(20, 20);
		phone.device.frames(20);
		// Each tap at 30,81 flips the stored Music preference and the playback together.
		phone.device.tap(30, 81);
		assertFalse(new PrefrenceHighscore().getMusic());
		assertFalse(PandaAssets.music.isPlaying());
		phone.device.tap(30, 81);
		assertTrue(new PrefrenceHighscore().getMusic());
		assertTrue(PandaAssets.music.isPlaying());

		phone.device.tap(30, 55);
		phone.device.frames(5);
		HelpScreen help = (HelpScreen) phone.screen();
		// One tap at 490,240 moves screenCounter to 2 and the next leaves help for the main menu.
		phone.device.tap(490, 240);
		assertEquals(2, field(help, "screenCounter"));
		phone.device.tap(490, 240);
		assertTrue(phone.screen() instanceof RunnersMainMenu);

		phone.device.tap(20, 20);
		phone.device.frames(20);
		phone.device.tap(30, 55);
		phone.device.frames(5);
		phone.device.tap(20, 240);
		assertTrue(phone.screen() instanceof RunnersMainMenu);
	}

	@Test
	public void notifyBarSharesTheBestScoreAndWhatsAppFollowsItsPresence() {
		Phone phone = new Phone().toMenu();
		new PrefrenceHighscore().setFirstHighscore(300);
		phone.device.tap(492, 10);
		phone.device.frames(30);

		phone.device.tap(482, 125);
		Intent share = phone.nextIntent();
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		assertTrue(Phone.sharedText(share).contains("\n300\n"));

		phone.device.tap(482, 92);
		// With no stored token the tap ends in a refused authorize and no dialog call is logged.
		assertTrue(phone.standIns().contains("Facebook.authorize refused: no sign-in here"));
		assertFalse(phone.standIns().toString().contains("Facebook.dialog"));

		// Before the package is installed the tap opens its store page; afterwards it starts one
		// chooser whose inner intent targets that package, and nothing more.
		phone.device.tap(482, 59);
		assertEquals("https://play.google.com/store/apps/details?id=com.whatsapp&hl=en",
				phone.nextIntent().getDataString());
		PackageInfo whatsApp = new PackageInfo();
		whatsApp.packageName = "com.whatsapp";
		shadowOf(phone.activity.getPackageManager()).installPackage(whatsApp);
		phone.device.tap(482, 59);
		Intent chooser = phone.nextIntent();
		assertEquals("com.whatsapp", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
		assertNull(phone.nextIntent());
	}

	@Test
	public void facebookWithAStoredSessionPutsTheBestScoreInTheFeedDialog() {
		// The token stored before launch lets the tap open the feed dialog at once, carrying 300
		// after "beat my score.".
		Phone.storeToken();
		Phone phone = new Phone().toMenu();
		new PrefrenceHighscore().setFirstHighscore(300);
		phone.device.tap(492, 10);
		phone.device.frames(30);
		phone.device.tap(482, 92);
		assertTrue(phone.standIns().toString().contains("Facebook.dialog feed"));
		assertTrue(phone.standIns().toString().contains("beat my score.\n300"));
	}

	@Test
	public void moreGamesOpensTheGamesPage() {
		Phone phone = new Phone().toMenu();
		phone.device.tap(256, 12);
		assertEquals(ApplicationConstant.MoreGameLink, phone.nextIntent().getDataString());
	}
}
