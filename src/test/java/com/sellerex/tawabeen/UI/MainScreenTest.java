/*
 * Checks MainScreen's three tabs: their icons, the colours of the selected and unselected tabs,
 * and the title and update view shown for each tab. It also checks the two shaykhs that the
 * Bayanat tab lists.
 */
package com.sellerex.tawabeen.UI;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.sellerex.tawabeen.R;
import com.sellerex.tawabeen.host.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	private MainScreen main;

	@Before
	public void setUp() {
		Device.setUp();
		main = Robolectric.setupActivity(MainScreen.class);
		// Idling lets the tabs' queued work run before any assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private int colour(TabWidget tabs, int i) {
		// Each tab background is expected to be a plain ColorDrawable; any other drawable makes
		// this cast throw ClassCastException.
		return ((ColorDrawable) tabs.getChildAt(i).getBackground()).getColor();
	}

	@Test
	public void tabsColourTheSelectedOneAndSetTitleAndUpdateButton() {
		TabWidget tabs = main.getTabWidget();
		assertEquals(3, tabs.getChildCount());
		int[] icons = { R.drawable.home_btn, R.drawable.azkar_btn, R.drawable.broadcast_btn };
		for (int i = 0; i < 3; i++) {
			ImageView icon = (ImageView) tabs.getChildAt(i).findViewById(android.R.id.icon);
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
		TextView title = (TextView) main.findViewById(R.id.tvName);
		View update = main.findViewById(R.id.tvUpdate);
		// Both arrays are indexed by tab: the home tab shows an empty title, and only the
		// Broadcast tab hides tvUpdate.
		String[] titles = { "", "Azkar", "Broadcast" };
		int[] updateShown = { View.VISIBLE, View.VISIBLE, View.GONE };
		// The order 1, 2, 0 moves away from the current tab on every step and ends on the start
		// tab, so the state after switching back is checked too.
		for (int tab : new int[] { 1, 2, 0 }) {
			main.getTabHost().setCurrentTab(tab);
			shadowOf(Looper.getMainLooper()).idle();
			for (int i = 0; i < 3; i++) {
				// The selected tab must be 0xFFD86D00 and every other tab 0xFF8B4600, checked for
				// all three after each switch.
				assertEquals(i == tab ? 0xFFD86D00 : 0xFF8B4600, colour(tabs, i));
			}
			assertEquals(titles[tab], title.getText().toString());
			assertEquals(updateShown[tab], update.getVisibility());
		}
	}

	@Test
	public void bayanatTabListsTheBundledShaykhs() {
		Bayanat bayanat = (Bayanat) main.getLocalActivityManager().getActivity("bayanat");
		ListView list = (ListView) bayanat.findViewById(R.id.bayanlist);
		// There must be exactly two shaykhs, and the expected names keep two spaces before "(DB)".
		assertEquals(2, list.getAdapter().getCount());
		String[] names = { "Shaykh Abdullah  (DB)", "Shaykh Yusuf  (DB)" };
		for (int i = 0; i < names.length; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(names[i], Flow.text(row, R.id.shaykh_name));
		}
	}
}
