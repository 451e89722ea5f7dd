/*
 * Checks that tapping a bayan row with the cache box ticked plays it from the server and also
 * saves it, and that a second tap plays the saved copy instead. Device.setUp makes AsyncTasks run
 * on the calling thread, and StandIns.start waits until the local server answers on ports 80 and
 * 8449, so the download is finished when the assertions run.
 */
package com.sellerex.tawabeen.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.CheckBox;
import android.widget.ExpandableListView;

import com.sellerex.tawabeen.R;
import com.sellerex.tawabeen.host.Device;
import com.sellerex.tawabeen.host.StandIns;
import com.sellerex.tawabeen.utils.MediaPlayerManager;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayBayanTest {

	@Before
	public void setUp() throws Exception {
		Device.setUp();
		StandIns.start();
	}

	@Test
	public void streamsAndSavesWithCacheOnThenPlaysTheSavedFile() {
		BayanLanguage screen = Flow.byCategory(1);
		UrduBayan urdu = (UrduBayan) screen.getLocalActivityManager().getActivity("urdu");
		ExpandableListView list = (ExpandableListView) urdu.findViewById(R.id.categorylist);
		((CheckBox) screen.findViewById(R.id.chkCache)).setChecked(true);

		// getChildView builds a fresh row view for group 0, child 1 from the list's own adapter,
		// so clicking its top layout runs the same listener a tap on the shown row would.
		list.getExpandableListAdapter().getChildView(0, 1, false, null, list)
				.findViewById(R.id.top_layout).performClick();
		Flow.idle();
		((CheckBox) screen.findViewById(R.id.chkCache)).setChecked(false);
		File saved = new File(Environment.getExternalStorageDirectory(), "Tawwabeen/Khushu wa Khuzu.mp3");
		assertTrue(saved.isFile());
		assertEquals("http://app.bayan-portal.example/bayans/khushu.mp3",
				Flow.next(urdu, MediaPlayerManager.class).getIntent().getStringExtra("url"));

		list.getExpandableListAdapter().getChildView(0, 1, false, null, list)
				.findViewById(R.id.top_layout).performClick();
		assertEquals(saved.getAbsolutePath(),
				Flow.next(urdu, MediaPlayerManager.class).getIntent().getStringExtra("url"));
	}
}
