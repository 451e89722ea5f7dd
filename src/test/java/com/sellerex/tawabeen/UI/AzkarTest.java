package com.sellerex.tawabeen.UI;

import static org.junit.Assert.assertEquals;

import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.sellerex.tawabeen.R;
import com.sellerex.tawabeen.host.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AzkarTest {

	@Before
	public void setUp() {
		Device.setUp();
	}

	static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void azkarTabListsGroupsAndOpensAZikrToPageThrough() {
		MainScreen main = Flow.mainScreen();
		main.getTabHost().setCurrentTab(1);
		Flow.idle();
		Azkar azkar = (Azkar) main.getLocalActivityManager().getActivity("azkar");
		ExpandableListView list = (ExpandableListView) azkar.findViewById(R.id.articleListView);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		assertEquals(2, adapter.getGroupCount());
		assertEquals("Morning Azkar", BayanLanguageTest.text(
				adapter.getGroupView(0, true, null, list), R.id.shaykh_name));
		assertEquals(3, adapter.getChildrenCount(0));
		assertEquals("Allahumma bika asbahna\nwa bika amsayna", BayanLanguageTest.text(
				adapter.getChildView(0, 1, false, null, list), R.id.shaykh_name));

		adapter.getChildView(0, 1, false, null, list).findViewById(R.id.top_layout).performClick();
		ZikarActivty zikar = Flow.next(azkar, ZikarActivty.class);
		assertEquals("Morning Azkar", text(zikar, R.id.tvName));
		assertEquals("Allahumma bika asbahna\nwa bika amsayna", text(zikar, R.id.tvZikar));
		assertEquals("2", text(zikar, R.id.btnPage));

		zikar.findViewById(R.id.btnBack).performClick();
		zikar.findViewById(R.id.btnBack).performClick();
		assertEquals("1", text(zikar, R.id.btnPage));
		assertEquals("SubhanAllah wa bihamdihi", text(zikar, R.id.tvZikar));
		for (int i = 0; i < 3; i++) {
			zikar.findViewById(R.id.btnNext).performClick();
		}
		assertEquals("3", text(zikar, R.id.btnPage));
		assertEquals("La ilaha illallah", text(zikar, R.id.tvZikar));
	}
}
