/*
 * Drives the search screen: a keyword is typed, search is pressed and a language entry is picked.
 * The rows come back as title and language pairs, filtered by the chosen language and matched
 * regardless of case. The cache checkbox is checked against DataEngine.getCache. The second test
 * covers an empty keyword, a keyword with no results, and the server being stopped.
 */
package com.sellerex.tawabeen.UI;

import static com.sellerex.tawabeen.UI.Flow.clickItem;
import static com.sellerex.tawabeen.UI.Flow.idle;
import static com.sellerex.tawabeen.UI.Flow.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sellerex.tawabeen.R;
import com.sellerex.tawabeen.Webservice.DataEngine;
import com.sellerex.tawabeen.host.Device;
import com.sellerex.tawabeen.host.StandIns;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
	private SearchActivity search;

	@Before
	public void setUp() throws Exception {
		Device.setUp();
		StandIns.start();
		search = Flow.searchFor(1);
	}

	/**
	 * With an empty keyword the test expects only a "Keyword missing" toast, so the language pick
	 * with clickItem is skipped in that case.
	 */
	private void search(String keyword, int language) {
		((EditText) search.findViewById(R.id.searchEt)).setText(keyword);
		search.findViewById(R.id.searchBtn).performClick();
		if (!keyword.isEmpty()) {
			clickItem(language);
		}
		idle();
	}

	/**
	 * Joins each row's title and language text as "title / language;", so a whole result list
	 * compares as one string; an empty list gives "".
	 */
	private String found() {
		ListView list = (ListView) search.findViewById(R.id.searchListView);
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = row(list, i);
			rows.append(((TextView) row.findViewById(R.id.bayan_title)).getText()).append(" / ")
					.append(((TextView) row.findViewById(R.id.tvLang)).getText()).append(";");
		}
		return rows.toString();
	}

	@Test
	public void listsWhatTheServerFindsInEachLanguage() {
		assertEquals("Shaykh Yusuf", Flow.text(search, R.id.tvName));
		search("prayer", 0);
		assertEquals("The Value of Prayer / English;Prayer on Time / English;Prayer aur Dua / Urdu;",
				found());
		// An upper-case keyword with language index 1 returns only the Urdu row, so matching
		// ignores case. Index 0 returned both languages and index 2 returns only the English rows.
		search("PRAYER", 1);
		assertEquals("Prayer aur Dua / Urdu;", found());
		search("prayer", 2);
		assertEquals("The Value of Prayer / English;Prayer on Time / English;", found());

		((CheckBox) search.findViewById(R.id.chkCache)).setChecked(true);
		assertTrue(DataEngine.getCache());
		((CheckBox) search.findViewById(R.id.chkCache)).setChecked(false);
		assertEquals(false, DataEngine.getCache());
	}

	@Test
	public void saysWhatWentWrong() {
		View notFound = search.findViewById(R.id.tvNotFound);
		search("", 0);
		assertEquals("Keyword missing", ShadowToast.getTextOfLatestToast());

		search("patience", 0);
		assertEquals(View.VISIBLE, notFound.getVisibility());
		assertEquals("", found());

		// Stopping the server makes the next request fail. That failure must hide the not-found
		// label left visible by the previous search and show the connection toast.
		StandIns.stop();
		search("prayer", 0);
		assertEquals(View.GONE, notFound.getVisibility());
		assertEquals("Some problem with connection", ShadowToast.getTextOfLatestToast());
	}
}
