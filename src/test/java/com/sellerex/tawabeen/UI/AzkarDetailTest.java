/*
 * Checks that one azkar group, launched through ActivityLaunchManager with the group's own list
 * and title, shows its entries, and that a tapped entry opens in ZikarActivty on the matching
 * page.
 */
package com.sellerex.tawabeen.UI;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.sellerex.tawabeen.Data.Azkars;
import com.sellerex.tawabeen.R;
import com.sellerex.tawabeen.Webservice.DataEngine;
import com.sellerex.tawabeen.host.Device;
import com.sellerex.tawabeen.utils.ActivityLaunchManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AzkarDetailTest {

	@Before
	public void setUp() {
		Device.setUp();
	}

	@Test
	public void showsOneGroupAndOpensATappedZikr() {
		MainScreen main = Flow.mainScreen();
		// The Azkar tab is opened and the looper idled before DataEngine is read, so the groups
		// are read only after that tab has run.
		main.getTabHost().setCurrentTab(1);
		Flow.idle();
		// Index 1 is the second group, which is expected to be titled "Evening Azkar" and to hold
		// two entries.
		Azkars group = DataEngine.get_zikar().get(1);
		ActivityLaunchManager.launchAzkarDetail(main, group.getAzkar(), group.getTitle());
		AzkarDetail detail = Flow.next(main, AzkarDetail.class);

		assertEquals("Evening Azkar", Flow.text(detail, R.id.tvName));
		ListView list = (ListView) detail.findViewById(R.id.bayanlist);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Astaghfirullah", Flow.text(Flow.row(list, 1), R.id.shaykh_name));

		Flow.row(list, 1).findViewById(R.id.top_layout).performClick();
		ZikarActivty zikar = Flow.next(detail, ZikarActivty.class);
		assertEquals("Astaghfirullah", Flow.text(zikar, R.id.tvZikar));
		// Pages count from 1, so tapping row 1, the second entry, shows page "2".
		assertEquals("2", Flow.text(zikar, R.id.btnPage));
	}
}
