/*
 * Starts app screens with explicit intents. Each method packs its arguments as extras under fixed
 * keys ("url", "azkar", "title", "zikar", "index"), and the target activity must read them back
 * under the same names.
 */
package com.sellerex.tawabeen.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sellerex.tawabeen.Data.AzkarDetail;
import com.sellerex.tawabeen.UI.ArticleLanguage;
import com.sellerex.tawabeen.UI.ZikarActivty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivityLaunchManager {


	public static void launchMediaPlayer(Activity activity, String url) {
		// start the activity
		Intent launchMedia = new Intent(activity, MediaPlayerManager.class);
		launchMedia.putExtra("url", url);
		activity.startActivity(launchMedia);
	}

	/*
	 * Start new activity to show detailed title and description of an azkar.
	 */
	public static void launchAzkarDetail(Context activity,
			ArrayList<AzkarDetail> azkarList, String Title) {
		// start the activity
		Intent launchAzkarDetails = new Intent(activity, com.sellerex.tawabeen.UI.AzkarDetail.class);
		// An ArrayList is sent through the Serializable overload of putExtra.
		launchAzkarDetails.putExtra("azkar", azkarList);
		launchAzkarDetails.putExtra("title", Title);
		activity.startActivity(launchAzkarDetails);
	}

	public  static void launchAzkarActivity(Context activity,
			List<AzkarDetail> _azkar, String _zikarTitle, int pos) {
		// start the activity
		Intent launchAzkar = new Intent(activity, ZikarActivty.class);
		// The cast requires the list to be Serializable at runtime, e.g. an ArrayList; any other
		// List type throws ClassCastException here.
		launchAzkar.putExtra("zikar", (Serializable) _azkar);
		launchAzkar.putExtra("title", _zikarTitle);
		launchAzkar.putExtra("index",pos);
		activity.startActivity(launchAzkar);
	
		
		
}

	public static void launchArticles(Activity activity) {
		Intent launchArticle = new Intent(activity,
				ArticleLanguage.class);
		activity.startActivity(launchArticle);
	}
}
