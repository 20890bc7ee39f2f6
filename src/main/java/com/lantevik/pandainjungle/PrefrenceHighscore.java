/*
 * Stores the player's settings and three high-score slots in a libGDX Preferences file. Each
 * setter writes one key and flushes it to storage straight away, and each getter returns its
 * default when the key is absent. The defaults are 0 for scores, true for music and help, false
 * for heyZap and a prompt string for the name.
 */
package com.lantevik.pandainjungle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class PrefrenceHighscore {

	public int firstScore, secondScore, thirdScore;
	public static int counter = 0;
	public static boolean gethelpbool;
	public Preferences pref;

	/**
	 * Gdx.app must already exist, so this can only be built after libGDX has started.
	 */
	PrefrenceHighscore() {
		pref = Gdx.app.getPreferences("RunPandaRunLdpiPreferences");
	}

	/**
	 * Slot keys map as first to "HighScore", second to "HighScore1" and third to "HighScore2";
	 * ordering among the slots is left to callers.
	 */
	public void setFirstHighscore(int Highscore) {
		pref.putInteger("HighScore", Highscore);
		pref.flush();
	}

	public int getFirstHighscore() {
		return pref.getInteger("HighScore", 0);
	}

	public void setSecondHighscore(int Highscore) {
		pref.putInteger("HighScore1", Highscore);
		pref.flush();
	}

	public int getSecondHighscore() {
		return pref.getInteger("HighScore1", 0);
	}

	public void setThirdHighscore(int Highscore) {
		pref.putInteger("HighScore2", Highscore);
		pref.flush();
	}

	public int getThirdHighscore() {
		return pref.getInteger("HighScore2", 0);
	}

	public void setheyZap(boolean heyZap) {
		pref.putBoolean("heyZap", heyZap);
		pref.flush();
	}

	public boolean getheyZap() {
		return pref.getBoolean("heyZap", false);
	}

	public String getUserName() {
		return pref.getString("USER_NAME", "Enter Your Name");
	}

	public void setUserName(String name) {
		pref.putString("USER_NAME", name);
		pref.flush();
	}

	public void setMusic(boolean Music) {
		pref.putBoolean("Music", Music);
		pref.flush();
	}

	public boolean getGameHelp() {
		return pref.getBoolean("GameHelp", true);
	}

	public void setGameHelp(boolean bool) {
		pref.putBoolean("GameHelp", bool);
		pref.flush();
	}

	public boolean getMusic() {
		return pref.getBoolean("Music", true);
	}

}
