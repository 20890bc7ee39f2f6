package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the AdMob banner, which can't be had here: a plain empty View that shows no ad and
 * logs what it was asked under the tag "stand-in".
 */
public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		Log.i("stand-in", "AdView.setAdSize " + adSize);
	}

	public void setAdUnitId(String adUnitId) {
		Log.i("stand-in", "AdView.setAdUnitId " + adUnitId);
	}

	public void loadAd(AdRequest adRequest) {
		Log.i("stand-in", "AdView.loadAd");
	}
}
