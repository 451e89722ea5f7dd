/*
 * Follows the app's launch path under Robolectric. The splash thread is joined, the activity it
 * started is built from that intent, and the main looper is drained. Each tab is then selected
 * from last to first and the main screen's title and update-button state are printed, followed by
 * the shaykh names in the current tab's list.
 */
package com.sellerex.tawabeen.UI;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.sellerex.tawabeen.R;
import com.sellerex.tawabeen.host.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Host part: starts the app as a launcher would and prints what its main screen shows. Not a
 * test; surefire runs it only when named: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Device.setUp();
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		// Joining splashTread waits for the splash thread to finish so that getNextStartedActivity
		// returns the intent it fired rather than null.
		splash.splashTread.join();
		Intent next = shadowOf(splash).getNextStartedActivity();
		Activity screen = Robolectric.buildActivity(
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
				.setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		MainScreen main = (MainScreen) screen;
		TabHost tabs = main.getTabHost();
		TextView title = (TextView) main.findViewById(R.id.tvName);
		System.out.println("== " + main.getClass().getSimpleName());
		View update = main.findViewById(R.id.tvUpdate);
		// Walking the tabs downward ends on tab 0, so getCurrentActivity afterwards returns that
		// tab's activity, whose list is printed below.
		for (int i = tabs.getTabWidget().getChildCount() - 1; i >= 0; i--) {
			tabs.setCurrentTab(i);
			System.out.println("tab " + i + " " + tabs.getCurrentTabTag() + ": title \""
					+ title.getText() + "\", update button "
					+ (update.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
		}
		Activity bayanat = main.getLocalActivityManager().getCurrentActivity();
		ListView list = (ListView) bayanat.findViewById(R.id.bayanlist);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			System.out.println("shaykh: " + ((TextView) row.findViewById(R.id.shaykh_name)).getText());
		}
	}
}
