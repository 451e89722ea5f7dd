/*
 * Checks that SplashActivity shows the app name and starts nothing at first. After its thread
 * ends, at least one second later, it must have started MainScreen and be finishing.
 */
package com.sellerex.tawabeen.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.sellerex.tawabeen.host.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Before
	public void setUp() {
		Device.setUp();
	}

	@Test
	public void splashShowsForASecondThenStartsMainScreen() throws Exception {
		long start = System.currentTimeMillis();
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		TextView name = (TextView) ((android.view.ViewGroup) shadowOf(splash).getContentView())
				.getChildAt(0);
		assertEquals("Tawabeen", name.getText().toString());
		// peek leaves the started-activity queue intact, and nothing may be started before the
		// thread ends.
		assertNull(shadowOf(splash).peekNextStartedActivity());

		// Joining waits out the thread's delay, and the elapsed time is measured from before
		// setup.
		splash.splashTread.join();
		assertTrue(System.currentTimeMillis() - start >= 1000);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainScreen.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
