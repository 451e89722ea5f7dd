package com.sellerex.tawabeen.Webservice;

import android.app.Activity;
import android.content.Context;

import com.sellerex.tawabeen.utils.Enumerators.ServiceRequestCode;

/*
 * Provides an api to get and download data from server.
 * Total 6 different functions are provided for parsing different data from server.
 * 
 * 1. getbayans() : It will fetch the list of Bayans.
 * 2. getArticles() : It will fetch Articles.
 * 3. getFilteredBayan() : It will fetch list of filtered bayans(search results as per user input and languages)
 * 4. cacheBayan() : It will download a specific Bayan from server and save it locally.
 * 5. getAzkar() : It will retrieve all the Azkar from server.
 * 6. downloadArticle() : it will download an article from the internet and save it locally.
 *    
 */
public class WebServiceApi {
	/*
	 * API : get all bayans
	 */
	public static void getbayans(Activity activity) {
		// A new task is made on each call because an AsyncTask instance can run only once.
		// Exceptions from starting it are printed and not passed to the caller.
		try {
			ServerRequestAsyncTask serverRequest = new ServerRequestAsyncTask(
					activity);
			serverRequest
					.execute(ServiceRequestCode.GET_BAYANS);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * API : get all articles
	 */
	public static void getArticles(Activity activity) {
		try {
			ServerRequestAsyncTask serverRequest = new ServerRequestAsyncTask(
					activity);
			serverRequest
					.execute(ServiceRequestCode.GET_ARTICLES);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * API : get filtered bayans from server by keyword and language
	 */
	public static void getFilteredBayan(Activity activity, String keyword,
			int language) {
		try {
			ServerRequestAsyncTask serverRequest = new ServerRequestAsyncTask(
					activity, keyword, language);
			// The keyword constructor sets no request code, so the code comes only from this
			// execute argument.
			serverRequest
					.execute(ServiceRequestCode.GET_FILTERED_BAYYANS);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * API : download a bayan from its url and cache it locally
	 */
	public static void cacheBayan(Context activity, String title, String _url) {
		try {
			// The url goes to execute, while the title goes to the constructor.
			AsyncBayanCache cachedBayan = new AsyncBayanCache(activity, title);
			cachedBayan.execute(_url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * API : get all azkar
	 */

	public static void getAzkar(Activity activity) {
		try {
			ServerRequestAsyncTask serverRequest = new ServerRequestAsyncTask(
					activity);
			serverRequest
					.execute(ServiceRequestCode.GET_AZKAR);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * API : download article
	 */
	public static void downloadArticle(Activity activity, String _url,
			String title) {
		try {
			// The order here is url, then title, matching the three-string constructor. Swapping
			// them names the file after the url.
			ServerRequestAsyncTask serverRequest = new ServerRequestAsyncTask(
					activity, _url, title);
			serverRequest
					.execute(ServiceRequestCode.DOWNLOAD_ARTICLE);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
