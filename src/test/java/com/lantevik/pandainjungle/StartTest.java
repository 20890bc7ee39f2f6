/*
 * Checks start-up: the splash shows first, the 330 frames of Phone.toMenu bring the main menu with
 * every public asset field of PandaAssets set, and a Music preference stored off before launch
 * keeps the music silent.
 */
package com.lantevik.pandainjungle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.badlogic.gdx.graphics.g2d.Animation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashLoadsEveryAssetThenOpensTheMainMenu() throws Exception {
		Phone phone = new Phone();
		assertTrue(phone.screen() instanceof RunnerSplashScreen);

		phone.toMenu();

		assertTrue(phone.screen() instanceof RunnersMainMenu);
		// Every asset field but the four that no code sets.
		for (Field field : PandaAssets.class.getFields()) {
			if (Arrays.asList("playingScreenTextureObj", "mainmenuBG", "shareScoreTextRegion", "gameOver").contains(field.getName())) {
				continue;
			}
			// get(null) works only for static fields; an Animation must also have every key frame
			// set, and the field name labels any failure.
			Object asset = field.get(null);
			assertNotNull(field.getName(), asset);
			if (asset instanceof Animation) {
				for (Object frame : ((Animation<?>) asset).getKeyFrames()) {
					assertNotNull(field.getName(), frame);
				}
			}
		}
	}

	@Test
	public void musicStaysOffWhenThePreferenceIsOff() {
		// Written before the activity is built so that the launch reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("RunPandaRunLdpiPreferences", Context.MODE_PRIVATE)
				.edit().putBoolean("Music", false).commit();
		Phone phone = new Phone().toMenu();
		assertTrue(phone.screen() instanceof RunnersMainMenu);
		assertFalse(PandaAssets.music.isPlaying());
	}
}
