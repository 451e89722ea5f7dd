/*
 * Exercises the download button on an article row. With the local server running, a click saves
 * the served PDF under Tawwabeen/Article with the article's title as the file name and toasts
 * where it went. An article whose URL the server lacks leaves no file and raises a
 * connection-problem toast instead. Each test opens the articles screen with Flow.articlesOf(0)
 * and reaches the "urdu" tab's expandable list through the local activity manager.
 */
package com.sellerex.tawabeen.UI;

import static com.sellerex.tawabeen.UI.Flow.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Environment;
import android.widget.ExpandableListView;

import com.sellerex.tawabeen.Data.Article;
import com.sellerex.tawabeen.R;
import com.sellerex.tawabeen.host.Device;
import com.sellerex.tawabeen.host.StandIns;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaveArticleTest {

	@Before
	public void setUp() throws Exception {
		Device.setUp();
		StandIns.start();
	}

	@Test
	public void downloadButtonSavesTheServedArticleOnAFreshDevice() throws Exception {
		ArticleLanguage articles = Flow.articlesOf(0);
		ExpandableListView urdu = (ExpandableListView) articles.getLocalActivityManager()
				.getActivity("urdu").findViewById(R.id.categorylist);
		urdu.getExpandableListAdapter().getChildView(0, 1, false, null, urdu)
				.findViewById(R.id.btnDownload).performClick();
		// The download task already ran on the clicking thread, because Device.setUp gives
		// AsyncTasks a direct executor; idle is called before the file and the latest toast are
		// read.
		idle();

		File saved = new File(Environment.getExternalStorageDirectory(), "Tawwabeen/Article/Zaban ki Hifazat");
		// The saved bytes must equal the served file exactly, so a partial or altered write fails
		// here.
		assertArrayEquals(Files.readAllBytes(Paths.get("stubs/files/articles/zaban-hifazat.pdf")),
				Files.readAllBytes(saved.toPath()));
		assertEquals("Article is saved at /SDCard/Tawwabeen/Articles", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anArticleTheServerLacksIsNotReportedAsSaved() throws Exception {
		ArticleLanguage articles = Flow.articlesOf(0);
		ExpandableListView urdu = (ExpandableListView) articles.getLocalActivityManager()
				.getActivity("urdu").findViewById(R.id.categorylist);
		((Article) urdu.getExpandableListAdapter().getChild(0, 1))
				.setUrl("http://app.bayan-portal.example/articles/missing.pdf");
		urdu.getExpandableListAdapter().getChildView(0, 1, false, null, urdu)
				.findViewById(R.id.btnDownload).performClick();
		idle();

		assertFalse(new File(Environment.getExternalStorageDirectory(), "Tawwabeen/Article/Zaban ki Hifazat").exists());
		assertEquals("Some problem with connection", ShadowToast.getTextOfLatestToast());
	}
}
