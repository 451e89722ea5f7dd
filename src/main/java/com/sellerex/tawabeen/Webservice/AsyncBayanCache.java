/*
 * Downloads one audio file in the background into a Tawwabeen folder on external storage, naming
 * it after the title given to the constructor plus ".mp3". The caller passes the URL as the first
 * argument of execute(). onPreExecute shows a progress screen, doInBackground hands the URL to
 * makeRequest, and onPostExecute dismisses the screen and shows a toast chosen by the Boolean
 * result. makeRequest turns every exception, and any target path outside the folder, into false.
 */
package com.sellerex.tawabeen.Webservice;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.google.common.io.ByteStreams;
import com.sellerex.tawabeen.utils.ProgressScreen;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AsyncBayanCache extends AsyncTask<String, Void, Boolean> {

	/**
	 * Created in onPreExecute only when it is null, and set back to null in onPostExecute after a
	 * dismiss that does not throw.
	 */
	private ProgressScreen _taskProgress = null;// Custom Progress Screen
	private Context _context;
	private String title;

	// Default Constructor
	public AsyncBayanCache() {
	}

	// Constructor with Context
	public AsyncBayanCache(Context con, String _title) {
		this._context = con;
		this.title = _title;
	}

	// Initialize the Progress Dialog object
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (_taskProgress == null) {
			_taskProgress = new ProgressScreen(_context);
		}

		_taskProgress.setMessage("Downloading...");
		_taskProgress.setCancelable(true);
		_taskProgress.show();
	}

	/*
	 * Make Service call
	 */
	@Override
	protected Boolean doInBackground(String... params) {
		return makeRequest(params);
	}

	/**
	 * Returns true only after the whole body is copied and both streams are closed. On every path
	 * the finally block closes the streams again and disconnects.
	 */
	private Boolean makeRequest(String[] params) {

		// generate folder path
		final String FOLDER_PATH = Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ File.separator + "Tawwabeen" + File.separator + title + ".mp3";
		Boolean success;
		HttpURLConnection urlConnection = null;
		InputStream iStream = null;
		BufferedOutputStream out = null;

		try {
			File cacheFolder = new File(Environment
					.getExternalStorageDirectory().getAbsolutePath()
					+ File.separator + "Tawwabeen");
			// Canonical paths resolve "..", so a title such as "../x" points outside the folder,
			// and the download is refused before any connection is opened.
			if (!isInsideFolder(cacheFolder, new File(FOLDER_PATH))) {
				return false;
			}

			// params comes from the execute() call: params[0] is the url.
			String url = params[0].replaceAll("\\s", "%20");
			// Every whitespace character in the URL was replaced by %20, so "my talk.mp3" becomes
			// "my%20talk.mp3". If execute() got no arguments, params[0] throws and the task ends
			// in false.
			urlConnection = (HttpURLConnection) new URL(url)
					.openConnection();
			urlConnection.setRequestMethod("GET");
			urlConnection.connect();

			boolean isError = (urlConnection.getResponseCode() >= HttpURLConnection.HTTP_BAD_REQUEST);

			if (isError) {
				iStream = urlConnection.getErrorStream();
			} else {
				iStream = urlConnection.getInputStream();
			}

			iStream = urlConnection.getInputStream();
			File localCacheDirectory = new File(Environment
					.getExternalStorageDirectory().getAbsolutePath()
					+ File.separator + "Tawwabeen");
			// mkdir creates only the last folder level and its result is not checked. If it fails,
			// the FileOutputStream below throws and the catch returns false.
			if (!localCacheDirectory.exists()) {
				localCacheDirectory.mkdir();
			}
			FileOutputStream fos = new FileOutputStream(new File(FOLDER_PATH));
			out = new BufferedOutputStream(fos);
			urlConnection.getContentLength();

			// Copies until the input stream ends, with writes buffered through out.
			ByteStreams.copy(iStream, out);
			out.flush();
			out.close();
			iStream.close();
			success = true;
		} catch (Exception e) {
			e.printStackTrace();
			// A copy that broke off leaves no partial file, which would count as saved.
			if (out != null)
				new File(FOLDER_PATH).delete();
			success = false;
		} finally {
			try {
				if (out != null)
					out.close();
				if (iStream != null)
					iStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (urlConnection != null)
				urlConnection.disconnect();
		}
		return success;
	}

	/**
	 * Adding the separator stops a sibling from matching. For example, ".../Tawwabeen2/x.mp3"
	 * starts with ".../Tawwabeen" but not with ".../Tawwabeen/".
	 */
	private static boolean isInsideFolder(File folder, File file)
			throws IOException {
		String folderPath = folder.getCanonicalPath() + File.separator;
		return file.getCanonicalPath().startsWith(folderPath);
	}

	// On finish dismiss the progress window
	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);

		// Any exception while dismissing or showing the toast is printed and ignored, and
		// _taskProgress then stays set.
		try {
			_taskProgress.dismiss();
			if (result) {
				Toast.makeText(_context,
						"File is saved at mnt/sdcard/Tawwabeen/",
						Toast.LENGTH_LONG).show();

			} else {
				Toast.makeText(_context, "Some problem with connection",
						Toast.LENGTH_LONG).show();
			}
			_taskProgress = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void onProgressUpdate(Integer... progress) {

	}

}
