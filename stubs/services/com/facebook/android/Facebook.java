package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;

/**
 * Sign-in stand-in for the Facebook SDK, which can't be had here. It keeps the token and expiry it
 * is given, refuses every sign-in, opens no dialog and reaches no server; it logs what it was asked
 * under the tag "stand-in".
 */
public class Facebook {

	public interface DialogListener {

		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	public interface ServiceListener {

		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(Error e);
	}

	private String accessToken;
	private long accessExpires;

	public Facebook(String appId) {
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessExpires(long time) {
		accessExpires = time;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	/**
	 * A token is valid until its expiry time; an expiry of 0 was never set.
	 */
	public boolean isSessionValid() {
		return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
	}

	public void authorize(Activity activity, String[] permissions, DialogListener listener) {
		Log.i("stand-in", "Facebook.authorize refused: no sign-in here");
		listener.onCancel();
	}

	public void dialog(Context context, String action, Bundle parameters, DialogListener listener) {
		StringBuilder text = new StringBuilder("Facebook.dialog " + action);
		for (String key : parameters.keySet()) {
			text.append(' ').append(key).append('=').append(parameters.get(key));
		}
		Log.i("stand-in", text.toString());
		listener.onCancel();
	}

	public String request(String graphPath, Bundle parameters, String httpMethod) throws IOException {
		Log.i("stand-in", "Facebook.request " + httpMethod + " " + graphPath);
		throw new IOException("no Facebook server here");
	}

	public boolean extendAccessTokenIfNeeded(Context context, ServiceListener listener) {
		return false;
	}

	public void authorizeCallback(int requestCode, int resultCode, Intent data) {
	}
}
