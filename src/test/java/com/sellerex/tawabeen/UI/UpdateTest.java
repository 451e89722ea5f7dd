/*
 * Checks the update button on the main screen. On the bayanat tab it reloads the shaykh list from
 * the server. On the azkar tab it replaces the azkar groups and stores the new list under the
 * "azkar" key in the default shared preferences. groups turns an adapter's group titles into one
 * ";"-separated string for comparison.
 */
package com.sellerex.tawabeen.UI;

import static com.sellerex.tawabeen.UI.Flow.idle;
import static com.sellerex.tawabeen.UI.Flow.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.sellerex.tawabeen.R;
import com.sellerex.tawabeen.host.Device;
import com.sellerex.tawabeen.host.StandIns;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

	@Before
	public void setUp() throws Exception {
		Device.setUp();
		StandIns.start();
	}

	/**
	 * Every group is cast to Azkars, so this fits only the azkar tab's adapter; an empty adapter
	 * gives "".
	 */
	private static String groups(ExpandableListAdapter adapter) {
		StringBuilder titles = new StringBuilder();
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			titles.append(((com.sellerex.tawabeen.Data.Azkars) adapter.getGroup(i)).getTitle()).append(";");
		}
		return titles.toString();
	}

	@Test
	public void updateFetchesShaykhsThenAzkarFromTheServer() {
		MainScreen main = Flow.mainScreen();
		Flow.chooseForShaykh(main, 0, 0);
		assertEquals("Bayanat", Flow.text(main, R.id.tvName));
		main.findViewById(R.id.tvUpdate).performClick();
		idle();
		ListView shaykhs = (ListView) Flow.bayanat(main).findViewById(R.id.bayanlist);
		// Three shaykhs are listed after the update, and the third row's name confirms the rows
		// came from this request.
		assertEquals(3, shaykhs.getAdapter().getCount());
		assertEquals("Shaykh Hamza  (DB)",
				Flow.text(row(shaykhs, 2), R.id.shaykh_name));

		// Switching to tab 1 makes the local activity manager start the azkar activity, and
		// getActivity("azkar") returns null until that first start.
		main.getTabHost().setCurrentTab(1);
		idle();
		ExpandableListView azkar = (ExpandableListView) main.getLocalActivityManager()
				.getActivity("azkar").findViewById(R.id.articleListView);
		assertEquals("Morning Azkar;Evening Azkar;", groups(azkar.getExpandableListAdapter()));
		main.findViewById(R.id.tvUpdate).performClick();
		idle();
		assertEquals("Azkar after Prayer;Azkar before Sleep;Azkar for Travel;",
				groups(azkar.getExpandableListAdapter()));
		// The preference check shows the fetched list was also stored, not only shown on screen.
		assertTrue(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.getString("azkar", "").contains("Azkar after Prayer"));
	}
}
