package com.lantevik.pandainjungle;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The app started as a phone starts it, with the device stand-in driving it.
 */
class Phone {

	final ActivityController<PandaRunnerMain> controller = Robolectric.buildActivity(PandaRunnerMain.class).setup();
	final PandaRunnerMain activity = controller.get();
	final Device device = new Device(activity);
	final Game game = (Game) activity.getApplicationListener();

	/**
	 * Lets the splash load everything and play its logo.
	 */
	Phone toMenu() {
		device.frames(330);
		return this;
	}

	Screen screen() {
		return game.getScreen();
	}

	RunnerPlayingScreen playing() {
		return (RunnerPlayingScreen) game.getScreen();
	}

	/**
	 * From the main menu: Play, then the theme box of the first theme.
	 */
	RunnerPlayingScreen toRun() {
		device.tap(256, 128);
		device.frames(5);
		device.tap(331, 111);
		device.frames(5);
		return playing();
	}

	/**
	 * A run of the first theme put straight on screen once the assets are loaded, for the rules
	 * of a run.
	 */
	RunnerPlayingScreen run() {
		PandaAssets.manager.finishLoading();
		PandaAssets.getLoadAssets();
		game.setScreen(new RunnerPlayingScreen(game, 1, 0, 1, 0));
		return playing();
	}

	/**
	 * A Facebook token valid for an hour, stored where the activity keeps it.
	 */
	static SharedPreferences storeToken() {
		SharedPreferences preferences = RuntimeEnvironment.getApplication()
				.getSharedPreferences("PandaRunnerMain", Context.MODE_PRIVATE);
		preferences.edit().putString("access_token", "token")
				.putLong("access_expires", System.currentTimeMillis() + 3600000).commit();
		return preferences;
	}

	Intent nextIntent() {
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * The text an Intent shares, looked up inside a chooser.
	 */
	static String sharedText(Intent intent) {
		Intent shared = intent.getParcelableExtra(Intent.EXTRA_INTENT);
		return shared.getStringExtra(Intent.EXTRA_TEXT);
	}

	List<String> standIns() {
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("stand-in")) {
			lines.add(item.msg);
		}
		return lines;
	}
}
