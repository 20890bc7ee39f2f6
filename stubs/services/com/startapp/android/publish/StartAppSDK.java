package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the StartApp ad service, which can't be had here: it only logs what it was asked
 * under the tag "stand-in".
 */
public class StartAppSDK {

	public static void init(Context context, String developerId, String appId, boolean returnAds) {
		Log.i("stand-in", "StartAppSDK.init " + developerId + " " + appId);
	}
}
