/*
 * Checks what one launch of the activity leaves behind: the game view as the first child of its
 * frame, the activity installed as Gdx.app with a Resolver as its application listener, and the
 * token and expiry stored before launch read back through activity.fb.
 */
package com.lantevik.pandainjungle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launchPutsTheGameInItsViewAndRestoresTheStoredSession() {
		// The token is written before the activity is built, so only a restore during setup can
		// pass; an expiry an hour ahead keeps isSessionValid true.
		long expires = System.currentTimeMillis() + 3600000;
		RuntimeEnvironment.getApplication().getSharedPreferences("PandaRunnerMain", Context.MODE_PRIVATE).edit()
				.putString("access_token", "token").putLong("access_expires", expires).commit();

		PandaRunnerMain activity = Robolectric.buildActivity(PandaRunnerMain.class).setup().get();

		RelativeLayout gameFrame = activity.findViewById(R.id.mygameview);
		assertSame(activity.gameView, gameFrame.getChildAt(0));
		assertSame(activity, Gdx.app);
		assertTrue(activity.getApplicationListener() instanceof Resolver);
		assertEquals("token", activity.fb.getAccessToken());
		assertEquals(expires, activity.fb.getAccessExpires());
		assertTrue(activity.fb.isSessionValid());
	}
}
