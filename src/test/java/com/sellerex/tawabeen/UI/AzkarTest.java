/*
 * Tests the Azkar tab's two-level list of groups and entries, and the paging in ZikarActivty. It
 * also checks that Azkar can be built directly and still fill its list when
 * JsonParse.bayansharedPrefs and DataEngine's azkar are both cleared. The first test reaches the
 * tab through MainScreen; the second builds Azkar on its own.
 */
package com.sellerex.tawabeen.UI;

import static org.junit.Assert.assertEquals;

import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.sellerex.tawabeen.R;
import com.sellerex.tawabeen.Webservice.DataEngine;
import com.sellerex.tawabeen.Webservice.JsonParse;
import com.sellerex.tawabeen.host.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AzkarTest {

	@Before
	public void setUp() {
		Device.setUp();
	}

	@Test
	public void azkarTabListsGroupsAndOpensAZikrToPageThrough() {
		MainScreen main = Flow.mainScreen();
		main.getTabHost().setCurrentTab(1);
		Flow.idle();
		// "azkar" must match the tag MainScreen gives this tab.
		Azkar azkar = (Azkar) main.getLocalActivityManager().getActivity("azkar");
		ExpandableListView list = (ExpandableListView) azkar.findViewById(R.id.articleListView);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		assertEquals(2, adapter.getGroupCount());
		assertEquals("Morning Azkar", Flow.text(
				adapter.getGroupView(0, true, null, list), R.id.shaykh_name));
		assertEquals(3, adapter.getChildrenCount(0));
		// Entry text can span lines, so the newline is part of the expected text.
		assertEquals("Allahumma bika asbahna\nwa bika amsayna", Flow.text(
				adapter.getChildView(0, 1, false, null, list), R.id.shaykh_name));

		adapter.getChildView(0, 1, false, null, list).findViewById(R.id.top_layout).performClick();
		// Opening the second of the three "Morning Azkar" entries shows page "2".
		ZikarActivty zikar = Flow.next(azkar, ZikarActivty.class);
		assertEquals("Morning Azkar", Flow.text(zikar, R.id.tvName));
		assertEquals("Allahumma bika asbahna\nwa bika amsayna", Flow.text(zikar, R.id.tvZikar));
		assertEquals("2", Flow.text(zikar, R.id.btnPage));

		// The first Back goes from page 2 to page 1, and the second must leave it on page 1, so
		// paging does not wrap before the first entry.
		zikar.findViewById(R.id.btnBack).performClick();
		zikar.findViewById(R.id.btnBack).performClick();
		assertEquals("1", Flow.text(zikar, R.id.btnPage));
		assertEquals("SubhanAllah wa bihamdihi", Flow.text(zikar, R.id.tvZikar));
		// Three presses of Next from page 1 reach 2, then 3, and then stay on 3, the last of three
		// entries, so Next also stops at the end.
		for (int i = 0; i < 3; i++) {
			zikar.findViewById(R.id.btnNext).performClick();
		}
		assertEquals("3", Flow.text(zikar, R.id.btnPage));
		assertEquals("La ilaha illallah", Flow.text(zikar, R.id.tvZikar));
	}

	@Test
	public void azkarScreenLoadsBeforeAnyBayanLoad() {
		// Both static values are cleared, and the screen must still show two groups once the
		// looper has idled.
		JsonParse.bayansharedPrefs = null;
		DataEngine.set_zikar(null);
		Azkar azkar = Robolectric.setupActivity(Azkar.class);
		Flow.idle();
		ExpandableListView list = (ExpandableListView) azkar.findViewById(R.id.articleListView);
		assertEquals(2, list.getExpandableListAdapter().getGroupCount());
	}
}
