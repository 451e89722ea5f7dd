/*
 * Runs one server request off the UI thread while a non-cancelable progress dialog covers the
 * screen. The ServiceRequestCode passed to execute picks the request. onPreExecute shows the
 * dialog, and doInBackground either hands a fetch to JsonParse or downloads an article file.
 * onPostExecute then dismisses the dialog and notifies a listener chosen by the type of the
 * launching activity. The listeners are static and shared by every task, so they must be
 * registered through the setters before a task finishes.
 */
package com.sellerex.tawabeen.Webservice;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.google.common.io.ByteStreams;
import com.sellerex.tawabeen.Data.Bayaans;
import com.sellerex.tawabeen.UI.Azkar;
import com.sellerex.tawabeen.UI.Bayanat;
import com.sellerex.tawabeen.UI.EnglishArticle;
import com.sellerex.tawabeen.UI.MainScreen;
import com.sellerex.tawabeen.UI.PdfViewer;
import com.sellerex.tawabeen.UI.SearchActivity;
import com.sellerex.tawabeen.UI.UrduArticle;
import com.sellerex.tawabeen.utils.Enumerators.ServiceRequestCode;
import com.sellerex.tawabeen.utils.ProgressScreen;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ServerRequestAsyncTask extends
		AsyncTask<ServiceRequestCode, Void, String> {
	// ===========================================================
	// Fields
	// ===========================================================
	private static Bayaans[] itemList;

	private Context _context;
	private ProgressScreen _taskProgress = null;
	/**
	 * Holds NONE until doInBackground stores the code passed to execute.
	 */
	private ServiceRequestCode _requestCode = ServiceRequestCode.NONE;
	private String _articleUrl, _articleTitle;
	/**
	 * Stays false for every request except DOWNLOAD_ARTICLE, so only a download can trigger the
	 * failure toast.
	 */
	private boolean _downloadFailed;
	public static AsyncResponse delegate = null;

	public static AsyncReponseCallback delegateBayan = null;
	public static UpdateCallback callbackUpdate = null;
	private String _keyword;
	private int language;

	public ServerRequestAsyncTask(Activity activity) {
		_context = activity;
		_requestCode = ServiceRequestCode.NONE;

	}

	/**
	 * Used for keyword searches; the request code keeps its field default NONE until execute
	 * supplies one.
	 */
	public ServerRequestAsyncTask(Activity activity, String keyword,
			int _language) {
		_context = activity;
		_keyword = keyword;
		language = _language;

	}

	/**
	 * _url and title are read only by a DOWNLOAD_ARTICLE request, and title becomes the saved
	 * file's name.
	 */
	public ServerRequestAsyncTask(Activity activity, String _url, String title) {
		_context = activity;
		_requestCode = ServiceRequestCode.NONE;
		_articleUrl = _url;
		_articleTitle = title;

	}

	// ===========================================================
	// Methods
	// ===========================================================
	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		// One dialog per task; onPostExecute clears this field after dismissing it.
		if (_taskProgress == null) {
			_taskProgress = new ProgressScreen(_context);
		}
		_taskProgress.setMessage("Please Wait");
		_taskProgress.setCancelable(false);
		_taskProgress.show();

	}

	@Override
	protected String doInBackground(ServiceRequestCode... params) {

		// Only the first code is read; any further codes are ignored.
		_requestCode = params[0];

		JsonParse jsonParse = new JsonParse(_context);
		if (_requestCode == ServiceRequestCode.GET_BAYANS) {
			jsonParse.getBayaans(_context);
		} else if (_requestCode == ServiceRequestCode.GET_ARTICLES) {
			jsonParse.getArticles();
		} else if (_requestCode == ServiceRequestCode.GET_FILTERED_BAYYANS) {
			jsonParse.getFilteredBayans(_keyword, language);
		} else if (_requestCode == ServiceRequestCode.GET_AZKAR) {
			jsonParse.getAzkar(_context);
		} else if (_requestCode == ServiceRequestCode.DOWNLOAD_ARTICLE) {
			_downloadFailed = !downloadArticle();
		}
		// Fetched data is not returned here; onPostExecute receives only the code's name, e.g.
		// "GET_BAYANS".
		return _requestCode.toString();
	}

	private boolean downloadArticle() {
		// Articles are saved as <external storage>/Tawwabeen/Article/<title>.
		String PARENT_PATH = Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ File.separator
				+ "Tawwabeen";
		String CHILD_PATH = PARENT_PATH + File.separator
				+ "Article";
		File articlefolder = new File(CHILD_PATH);
		if (!articlefolder.exists()) {
			// mkdirs also makes the Tawwabeen folder when a fresh device has none yet.
			articlefolder.mkdirs();
		}
		CHILD_PATH = CHILD_PATH + File.separator + _articleTitle;
		File articleFile = new File(CHILD_PATH);
		HttpURLConnection con = null;
		InputStream is = null;
		BufferedOutputStream writer = null;
		try {
			// Rejects a title that resolves outside the Article folder, such as "../x.pdf", before
			// any network work starts.
			if (!articleFile.getCanonicalPath().startsWith(
					articlefolder.getCanonicalPath() + File.separator)) {
				return false;
			}

			// Each whitespace character becomes %20, so "my file.pdf" requests "my%20file.pdf".
			_articleUrl = _articleUrl.replaceAll("\\s", "%20");

			con = (HttpURLConnection) new URL(_articleUrl)
					.openConnection();
			con.setRequestMethod("GET");
			con.connect();
			// Any status of 400 or above counts as an error.
			final boolean isError = con.getResponseCode() >= HttpURLConnection.HTTP_BAD_REQUEST;
			if (isError) {
				con.getErrorStream();
			} else {
				con.getInputStream();
			}
			is = con.getInputStream();
			// A file already saved under the same title is truncated and replaced.
			FileOutputStream out = new FileOutputStream(articleFile);
			writer = new BufferedOutputStream(out);
			ByteStreams.copy(is, writer);
			writer.flush();
			writer.close();
			is.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			// A copy that broke off leaves no partial file.
			if (writer != null)
				articleFile.delete();
			return false;
		} finally {
			// Runs on every exit, including the early return, so streams and the connection are
			// released in all cases.
			try {
				if (writer != null)
					writer.close();
				if (is != null)
					is.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (con != null)
				con.disconnect();
		}
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		try {
			// An exception here is caught so the listener dispatch below still runs.
			_taskProgress.dismiss();
			_taskProgress = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The flag is cleared before the callback, so one "azkar" request triggers one update.
		if (_context instanceof MainScreen
				&& MainScreen.update_tab.equals("azkar")) {
			MainScreen.update_tab = "";
			callbackUpdate.doUpdate();

		}
		// Bayanat and MainScreen always go to delegateBayan with the request code's name, whether
		// or not a download failed.
		if (_context instanceof Bayanat || _context instanceof MainScreen) {
			delegateBayan.bayanFinish(result);

		} else if (_downloadFailed) {
			// A failed article download is not reported as saved.
			Toast.makeText(_context, "Some problem with connection",
					Toast.LENGTH_LONG).show();
		} else if (_context instanceof Azkar
				|| _context instanceof SearchActivity
				|| (_context instanceof PdfViewer
						|| _context instanceof UrduArticle || _context instanceof EnglishArticle)) {
			// Reached for Azkar, SearchActivity and the article or PDF screens when no download
			// failed; any other context gets no notification.
			delegate.processFinish();
		}

	}

	/**
	 * Each call replaces the listener for all tasks, including ones already running.
	 */
	public static void setResponse(AsyncResponse eventListener) {
		delegate = eventListener;
	}

	public static void setbayanResponse(AsyncReponseCallback eventListener) {
		delegateBayan = eventListener;
	}

	public static void setUpdation(UpdateCallback update) {
		callbackUpdate = update;
	}

}
