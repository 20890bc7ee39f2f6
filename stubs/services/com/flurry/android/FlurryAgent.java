package com.flurry.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Flurry analytics service, which can't be had here: it sends nothing and only
 * logs what it was asked under the tag "stand-in".
 */
public class FlurryAgent {

	public static void onStartSession(Context context, String apiKey) {
		Log.i("stand-in", "FlurryAgent.onStartSession " + apiKey);
	}

	public static void onEndSession(Context context) {
		Log.i("stand-in", "FlurryAgent.onEndSession");
	}

	public static void onPageView() {
		Log.i("stand-in", "FlurryAgent.onPageView");
	}

	public static void logEvent(String event) {
		Log.i("stand-in", "FlurryAgent.logEvent " + event);
	}
}
