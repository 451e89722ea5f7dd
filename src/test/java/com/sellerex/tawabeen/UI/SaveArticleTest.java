package com.sellerex.tawabeen.UI;

import static com.sellerex.tawabeen.UI.Flow.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Environment;
import android.widget.ExpandableListView;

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
		idle();

		File saved = new File(Environment.getExternalStorageDirectory(), "Tawwabeen/Article/Zaban ki Hifazat");
		assertArrayEquals(Files.readAllBytes(Paths.get("stubs/files/articles/zaban-hifazat.pdf")),
				Files.readAllBytes(saved.toPath()));
		assertEquals("Article is saved at /SDCard/Tawwabeen/Articles", ShadowToast.getTextOfLatestToast());
	}
}
