/*
 * Holds app-wide strings for sharing subjects, store and game links, error texts and service keys,
 * plus one static Activity slot with a getter and setter.
 */
package com.lantevik.pandainjungle;

import android.app.Activity;

public class ApplicationConstant {

	/**
	 * null until setActivity runs; it is a single slot, so each call replaces the previous
	 * activity for every reader.
	 */
	public static Activity activity;
	/**
	 * Concatenating two literals still gives a compile-time constant.
	 */
	public static final String FeedBackSubject = "Feedback for " + "Run Panda Run Game";

	public static final String FB_ID = "YOUR_FACEBOOK_APP_ID";
	public static final String fbPostImageLink ="http://studio.example/ourforum/images/Panda.png";
	public static final String RateThisAppLink = "https://play.google.com/store/apps/details?id=com.lantevik.pandainjungle";
	public static final String MoreGameLink = "http://studio.example/webmoreapp/games/latestGames.php?packagename=com.common.game";
	/**
	 * Unlike the rest, these two are not final, so any code can reassign them at runtime.
	 */
	public static String ERROR_STRING = "Some error has occured";
	public static String NetworkError = "Network Not Available";
	public static final String ShareSubject = "Wow !! Cute Panda provided great fun";
	public static final String ShareBody = "lets check out friends !! Challenge me and score more to beat me.";
	public static final String GooglePlayLink = "https://play.google.com/store/apps/details?id=com.lantevik.pandainjungle";
	public static final String gameImageName = "Panda.png";
	public static final String FBImage = "http://studio.example/ourforum/images/Panda.png";
	public static final String BugSenseId = "YOUR_BUGSENSE_API_KEY";
	public static final String FlurryId = "YOUR_FLURRY_API_KEY";
	public static final String AdMobId = "YOUR_ADMOB_PUBLISHER_ID";
	public static final String StartAppId="YOUR_STARTAPP_APP_ID";
	public static final String packageName = "com.lantevik.pandainjungle";

	public static Activity getActivity() {
		return activity;
	}

	public static void setActivity(Activity activity) {
		ApplicationConstant.activity = activity;
	}
}
