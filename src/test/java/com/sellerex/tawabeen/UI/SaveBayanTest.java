/*
 * Covers saving a bayan found by search. The download button shows a "Downloading..." dialog,
 * writes the served MP3 as the title plus ".mp3" in the Tawwabeen folder, dismisses the dialog and
 * toasts; tapping the row then plays the saved file. A second test calls WebServiceApi.cacheBayan
 * directly and expects that a URL the server lacks, or a title containing "../", gives the
 * connection-problem toast and writes no file. setUp opens the search screen for each test and
 * keeps the folder that both tests read.
 */
package com.sellerex.tawabeen.UI;

import static com.sellerex.tawabeen.UI.Flow.clickItem;
import static com.sellerex.tawabeen.UI.Flow.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sellerex.tawabeen.R;
import com.sellerex.tawabeen.Webservice.WebServiceApi;
import com.sellerex.tawabeen.host.Device;
import com.sellerex.tawabeen.host.StandIns;
import com.sellerex.tawabeen.utils.MediaPlayerManager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaveBayanTest {
	private SearchActivity search;
	private File folder;

	@Before
	public void setUp() throws Exception {
		Device.setUp();
		StandIns.start();
		search = Flow.searchFor(0);
		folder = new File(Environment.getExternalStorageDirectory(), "Tawwabeen");
	}

	@Test
	public void downloadButtonSavesTheServedFile() throws Exception {
		((EditText) search.findViewById(R.id.searchEt)).setText("hardship");
		search.findViewById(R.id.searchBtn).performClick();
		clickItem(0);
		ListView results = (ListView) search.findViewById(R.id.searchListView);
		Flow.row(results, 0).findViewById(R.id.btnDownload).performClick();
		// The dialog is taken right after the click and before idle, so its text can be read now
		// and the later isShowing check can confirm that this same instance was dismissed.
		Dialog progress = ShadowDialog.getLatestDialog();
		assertEquals("Downloading...",
				((TextView) progress.findViewById(R.id.tv_alert_text_id)).getText().toString());
		idle();

		assertArrayEquals(Files.readAllBytes(Paths.get("stubs/files/bayans/patience-hardship.mp3")),
				Files.readAllBytes(new File(folder, "Patience in Hardship.mp3").toPath()));
		assertFalse(progress.isShowing());
		assertEquals("File is saved at mnt/sdcard/Tawwabeen/", ShadowToast.getTextOfLatestToast());

		// Now that the file exists, tapping the row's top layout must pass its absolute path as
		// the url extra rather than the server URL.
		Flow.row(results, 0).findViewById(R.id.top_layout).performClick();
		assertEquals(new File(folder, "Patience in Hardship.mp3").getAbsolutePath(),
				Flow.next(search, MediaPlayerManager.class).getIntent().getStringExtra("url"));
	}

	@Test
	public void missingFileOrATitleLeavingTheFolderSavesNothing() {
		WebServiceApi.cacheBayan(search, "Missing",
				"http://app.bayan-portal.example/bayans/missing.mp3");
		idle();
		assertEquals("Some problem with connection", ShadowToast.getTextOfLatestToast());
		assertFalse(new File(folder, "Missing.mp3").exists());

		// The toasts are reset so that the next assertion reads a toast raised by the "../Escaped"
		// call, not the one left over from the missing file.
		ShadowToast.reset();
		WebServiceApi.cacheBayan(search, "../Escaped",
				"http://app.bayan-portal.example/bayans/khushu.mp3");
		idle();
		assertEquals("Some problem with connection", ShadowToast.getTextOfLatestToast());
		// A title of "../Escaped" would resolve to Escaped.mp3 next to the Tawwabeen folder, so
		// the check looks in that folder's parent.
		assertFalse(new File(folder.getParentFile(), "Escaped.mp3").exists());
	}
}
