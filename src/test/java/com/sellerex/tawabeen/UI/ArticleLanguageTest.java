/*
 * Robolectric tests that walk from the main screen into a shaykh's article tabs and on to the
 * viewer that opens an article. The shown helper flattens a whole expandable list into one string,
 * so a single assertion checks every category and title in a tab. The tab helper switches the host
 * and idles the looper before reading the embedded activity's list. Each test starts from
 * Device.setUp.
 */
package com.sellerex.tawabeen.UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.sellerex.tawabeen.R;
import com.sellerex.tawabeen.host.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArticleLanguageTest {

	@Before
	public void setUp() {
		Device.setUp();
	}

	/** Each category as "name Total:N: title, title;". */
	private static String shown(ExpandableListView list) {
		// Group and child views are built straight from the adapter, so nothing has to be expanded
		// or laid out; for example, one group holding one child gives "Ibadat Total:1: Roze ke
		// Masail;".
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		StringBuilder shown = new StringBuilder();
		for (int g = 0; g < adapter.getGroupCount(); g++) {
			View group = adapter.getGroupView(g, true, null, list);
			shown.append(Flow.text(group, R.id.category_name)).append(' ')
					.append(Flow.text(group, R.id.count)).append(':');
			for (int c = 0; c < adapter.getChildrenCount(g); c++) {
				shown.append(' ').append(Flow.text(
						adapter.getChildView(g, c, false, null, list), R.id.article_title));
			}
			shown.append(';');
		}
		return shown.toString();
	}

	private static ExpandableListView tab(ArticleLanguage screen, int index, String tag) {
		// Switching to the tab lets its activity be created, and idling the main looper lets that
		// activity's queued work finish before the list is read.
		screen.getTabHost().setCurrentTab(index);
		Flow.idle();
		// The tag must match the spec name ArticleLanguage gives the tab, "urdu" or "english".
		return (ExpandableListView) screen.getLocalActivityManager().getActivity(tag)
				.findViewById(R.id.categorylist);
	}

	@Test
	public void articleListsTheArticleShaykhsAndOpensTheirLanguageTabs() {
		MainScreen main = Flow.mainScreen();
		// Row 1 with choice 1 picks "Article" for the second shaykh; the title then reads
		// "Articles".
		Flow.chooseForShaykh(main, 1, 1);
		assertEquals("Articles", Flow.text(main, R.id.tvName));
		ListView shaykhs = (ListView) Flow.bayanat(main).findViewById(R.id.bayanlist);
		// The two spaces before "(DB)" are part of the expected row text.
		assertEquals("Shaykh Abdullah  (DB)", Flow.text(Flow.row(shaykhs, 0), R.id.shaykh_name));
		assertEquals("Shaykh Yusuf  (DB)", Flow.text(Flow.row(shaykhs, 1), R.id.shaykh_name));

		// next fails unless the last activity started from the Bayanat tab is ArticleLanguage.
		ArticleLanguage screen = Flow.next(Flow.bayanat(main), ArticleLanguage.class);
		assertEquals("Ibadat Total:1: Roze ke Masail;", shown(tab(screen, 0, "urdu")));
		assertEquals("Worship Total:1: Rulings of Fasting;", shown(tab(screen, 1, "english")));
	}

	@Test
	public void tappingAnArticleShowsItInTheDocsViewer() {
		ArticleLanguage screen = Flow.articlesOf(0);
		ExpandableListView english = tab(screen, 1, "english");
		// Child 1 of group 0 in the English tab is the second article of the first category.
		// Clicking its top layout should start PdfViewer from that tab's activity.
		english.getExpandableListAdapter().getChildView(0, 1, false, null, english)
				.findViewById(R.id.top_layout).performClick();
		PdfViewer viewer = Flow.next(screen.getLocalActivityManager().getActivity("english"),
				PdfViewer.class);

		assertFalse(viewer.isFinishing());
		WebView web = (WebView) shadowOf(viewer).getContentView();
		// The article's PDF address is expected to be appended to the Google Docs viewer's
		// embedded URL, so the PDF is shown inside the WebView.
		assertEquals("http://docs.google.com/gview?embedded=true&url="
				+ "http://app.bayan-portal.example/articles/purifying-heart.pdf",
				shadowOf(web).getLastLoadedUrl());
	}
}
