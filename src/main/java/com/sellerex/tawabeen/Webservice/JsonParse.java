/*
 * Loads app content as JSON from bundled assets, the bayan web service or shared preferences,
 * builds the Data model objects from it and publishes them through DataEngine's static setters.
 * getArticles and parseBayans walk a shaykh, language, category and item hierarchy. getBayaans and
 * getAzkar first store the raw text under a preferences key through saveAndGetPrefs and then parse
 * the stored copy, while getFilteredBayans parses a search response directly. HTTP calls block the
 * calling thread. Errors are printed and swallowed, so a failed load leaves DataEngine with its
 * earlier values, or with whatever was published before the failure.
 */
package com.sellerex.tawabeen.Webservice;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.sellerex.tawabeen.Data.Article;
import com.sellerex.tawabeen.Data.ArticleCategory;
import com.sellerex.tawabeen.Data.ArticleLanguage;
import com.sellerex.tawabeen.Data.Articles;
import com.sellerex.tawabeen.Data.AzkarDetail;
import com.sellerex.tawabeen.Data.Azkars;
import com.sellerex.tawabeen.Data.Bayaan;
import com.sellerex.tawabeen.Data.Bayaans;
import com.sellerex.tawabeen.Data.Category;
import com.sellerex.tawabeen.Data.FilteredBayan;
import com.sellerex.tawabeen.Data.Langugae;
import com.sellerex.tawabeen.Data.Shaykh;
import com.sellerex.tawabeen.Data.ShaykhArticle;
import com.sellerex.tawabeen.UI.Azkar;
import com.sellerex.tawabeen.UI.Bayanat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParse {

	/**
	 * Working references for the parse loops. Each holds the object or list built most recently
	 * and is replaced on the next iteration or call.
	 */
	private Bayaans bayaansObj;
	private ArrayList<Langugae> langList;
	private Langugae languageObj;
	private ArrayList<Category> categoryList;
	private Category categoryObj;
	private ArrayList<Bayaan> bayaanList;
	private Bayaan bayaanObj;
	private Article articleObj;
	ArrayList<Shaykh> shykhList;
	private Context _context;
	private Shaykh shaykhObj;

	private Articles articlesObj;
	private ShaykhArticle shaykhArticle;
	private ArrayList<ShaykhArticle> shaykhArticleList;
	private ArrayList<ArticleLanguage> languageArtList;
	private ArticleLanguage languageArticle;
	private ArrayList<ArticleCategory> articleCategoryList;
	private ArticleCategory categoryArticleObj;
	private ArrayList<Article> articleInnerList;
	/**
	 * Assigned in saveAndGetPrefs, and in getAzkar before its first read.
	 */
	public static SharedPreferences bayansharedPrefs;

	public JsonParse(Context context) {
		this._context = context;
	}

	public void getArticles() {
		try {
			// open the asset json file
			InputStream is = _context.getAssets().open("Articals.json");
			int size = is.available();

			byte[] buffer = new byte[size];
			is.read(buffer);

			is.close();

			String json = new String(buffer, "UTF-8");

			articlesObj = new Articles();

			// Keys in this asset start with "-" ("-name", "-date", "-title", "-url"), and the
			// shaykh level uses the key "langugae". A missing key throws and ends the whole parse
			// in the catch below.
			JSONObject _json = new JSONObject(json);
			JSONObject _jsonArticles = _json.getJSONObject("articles");
			JSONArray _jsonShaykh = _jsonArticles.getJSONArray("Shaykh");
			shaykhArticleList = new ArrayList<ShaykhArticle>();

			for (int i = 0; i < _jsonShaykh.length(); i++) {

				JSONObject _jsonObShaykh = _jsonShaykh.getJSONObject(i);
				JSONArray _jsonLang = _jsonObShaykh.getJSONArray("langugae");

				shaykhArticle = new ShaykhArticle();
				shaykhArticle.setName(_jsonObShaykh.getString("-name"));

				languageArtList = new ArrayList<ArticleLanguage>();
				for (int lang = 0; lang < _jsonLang.length(); lang++) {

					JSONObject _jsonObLang = _jsonLang.getJSONObject(lang);
					JSONArray _jsonArCat = _jsonObLang.getJSONArray("category");

					languageArticle = new ArticleLanguage();
					languageArticle.setName(_jsonObLang.getString("-name"));
					languageArticle.setDate(_jsonObLang.getString("-date"));

					articleCategoryList = new ArrayList<ArticleCategory>();
					for (int cat = 0; cat < _jsonArCat.length(); cat++) {

						JSONObject _jsonObCat = _jsonArCat.getJSONObject(cat);
						categoryArticleObj = new ArticleCategory();
						categoryArticleObj.setName(_jsonObCat
								.getString("-name"));

						JSONArray _jsonArArticle = _jsonObCat
								.getJSONArray("article");
						articleInnerList = new ArrayList<Article>();
						for (int article = 0; article < _jsonArArticle.length(); article++) {

							articleObj = new Article();
							JSONObject _jsonObArticle = _jsonArArticle
									.getJSONObject(article);

							articleObj.setTitle(_jsonObArticle
									.getString("-title"));
							articleObj.setUrl(_jsonObArticle.getString("-url"));

							articleInnerList.add(articleObj);
						}
						categoryArticleObj.setArticle(articleInnerList);
						articleCategoryList.add(categoryArticleObj);

					}
					languageArticle.setCategory(articleCategoryList);
					languageArtList.add(languageArticle);
				}
				shaykhArticle.setLanguage(languageArtList);
				shaykhArticleList.add(shaykhArticle);
				// This runs inside the shaykh loop, so DataEngine already holds the shaykhs parsed
				// so far. If the second shaykh fails, the first stays published. An empty Shaykh
				// array publishes nothing.
				articlesObj.setShaykh(shaykhArticleList);
				DataEngine.set_articleMain(articlesObj);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@SuppressWarnings("deprecation")
	public void getBayaans(Context context) {

		String responseString;
		String url = "http://app.bayan-portal.example/JSON/CreateJson.asp";
		ByteArrayOutputStream out = null;
		// The client is created on every call, including the asset branch, so the finally block
		// always has a client to shut down.
		HttpClient httpclient = new DefaultHttpClient();

		try {
			// Bayanat screen reads the bundled asset, others download from the service
			if (context instanceof Bayanat) {

				InputStream is = _context.getAssets().open("Bayans.json");
				int size = is.available();

				byte[] buffer = new byte[size];
				is.read(buffer);
				is.close();
				responseString = new String(buffer, "UTF-8");

			} else {
				HttpResponse response = httpclient.execute(new HttpGet(url));
				StatusLine statusLine = response.getStatusLine();

				if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
					out = new ByteArrayOutputStream();
					response.getEntity().writeTo(out);
					out.close();

					// "&nbsp;" entities become plain spaces before the text is stored and parsed.
					responseString = out.toString().replaceAll("&nbsp;", " ");
				} else {
					// Closes the connection.
					response.getEntity().getContent().close();
					// Throwing here skips saving and parsing, so the stored "bayans" value and
					// DataEngine keep what they had.
					throw new IOException(statusLine.getReasonPhrase());
				}

			}
			// store it in preferences--this time we have all data
			String prefResponse = saveAndGetPrefs(responseString, context,
					"bayans");
			// Parses the copy read back after commit, which is the text now stored under "bayans".
			parseBayans(prefResponse);

		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			httpclient.getConnectionManager().shutdown();
		}

	}

	// SaveAndGet Preferences
	private String saveAndGetPrefs(String responseString, Context context,
			String key) {

		// Shared Preference for Bayanat
		bayansharedPrefs = PreferenceManager
				.getDefaultSharedPreferences(context.getApplicationContext());
		// commit writes synchronously before the read-back below, so the string returned is the
		// one just stored. The "" default applies only when the key is missing.
		SharedPreferences.Editor prefsEditor = bayansharedPrefs.edit();

		prefsEditor.putString(key, responseString);
		prefsEditor.commit();

		return bayansharedPrefs.getString(key, "");
	}

	// Filtered bayans from search
	@SuppressWarnings("deprecation")
	public void getFilteredBayans(String keyword, int language) {

		ArrayList<FilteredBayan> searchedBayanList = new ArrayList<FilteredBayan>();
		String strJSON;
		HttpClient httpclient = new DefaultHttpClient();
		try {
			// The search URL is built from the URL-encoded keyword, the selected shaykh plus one,
			// and lid only when language is not 0. Keyword "sabr", selected index 2 and language 1
			// give "?sl=sabr&sid=3&lid=1". A null keyword is added as the text "null".
			int index = DataEngine.getShaykhSelected() + 1;
			// URLEncoder turns a space into "+", so "sabr shukr" is sent as "sabr+shukr".
			String encodedKeyword = keyword == null ? null : URLEncoder
					.encode(keyword, "UTF-8");

			HttpResponse response;
			if (language == 0) {
				response = httpclient
						.execute(new HttpGet(
								"http://app.bayan-portal.example/JSON/JsonSearch.asp?sl="
										+ encodedKeyword + "&sid=" + index));
			} else {
				response = httpclient
						.execute(new HttpGet(
								"http://app.bayan-portal.example/JSON/JsonSearch.asp?sl="
										+ encodedKeyword + "&sid=" + index + "&lid="
										+ language));
			}
			StatusLine statusLine = response.getStatusLine();

			if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				response.getEntity().writeTo(out);
				out.close();
				strJSON = out.toString().replaceAll("&nbsp;", " ");
			} else {
				// Closes the connection.
				response.getEntity().getContent().close();
				throw new IOException(statusLine.getReasonPhrase());
			}

			System.out.print("" + strJSON);
			// If any element fails, setSearchedList is skipped. The partly built list is dropped
			// and DataEngine keeps the previous search results.
			try {

				// serialize data into JSON Object
				JSONArray _searchedArray = new JSONObject(strJSON)
						.getJSONArray("bayaans");

				// Loop Json
				for (int bayanSize = 0; bayanSize < _searchedArray.length(); bayanSize++) {

					// get inner object
					JSONObject _searchedObj = _searchedArray
							.getJSONObject(bayanSize);
					// Information object
					FilteredBayan filteredBayan = new FilteredBayan();
					filteredBayan.setShaykh(_searchedObj.getString("shaykh"));
					filteredBayan.setLanguage(_searchedObj
							.getString("language"));
					filteredBayan.setTitle(_searchedObj.getString("title"));
					filteredBayan.setUrl(_searchedObj.getString("url"));
					filteredBayan.setDate(_searchedObj.getString("date"));
					filteredBayan.setDuration(_searchedObj
							.getString("duration"));

					searchedBayanList.add(filteredBayan);
				}

				DataEngine.setSearchedList(searchedBayanList); // set list for
																// display
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		catch (Exception e) {
			e.printStackTrace();
		} finally {
			httpclient.getConnectionManager().shutdown();
		}

	}

	/**
	 * Keys here have no "-" prefix, unlike the articles asset. A new Bayaans object is built on
	 * each call, and set_bayaansMain runs after every shaykh, so a failure part-way leaves the
	 * shaykhs parsed so far published.
	 */
	private void parseBayans(String responseString) {

		try {
			bayaansObj = new Bayaans();

			JSONObject _json = new JSONObject(responseString);
			JSONObject _jsonBayan = _json.getJSONObject("bayaans");
			JSONArray _jsonShaykh = _jsonBayan.getJSONArray("Shaykh");
			shykhList = new ArrayList<Shaykh>();

			for (int i = 0; i < _jsonShaykh.length(); i++) {

				JSONObject _jsonObShaykh = _jsonShaykh.getJSONObject(i);
				JSONArray _jsonLang = _jsonObShaykh.getJSONArray("language");

				shaykhObj = new Shaykh();
				shaykhObj.setName(_jsonObShaykh.getString("name"));

				langList = new ArrayList<Langugae>();

				for (int lang = 0; lang < _jsonLang.length(); lang++) {

					JSONObject _jsonObLang = _jsonLang.getJSONObject(lang);
					JSONArray _jsonArCat = _jsonObLang.getJSONArray("category");

					languageObj = new Langugae();
					languageObj.setName(_jsonObLang.getString("name"));
					languageObj.setDate(_jsonObLang.getString("date"));

					categoryList = new ArrayList<Category>();

					for (int cat = 0; cat < _jsonArCat.length(); cat++) {

						JSONObject _jsonObCat = _jsonArCat.getJSONObject(cat);
						categoryObj = new Category();
						categoryObj.setName(_jsonObCat.getString("name"));

						JSONArray _jsonArBayan2 = _jsonObCat
								.getJSONArray("bayaan");
						bayaanList = new ArrayList<Bayaan>();

						for (int bayann = 0; bayann < _jsonArBayan2.length(); bayann++) {
							bayaanObj = new Bayaan();
							JSONObject _jsonObBayaaan = _jsonArBayan2
									.getJSONObject(bayann);

							bayaanObj.setDate(_jsonObBayaaan.getString("date"));
							bayaanObj.setDuration(_jsonObBayaaan
									.getString("duration"));
							bayaanObj.setTitle(_jsonObBayaaan
									.getString("title"));
							bayaanObj.setUrl(_jsonObBayaaan.getString("url"));

							bayaanList.add(bayaanObj);
						}

						// Publishing the bayan list and reading it back gives the category that
						// same list object. After the loop, DataEngine holds the last category's
						// list.
						DataEngine.set_innerbayan(bayaanList);
						categoryObj.setBayaan(DataEngine.get_innerbayan());
						categoryList.add(categoryObj);

						DataEngine.set_categoryList(categoryList);
					}
					languageObj.setCategory(DataEngine.get_categoryList());
					langList.add(languageObj);

					DataEngine.set_languageList(langList);

				}
				shaykhObj.setLangugae(langList);
				shykhList.add(shaykhObj);
				DataEngine.set_shaykhList(shykhList);
				bayaansObj.setShaykh(DataEngine.get_shaykhList());

				DataEngine.set_bayaansMain(bayaansObj);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Stored azkar text is reused only for the Azkar screen: when a stored "azkar" value is found
	 * there, it is parsed without reading the asset. Otherwise the Azkar screen reads Azkar.json
	 * and other contexts download from the service. Either way the text is stored under "azkar"
	 * and parsed from the stored copy.
	 */
	@SuppressWarnings("deprecation")
	public void getAzkar(Context ctx) {

		String responseString;
		ByteArrayOutputStream out = null;
		// Stays null unless the download branch runs; the null check in finally depends on this.
		HttpClient httpclient = null;
		
		try {

			// get preference if has it; the Azkar screen may be the first to read them
			bayansharedPrefs = PreferenceManager
					.getDefaultSharedPreferences(ctx.getApplicationContext());
			String prefResponse = bayansharedPrefs.getString("azkar", "");

			// we have some data, just get it!!
			if (prefResponse != ""
					&& ctx instanceof Azkar) {
				parseAzkar(prefResponse);
			} else {
				String url = "http://bayan-portal.example/get_azkar/";
				// else download the data:P
				httpclient = new DefaultHttpClient();

				if (ctx instanceof Azkar) {

					// case for fetching data from local Azkars File

					InputStream is = _context.getAssets().open("Azkar.json");
					int size = is.available();

					byte[] buffer = new byte[size];
					is.read(buffer);
					is.close();

					// clean newlines for JSON.parse
					responseString = new String(buffer, "UTF-8").replaceAll(
							"\n", " ");

					// store it in preferences--this time we have all data
					saveAndGetPrefs(responseString, ctx, "azkar");

					// Only raw newline characters in the file text were turned into spaces.
					// Escaped "\r\n" sequences inside JSON strings are untouched, and parseAzkar
					// later turns their decoded form into "<br>".
					String prefResponse2 = bayansharedPrefs
							.getString("azkar", "");
					parseAzkar(prefResponse2);

				} else {
					// case for fetching from Azkars JSON webservice
					// call to webservice
					HttpResponse response = httpclient.execute(new HttpGet(url));
					StatusLine statusLine = response.getStatusLine();

					if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
						out = new ByteArrayOutputStream();
						response.getEntity().writeTo(out);
						out.close();

						// clean newlines for JSON.parse
						responseString = out.toString().replaceAll("\n", " ");
					} else {
						// Closes the connection.
						response.getEntity().getContent().close();
						// A non-200 status throws before saving, so the stored "azkar" value and
						// DataEngine stay as they were.
						throw new IOException(statusLine.getReasonPhrase());
					}

					// store it in preferences--this time we have all data
					saveAndGetPrefs(responseString, ctx, "azkar");

					String prefResponse2 = bayansharedPrefs
							.getString("azkar", "");
					parseAzkar(prefResponse2);

				}

			}
		} catch (Exception e2) {
			// Catches every exception, including the ClassCastException that parseAzkar does not
			// catch.
			e2.printStackTrace();

		} finally {
			if (httpclient != null)
				httpclient.getConnectionManager().shutdown();
		}

	}

	/**
	 * Expects {"AzkarData":[{"title":..., "azkar":[strings]}]}. set_zikar runs only after all
	 * entries parse, so a JSONException leaves the earlier list. A non-string element fails the
	 * cast with a ClassCastException, which passes through this method to getAzkar.
	 */
	private void parseAzkar(String prefResponse) {
		try {
			JSONObject azkarOb = new JSONObject(prefResponse);
			JSONArray arrayAzkar = azkarOb.getJSONArray("AzkarData");
			ArrayList<Azkars> azkarList = new ArrayList<Azkars>();
			for (int i = 0; i < arrayAzkar.length(); i++) {
				Azkars azkarsOb = new Azkars();
				JSONObject azkarInnerOb = arrayAzkar.getJSONObject(i);
				azkarsOb.setTitle(azkarInnerOb.getString("title"));

				JSONArray azkarArrayInner = azkarInnerOb
						.getJSONArray("azkar");
				ArrayList<AzkarDetail> detailList = new ArrayList<AzkarDetail>();

				for (int j = 0; j < azkarArrayInner.length(); j++) {

					AzkarDetail detail = new AzkarDetail();
					String zikar = (String) azkarArrayInner.get(j);

					// Exclude empty strings
					if (!zikar.equals("")) {
						// CR LF line breaks become HTML breaks, so "a\r\nb" becomes "a<br>b". A
						// lone "\n" stays as it is.
						zikar = zikar.replaceAll("\r\n", "<br>");
						detail.setAzkar(zikar);
						detailList.add(detail);
					}
				}
				azkarsOb.setAzkar(detailList);
				azkarList.add(azkarsOb);

			}
			DataEngine.set_zikar(azkarList);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

}
