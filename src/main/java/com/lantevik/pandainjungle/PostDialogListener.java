package com.lantevik.pandainjungle;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

/**
 * Tells the player how the feed dialog ended. A cancelled dialog says nothing.
 */
public class PostDialogListener implements Facebook.DialogListener {

	private Context context;

	public PostDialogListener(Context context) {
		this.context = context;
	}

	@Override
	public void onComplete(Bundle values) {
		// Only a dialog that really posted returns a post_id.
		if (values.getString("post_id") != null) {
			Toast.makeText(context, "Your score was posted", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFacebookError(FacebookError e) {
		Toast.makeText(context, ApplicationConstant.ERROR_STRING, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onError(DialogError e) {
		Toast.makeText(context, ApplicationConstant.ERROR_STRING, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCancel() {
	}
}
