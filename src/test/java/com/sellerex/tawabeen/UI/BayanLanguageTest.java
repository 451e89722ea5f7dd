/*
 * Tests BayanLanguage reached through Flow.byCategory. Its Urdu and English tabs must each list
 * the first shaykh's categories with their counts, and its cache box must set
 * ExpandableListBayanAdpater's static cacheFlag. The shown helper reads only the first bayan of
 * every group.
 */
package com.sellerex.tawabeen.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.sellerex.tawabeen.Adapter.ExpandableListBayanAdpater;
import com.sellerex.tawabeen.R;
import com.sellerex.tawabeen.host.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BayanLanguageTest {

	@Before
	public void setUp() {
		Device.setUp();
	}

	/** Each category as "name Total:N", then its first bayan as "title duration date language". */
	static String shown(ExpandableListView list) {
		// getChildView(g, 0) is called for every group, so each category must hold at least one
		// bayan. For example, a Sabr group of two bayans adds "Sabr Total:2: Sabr ki Fazilat 45:00
		// 2014-01-12 Urdu;".
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		StringBuilder shown = new StringBuilder();
		for (int g = 0; g < adapter.getGroupCount(); g++) {
			View group = adapter.getGroupView(g, true, null, list);
			View child = adapter.getChildView(g, 0, false, null, list);
			shown.append(Flow.text(group, R.id.category_name)).append(' ').append(Flow.text(group, R.id.count))
					.append(": ").append(Flow.text(child, R.id.bayan_title)).append(' ')
					.append(Flow.text(child, R.id.bayan_duration)).append(' ')
					.append(Flow.text(child, R.id.bayan_date)).append(' ')
					.append(Flow.text(child, R.id.tvLang)).append(";");
		}
		return shown.toString();
	}

	@Test
	public void urduAndEnglishTabsListTheShaykhsCategories() {
		BayanLanguage screen = Flow.byCategory(0);
		// The Urdu tab is current when the screen opens, so its activity already exists; the
		// English one is read only after setCurrentTab(1) and an idle.
		ExpandableListView urdu = (ExpandableListView) screen.getLocalActivityManager()
				.getActivity("urdu").findViewById(R.id.categorylist);
		assertEquals("Sabr Total:2: Sabr ki Fazilat 45:00 2014-01-12 Urdu;"
				+ "Tawbah Total:2: Tawbah ka Darwaza 50:15 2014-04-05 Urdu;", shown(urdu));

		screen.getTabHost().setCurrentTab(1);
		Flow.idle();
		ExpandableListView english = (ExpandableListView) screen.getLocalActivityManager()
				.getActivity("english").findViewById(R.id.categorylist);
		assertEquals("Patience Total:2: Patience in Hardship 32:10 2014-01-10 English;"
				+ "Repentance Total:2: Turning Back 41:05 2014-03-02 English;", shown(english));

		// The box lives in the tab host's layout, not inside either tab.
		CheckBox cache = (CheckBox) screen.findViewById(R.id.chkCache);
		cache.setChecked(true);
		// cacheFlag is read by reflection through its field name, so renaming the field breaks
		// this test.
		assertTrue(ReflectionHelpers.getStaticField(ExpandableListBayanAdpater.class, "cacheFlag"));
		cache.setChecked(false);
		assertFalse(ReflectionHelpers.getStaticField(ExpandableListBayanAdpater.class, "cacheFlag"));
	}
}
