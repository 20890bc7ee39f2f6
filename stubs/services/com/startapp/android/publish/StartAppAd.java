package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the StartApp interstitial, which can't be had here: it shows no ad and only logs
 * what it was asked under the tag "stand-in".
 */
public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public void loadAd() {
		Log.i("stand-in", "StartAppAd.loadAd");
	}

	public void showAd() {
		Log.i("stand-in", "StartAppAd.showAd");
	}

	public void onResume() {
		Log.i("stand-in", "StartAppAd.onResume");
	}

	public void onPause() {
		Log.i("stand-in", "StartAppAd.onPause");
	}
}
