package com.bugsense.trace;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the BugSense crash-report service, which can't be had here: it sends nothing and
 * only logs what it was asked under the tag "stand-in".
 */
public class BugSenseHandler {

	public static void initAndStartSession(Context context, String apiKey) {
		Log.i("stand-in", "BugSenseHandler.initAndStartSession " + apiKey);
	}

	public static void sendExceptionMessage(String key, String value, Exception e) {
		Log.i("stand-in", "BugSenseHandler.sendExceptionMessage " + key + " " + value + " " + e);
	}

	public static void closeSession(Context context) {
		Log.i("stand-in", "BugSenseHandler.closeSession");
	}
}
