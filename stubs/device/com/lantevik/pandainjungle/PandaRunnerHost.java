package com.lantevik.pandainjungle;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcelable;

import com.badlogic.gdx.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start: Robolectric is Android and builds PandaRunnerMain as a phone would, the device
 * stand-in drives it, and a script of taps plays it. The script's path is the system property
 * "script". Its lines: "frames N", "tap X Y" (in the game's 512x256 view, origin bottom-left),
 * "back", and "#" comments. After each line it prints the screen, and what the app started,
 * showed and asked of the stand-ins since the line before.
 */
@RunWith(RobolectricTestRunner.class)
public class PandaRunnerHost {

	private static final String[] STATES = { "READY", "RUNNING", "PAUSED", "", "OVER" };

	private PandaRunnerMain activity;
	private int toasts, logs;

	@Test
	public void run() throws Exception {
		String script = System.getProperty("script", "stubs/device/example.script");
		activity = Robolectric.buildActivity(PandaRunnerMain.class).setup().get();
		Device device = new Device(activity);
		for (String line : Files.readAllLines(Paths.get(script))) {
			String[] words = line.trim().split("\\s+");
			if (words[0].isEmpty() || words[0].startsWith("#")) {
				continue;
			}
			if (words[0].equals("frames")) {
				device.frames(Integer.parseInt(words[1]));
			} else if (words[0].equals("tap")) {
				device.tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
			} else if (words[0].equals("back")) {
				device.back();
			} else {
				throw new IllegalArgumentException("unknown script line: " + line);
			}
			report(line.trim());
		}
	}

	private void report(String line) {
		Object screen = ((Game) activity.getApplicationListener()).getScreen();
		StringBuilder text = new StringBuilder("> " + line + " | " + screen.getClass().getSimpleName());
		if (screen instanceof RunnerPlayingScreen) {
			text.append(' ').append(STATES[RunnerPlayingScreen.state]).append(" score ")
					.append(((RunnerPlayingScreen) screen).world.scoreCounter).append(" lives lost ")
					.append(RunnerPlayingScreen.life);
		}
		PrefrenceHighscore pref = new PrefrenceHighscore();
		text.append(" | high scores ").append(pref.getFirstHighscore()).append(' ').append(pref.getSecondHighscore())
				.append(' ').append(pref.getThirdHighscore()).append(" | music ").append(pref.getMusic() ? "on" : "off");
		System.out.println(text);
		for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null;) {
			System.out.println("  intent " + describe(intent));
		}
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			System.out.println("  toast " + ShadowToast.getTextOfLatestToast());
		}
		java.util.List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("stand-in");
		for (; logs < items.size(); logs++) {
			System.out.println("  stand-in " + items.get(logs).msg);
		}
	}

	private static String describe(Intent intent) {
		String text = intent.getAction() + (intent.getData() != null ? " " + intent.getData() : "")
				+ (intent.getPackage() != null ? " package " + intent.getPackage() : "")
				+ (intent.hasExtra(Intent.EXTRA_TEXT) ? " text \"" + intent.getStringExtra(Intent.EXTRA_TEXT) + "\"" : "");
		Parcelable inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
		return inner instanceof Intent ? text + " of " + describe((Intent) inner) : text;
	}
}
