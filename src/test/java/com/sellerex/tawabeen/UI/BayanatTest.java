/*
 * Follows a tap on the second shaykh's bayan button through two AlertDialog choices, Bayan and
 * then Search By Keyword, to a SearchActivity titled with that shaykh's name.
 */
package com.sellerex.tawabeen.UI;

import static com.sellerex.tawabeen.UI.Flow.clickItem;
import static com.sellerex.tawabeen.UI.Flow.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.sellerex.tawabeen.R;
import com.sellerex.tawabeen.host.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BayanatTest {

	@Before
	public void setUp() {
		Device.setUp();
	}

	private static CharSequence[] items() {
		// The latest dialog is the one most recently shown, so each call returns the items of the
		// choice now on screen.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
	}

	@Test
	public void shaykhRowAsksBayanOrArticleThenSearchOrCategory() {
		MainScreen main = Flow.mainScreen();
		ListView list = (ListView) Flow.bayanat(main).findViewById(R.id.bayanlist);
		// Row 1 is the second shaykh, and this tap goes to the row's bayan_btn.
		row(list, 1).findViewById(R.id.bayan_btn).performClick();
		assertArrayEquals(new CharSequence[] { "Bayan", "Article" }, items());

		clickItem(0);
		assertEquals("Bayanat", Flow.text(main, R.id.tvName));
		assertArrayEquals(new CharSequence[] { "Search By Keyword", "View By Category" }, items());

		clickItem(0);
		SearchActivity search = Flow.next(Flow.bayanat(main), SearchActivity.class);
		// The search screen title lacks the "  (DB)" suffix that the list row shows.
		assertEquals("Shaykh Yusuf", Flow.text(search, R.id.tvName));
	}
}
