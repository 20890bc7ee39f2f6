/*
 * Hosts the libGDX game inside an Android activity and links it to ads, analytics, crash reporting
 * and Facebook sharing. onCreate wraps ActionResolverAndroid in a Resolver, passing it the
 * handlers declared here. Game code can then send Message objects that show or hide the AdMob
 * banner, show a StartApp interstitial or open the Facebook feed dialog on the UI thread.
 * Lifecycle callbacks pair the wake lock, StartApp and Flurry sessions. Facebook tokens are saved
 * to and restored from the activity's private preferences.
 */
package com.lantevik.pandainjungle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bugsense.trace.BugSenseHandler;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.IOException;

@SuppressLint("HandlerLeak")
public class PandaRunnerMain extends AndroidApplication {

	/**
	 * Set by postMessageOnWall to the success or failure text below and shown by
	 * mUpdateFacebookNotification.
	 */
	static String FACEBOOK_UPDATE_MSG;
	static String FACEBOOK_UPDATE_FAILURE = "Could not post on your wall";
	static String FACEBOOK_UPDATE_SUCCESS = "Posted on your wall";
	static String FACEBOOK_SIGNIN_FAILED;

	/**
	 * FB_APP_ID is a compile-time constant, so it can be used here even though it is declared
	 * later. This instance is used only by login and postMessageOnWall, while fb drives the dialog
	 * flow.
	 */
	Facebook	 facebook = new Facebook(FB_APP_ID);
	private SharedPreferences preferences;

	// //////////////////////// Start App//////////////////////////////
	private StartAppAd startAppAd;
	private static final String FB_APP_ID = "YOUR_FACEBOOK_APP_ID";

	/**
	 * Message.what codes that handler and handlerAddRight switch on.
	 */
	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;

	/**
	 * Shows the StartApp interstitial that is already loaded, then loads the next one so a later
	 * message finds one ready; onCreate loads the first.
	 */
	protected Handler showStartAppInterstitialHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			startAppAd.showAd();
			startAppAd.loadAd();
		}
	};

	public String adStatus;
	protected Handler mobileCoreInterstitialHandler = new Handler() {
	};

	/**
	 * Handlers created during construction are bound to the main thread's looper, so messages
	 * posted from other threads run here, where views may be changed. This one only toggles the
	 * banner's visibility.
	 */
	protected Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HIDE_ADS:
				adView.setVisibility(View.GONE);
				break;
			case SHOW_ADS:
				adView.setVisibility(View.VISIBLE);
				break;
			}

		}
	};
	// Handler to control the ad view

	protected Handler handlerAddRight = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Clearing first detaches adView from this container, because adding a view that
			// already has a parent throws; this lets SHOW_ADS arrive more than once. It also means
			// HIDE_ADS removes the banner, not just hides it.
			_myreladd.removeAllViews();
			switch (msg.what) {
			case HIDE_ADS:
				adView.setVisibility(View.GONE);
				break;
			case SHOW_ADS:
				// Pins the container holding the banner to the bottom-left of its parent.
				adParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				adParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				_myreladd.setLayoutParams(adParams);
				_myreladd.addView(adView);
				break;
			}
		}
	};

	protected Handler interstitialOnExitHandler = new Handler() {

	};

	/**
	 * Message code 1 opens the Facebook share flow on the UI thread.
	 */
	protected Handler handlerFB = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				ShowFacebook();
				break;
			}
		}
	};

	public String scorePostOnFB;
	View gameView;
	Context cont;
	AdView adView;
	RelativeLayout.LayoutParams adParams;
	RelativeLayout _myRelativeLayout;
	RelativeLayout _myreladd;
	RelativeLayout rlLayout;
	PendingIntent pendingIntent;
	Bundle buyIntentBundle;
	Handler fHandler;
	private SharedPreferences mPrefs;
	View heyzapView;
	AdRequest adRequest;
	private AdRequest adRequestBanner;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Restores a token saved by ShowFacebook's authorize callback; a null token or an expiry
		// of 0 means nothing was stored, so that value is not applied.
		mPrefs = getPreferences(MODE_PRIVATE);
		String access_token = mPrefs.getString("access_token", null);
		long expires = mPrefs.getLong("access_expires", 0);

		// The SDK is initialised before StartAppAd is built, and the first interstitial is
		// preloaded for showStartAppInterstitialHandler.
		StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", false);
		startAppAd = new StartAppAd(this);
		startAppAd.loadAd();

		if (access_token != null) {
			fb.setAccessToken(access_token);
		}
		if (expires != 0) {
			fb.setAccessExpires(expires);
		}

		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		setContentView(R.layout.main);

		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		act = this;
		cfg.useAccelerometer = true;
		cfg.useCompass = true;
		rlLayout = new RelativeLayout(this);
		cont = getApplicationContext();
		// Every handler goes to ActionResolverAndroid, which Resolver stores for game code; this
		// is the only path from the game to ads and Facebook.
		gameView = initializeForView(new Resolver(new ActionResolverAndroid(
				this, handler, handlerFB, handlerAddRight, interstitialOnExitHandler,
				globalScoreHandler, mobileCoreInterstitialHandler,
				showStartAppInterstitialHandler)), cfg);

		// The banner is created and starts loading here but is not attached; handlerAddRight adds
		// it to _myreladd on SHOW_ADS.
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");
		

		adRequestBanner = new AdRequest.Builder().build();

		// Start loading the ad in the background.
		adView.loadAd(adRequestBanner);

		final PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// Keeps the screen fully lit while playing; it is acquired in onResume and released in
		// onPause.
		wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
		BugSenseHandler.initAndStartSession(getApplicationContext(), "YOUR_BUGSENSE_API_KEY");

		// These lookups need setContentView to have run; gameView is placed inside the main layout
		// container.
		_myRelativeLayout = (RelativeLayout) findViewById(R.id.mygameview);
		_myRelativeLayout.addView(gameView);
		_myreladd = (RelativeLayout) findViewById(R.id.add_relative);

	}

	
	/** Control Facebook SignIn through fb object. */
	Facebook fb = new Facebook(FB_APP_ID);

	private PowerManager.WakeLock wl;
	Activity act;

	public static ServiceConnection mServiceConn;

	/**
	 * Clears the shared PandaAssets.manager as the activity finishes.
	 */
	public void finish() {
		super.finish();
		PandaAssets.manager.clear();
	}

	/**
	 * The empty body stops the back key from closing the activity.
	 */
	@Override
	public void onBackPressed() {
	};

	@Override
	protected void onStart() {

		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		super.onStart();
	}

	@Override
	protected void onStop() {

		FlurryAgent.onEndSession(this);
		super.onStop();
	}

	protected void onResume() {
		super.onResume();
		wl.acquire();
		startAppAd.onResume();
		// Refreshes the fb session token when it is close to expiry.
		fb.extendAccessTokenIfNeeded(this, null);
	}

	@Override
	protected void onPause() {
		super.onPause(); // always call super's method first.
		// Matches the acquire in onResume; wake locks are reference counted by default, so an
		// unmatched release throws.
		wl.release();
		startAppAd.onPause();
	}

	/**
	 * Posts the score text held in ActionResolverAndroid.ScoreFb to the user's feed through the fb
	 * dialog, logging in first when there is no valid session.
	 */
	public void ShowFacebook() {

		scorePostOnFB = ActionResolverAndroid.ScoreFb;
		if (!fb.isSessionValid()) {
			fb.authorize(this, new String[] {}, new Facebook.DialogListener() {

				public void onCancel() {
				}

				public void onComplete(Bundle values) {
					// Saves the new token under the keys onCreate reads, so the next launch reuses
					// the session.
					final SharedPreferences.Editor editor = mPrefs.edit();
					editor.putString("access_token", fb.getAccessToken());
					editor.putLong("access_expires", fb.getAccessExpires());
					editor.commit();

					Bundle params = new Bundle();
					params.putString("to", "");
					// This path sends the text as "description", while the already-logged-in path
					// below sends it as "message".
					params.putString("description",
							"lets check out friends !! Challenge me and make panda run to beat my score."
									+ "\n" + scorePostOnFB);
					params.putString(
							"link",
							"https://play.google.com/store/apps/details?id=com.lantevik.pandainjungle");
					params.putString("picture",
							"http://images.example/Panda.png");
					fb.dialog(PandaRunnerMain.this, "feed", params,
							new PostDialogListener(getApplicationContext()));
				}

				public void onError(DialogError e) {
				}

				public void onFacebookError(FacebookError e) {
				}
			});
		} else {
			Bundle params = new Bundle();
			params.putString("to", "");
			params.putString("message",
					"lets check out friends !! Challenge me and make panda run to beat my score."
							+ "\n" + scorePostOnFB);
			params.putString("link",
					"https://play.google.com/store/apps/details?id=com.lantevik.pandainjungle");
			params.putString("picture",
					"http://images.example/Panda.png");
			fb.dialog(this, "feed", params, new PostDialogListener(
					getApplicationContext()));
		}
	}

	/**
	 * Only loads a stored token and expiry into the facebook instance; no network call is made.
	 */
	public void login(String msg) {
		preferences = getPreferences(MODE_PRIVATE);
		String access_token = preferences.getString("access_token",
				null);
		long expires = preferences.getLong("access_expires", 0);

		if (access_token != null) {
			facebook.setAccessToken(access_token);
		}
		if (expires != 0) {
			facebook.setAccessExpires(expires);
		}
		
	}

	/**
	 * With a valid session, posts msg straight to the user's feed and records success or failure
	 * in FACEBOOK_UPDATE_MSG. Otherwise it only restores the token through login, so nothing is
	 * posted until the caller tries again.
	 */
	public void postMessageOnWall(String msg) {
		if (facebook.isSessionValid()) {
			Bundle parameters = new Bundle();
			parameters.putString("message", msg);
			parameters.putString("picture",
					"http://images.example/Panda.png");
			parameters.putString("link",
					"https://play.google.com/store/apps/details?id=com.lantevik.pandainjungle");
			try {
				facebook.request("me/feed", parameters, "POST");
				FACEBOOK_UPDATE_MSG = FACEBOOK_UPDATE_SUCCESS;
			} catch (IOException e) {
				FACEBOOK_UPDATE_MSG = FACEBOOK_UPDATE_FAILURE;
			}
		} else {
			login(msg);
		}
	}

	protected Handler globalScoreHandler = new Handler() {

	};
	/**
	 * Shows the latest result text from postMessageOnWall as a long toast.
	 */
	final Runnable mUpdateFacebookNotification = new Runnable() {
		@Override
		public void run() {
			Toast.makeText(getBaseContext(), FACEBOOK_UPDATE_MSG,
					Toast.LENGTH_LONG).show();
		}
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		BugSenseHandler.closeSession(this);
		// preferences is set only by login and refers to the same activity preferences as mPrefs.
		// Writing a null token and an expiry of 0 makes the next onCreate skip the restore.
		if (preferences != null) {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("access_token", null);
			editor.putLong("access_expires", 0);
			editor.commit();
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarding the result is needed for fb.authorize in ShowFacebook to reach its
		// DialogListener.
		fb.authorizeCallback(requestCode, resultCode, data);
	}

}
