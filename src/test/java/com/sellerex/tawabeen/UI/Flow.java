package com.sellerex.tawabeen.UI;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sellerex.tawabeen.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Test helper: the steps a user takes through the app's screens. */
public final class Flow {

	private Flow() {
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static MainScreen mainScreen() {
		MainScreen main = Robolectric.setupActivity(MainScreen.class);
		idle();
		return main;
	}

	public static Bayanat bayanat(MainScreen main) {
		return (Bayanat) main.getLocalActivityManager().getActivity("bayanat");
	}

	/** The text of the TextView id inside a row or other view. */
	public static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** The text of the TextView id on a screen, its action bar included. */
	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The row a list shows at position, made by the list's own adapter. */
	public static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/** Taps a shaykh row of the Bayanat tab and picks "Bayan" (0) or "Article" (1). */
	public static void chooseForShaykh(MainScreen main, int shaykh, int choice) {
		ListView list = (ListView) bayanat(main).findViewById(R.id.bayanlist);
		row(list, shaykh).findViewById(R.id.top_layout).performClick();
		clickItem(choice);
	}

	public static void clickItem(int item) {
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		idle();
	}

	/** Starts the activity that from asked for last, as Android would. */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (!intent.getComponent().getClassName().equals(type.getName())) {
			throw new AssertionError("started " + intent.getComponent().getClassName());
		}
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return activity;
	}

	/** Main screen, a shaykh, Bayan, View By Category: that shaykh's categories. */
	public static BayanLanguage byCategory(int shaykh) {
		MainScreen main = mainScreen();
		chooseForShaykh(main, shaykh, 0);
		clickItem(1);
		return next(bayanat(main), BayanLanguage.class);
	}

	/** Main screen, a shaykh, Article: the screen of that shaykh's articles. */
	public static ArticleLanguage articlesOf(int shaykh) {
		MainScreen main = mainScreen();
		chooseForShaykh(main, shaykh, 1);
		return next(bayanat(main), ArticleLanguage.class);
	}

	/** Main screen, a shaykh, Bayan, Search By Keyword: the search screen. */
	public static SearchActivity searchFor(int shaykh) {
		MainScreen main = mainScreen();
		chooseForShaykh(main, shaykh, 0);
		clickItem(0);
		return next(bayanat(main), SearchActivity.class);
	}
}
