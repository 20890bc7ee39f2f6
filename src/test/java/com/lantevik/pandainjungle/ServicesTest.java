/*
 * Checks the activity's calls outside the game: the rate link, the name entry listener, the
 * Facebook wall post, and what the lifecycle starts and ends, each asserted through the started
 * intent, preferences, a toast or the lines standIns() collects.
 */
package com.lantevik.pandainjungle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.os.PowerManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

	@Test
	public void rateOpensTheGamesStorePage() {
		Phone phone = new Phone();
		// The Phone is built first so the activity has launched before the static resolver is
		// used.
		Resolver.myActionResolver.openUriRate();
		assertEquals(ApplicationConstant.GooglePlayLink, phone.nextIntent().getDataString());
	}

	@Test
	public void nameEntryStoresTheNameAndCancelKeepsIt() {
		new Phone();
		UserTextInputListener listener = new UserTextInputListener();
		listener.input("Ann");
		// canceled after input leaves the stored name as entered.
		listener.canceled();
		assertEquals("Ann", new PrefrenceHighscore().getUserName());
	}

	@Test
	public void wallPostRestoresTheStoredTokenThenTellsThatNoPostWentThrough() {
		Phone phone = new Phone();
		Phone.storeToken();
		// The first post, made with the token stored after launch, restores the session; the
		// second reaches the feed request, and running mUpdateFacebookNotification then shows the
		// failure toast.
		phone.activity.postMessageOnWall("hello");
		assertTrue(phone.activity.facebook.isSessionValid());

		phone.activity.postMessageOnWall("hello");
		assertTrue(phone.standIns().contains("Facebook.request POST me/feed"));
		phone.activity.mUpdateFacebookNotification.run();
		assertEquals(PandaRunnerMain.FACEBOOK_UPDATE_FAILURE, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void lifecycleEndsSessionsReleasesTheScreenAndClearsTheToken() throws Exception {
		Phone phone = new Phone();
		PowerManager.WakeLock wakeLock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(wakeLock.isHeld());
		assertTrue(phone.standIns().contains("FlurryAgent.onStartSession YOUR_FLURRY_API_KEY"));

		// The pause runs while another thread keeps drawing; it must release the wake lock held
		// since launch and log onPause, and stop logs onEndSession.
		phone.device.keepDrawing(() -> phone.controller.pause());
		assertFalse(wakeLock.isHeld());
		assertTrue(phone.standIns().contains("StartAppAd.onPause"));
		phone.controller.stop();
		assertTrue(phone.standIns().contains("FlurryAgent.onEndSession"));

		SharedPreferences preferences = Phone.storeToken();
		// After login with an empty string the asset manager holds assets and finish unloads them
		// all; destroy then logs closeSession and clears the stored token.
		phone.activity.login("");
		assertTrue(PandaAssets.manager.getQueuedAssets() + PandaAssets.manager.getLoadedAssets() > 0);
		phone.activity.finish();
		assertEquals(0, PandaAssets.manager.getQueuedAssets() + PandaAssets.manager.getLoadedAssets());
		phone.controller.destroy();
		assertTrue(phone.standIns().contains("BugSenseHandler.closeSession"));
		assertNull(preferences.getString("access_token", null));
	}
}
