/*
 * Declares the platform calls that game code makes through a shared resolver reference: ad
 * visibility, interstitials, sharing, score and achievement calls, analytics events and links.
 * Each method takes only plain Java types, so callers need no platform classes.
 */
package com.lantevik.pandainjungle;

import java.util.ArrayList;

public interface ActionResolver {

	/**
	 * true asks for banner ads and false hides them; the Android implementation turns this into
	 * message code 1 or 0.
	 */
	public void showAds(boolean show);

	public void adjustAddsRight(boolean show);

	public void score();

	public void sendFeedBack();

	public void share(String score);

	public void facebookPost();

	public void facebookPostScore(String score);

	public void submitScore(int score);

	public void submitGlobalScore(int score, String name);

	public void showAdmobInterestialOnExit(boolean back, String adPos);

	public void UnlockAchievements(ArrayList<String> AchievementId);

	public void showLeaderBoard();

	public void showAchivment();

	public void showCheckin();

	public void flurry(String str);

	public void openGooglePlus();

	public void openUri();

	public void openUriRate();

	public void openWhatsAppSharing();

	public void showStartAppInterstitial();

	public void callMobileCoreOnExit();

	public void showGlobalScore();
}
