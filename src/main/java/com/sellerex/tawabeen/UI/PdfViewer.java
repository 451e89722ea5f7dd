/*
 * Displays an article document inside a WebView, wrapped in the Google Docs embedded viewer; its
 * address and title arrive as intent extras.
 */
package com.sellerex.tawabeen.UI;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.sellerex.tawabeen.utils.ProgressScreen;

public class PdfViewer extends Activity {
	/**
	 * setup the progress dialog view 
	 */
	private ProgressScreen _taskProgress = null;
	protected String articletUrl;//set the URL of article
	private String articleTitle = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/*
		 * setup the ActionBar
		 */
		getActionBar().setDisplayShowHomeEnabled(false);
		init();
		articletUrl = getIntent().getStringExtra("url");
		articleTitle = getIntent().getStringExtra("title");
		final WebView webview = new WebView(this);
		webview.getSettings().setJavaScriptEnabled(true);
		// The viewer page renders the document, and the raw article address is appended as its url
		// parameter without encoding.
		webview.loadUrl("http://docs.google.com/gview?embedded=true&url=" +articletUrl);
		setContentView(webview);
	}
	
	/**
	 * declare the view of ProgressDialog
	 */
	private void init() {
		// Only the construction is guarded; the message and cancelable settings below run on every
		// call.
		if (_taskProgress == null)
			_taskProgress = new ProgressScreen(this);
			_taskProgress.setMessage("Please Wait");
			_taskProgress.setCancelable(false);

	}
}
