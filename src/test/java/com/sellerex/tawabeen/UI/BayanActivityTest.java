/*
 * Checks BayanActivity started with a "language" extra. It verifies the rows for that language and
 * that a play tap on a bayan already saved on external storage passes the file path to
 * MediaPlayerManager. It also checks that the cache box drives BayanAdapter's static flag.
 */
package com.sellerex.tawabeen.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.sellerex.tawabeen.Adapter.BayanAdapter;
import com.sellerex.tawabeen.R;
import com.sellerex.tawabeen.host.Device;
import com.sellerex.tawabeen.utils.MediaPlayerManager;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BayanActivityTest {

	@Before
	public void setUp() {
		Device.setUp();
	}

	@Test
	public void listsTheHeldBayansInTheGivenLanguage() throws Exception {
		// MainScreen is set up and idled first, so BayanActivity is built only after MainScreen's
		// queued work has run.
		Flow.mainScreen();
		Intent intent = new Intent().putExtra("language", "Urdu");
		BayanActivity screen = Robolectric.buildActivity(BayanActivity.class, intent).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.bayanlist);
		assertEquals(2, list.getAdapter().getCount());
		View row = Flow.row(list, 1);
		assertEquals("Aulad ki Tarbiyat 37:50 2014-06-28 Urdu",
				Flow.text(row, R.id.bayan_title) + " "
						+ Flow.text(row, R.id.bayan_duration) + " "
						+ Flow.text(row, R.id.bayan_date) + " "
						+ Flow.text(row, R.id.tvLang));

		// The expected path is the Tawwabeen folder on external storage plus the title and ".mp3".
		// An empty file there is enough for the play tap to pass the file path instead of a web
		// address.
		File saved = new File(Environment.getExternalStorageDirectory(), "Tawwabeen/Aulad ki Tarbiyat.mp3");
		saved.getParentFile().mkdirs();
		saved.createNewFile();
		row.findViewById(R.id.btnPlay).performClick();
		assertEquals(saved.getAbsolutePath(),
				Flow.next(screen, MediaPlayerManager.class).getIntent().getStringExtra("url"));

		// The box is on BayanActivity's own layout. Both states are checked, so a flag stuck at
		// either value fails the test.
		CheckBox cache = (CheckBox) screen.findViewById(R.id.chkCache);
		cache.setChecked(true);
		assertTrue(BayanAdapter.getCache());
		cache.setChecked(false);
		assertFalse(BayanAdapter.getCache());
	}
}
