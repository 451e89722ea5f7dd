package com.sellerex.tawabeen.UI;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.sellerex.tawabeen.Adapter.ShaykhAdapter;
import com.sellerex.tawabeen.Adapter.ShaykhArticleAdapter;
import com.sellerex.tawabeen.Data.Shaykh;
import com.sellerex.tawabeen.Data.ShaykhArticle;
import com.sellerex.tawabeen.R;
import com.sellerex.tawabeen.Webservice.ActionBarUpdateListener;
import com.sellerex.tawabeen.Webservice.AsyncReponseCallback;
import com.sellerex.tawabeen.Webservice.DataEngine;
import com.sellerex.tawabeen.Webservice.ServerRequestAsyncTask;
import com.sellerex.tawabeen.Webservice.WebServiceApi;
import com.sellerex.tawabeen.utils.ActivityLaunchManager;

import java.util.ArrayList;

/**
 * class for displaying the bayaan list
 */
public class Bayanat extends Activity {

	/**
	 * Order matters: the dialog maps index 0 to search and index 1 to the language screen.
	 */
	private String[] bayanCategory = { "Search By Keyword", "View By Category" };
	/**
	 * setTitle must be called before any response arrives, because bayanFinish calls this listener
	 * directly.
	 */
	private static ActionBarUpdateListener actionBarListener = null;
	/**
	 * Set from outside this class to ask for navigation. onCreate clears it, and each use clears
	 * it again so it acts only once.
	 */
	public static boolean starterFlag = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bayanat);
		starterFlag = false;
		WebServiceApi.getbayans(this);
		ServerRequestAsyncTask.setbayanResponse(new AsyncReponseCallback() {

			@Override
			public void bayanFinish(String response) {
				// The response "GET_ARTICLES" shows articles; any other response is treated as the
				// shaykh list.
				if (response.equals("GET_ARTICLES")) {

					// Changes the action bar title through the registered
					// ActionBarUpdateListener
					actionBarListener.doChangeTitle("Articles");

					ArrayList<ShaykhArticle> article = DataEngine
							.get_articleMain().getShaykh();
					if (article != null) {
						ListView articleListView = (ListView) findViewById(R.id.bayanlist);
						ShaykhArticleAdapter adapter = new ShaykhArticleAdapter(
								Bayanat.this, R.layout.shaykh_listitem, article);
						articleListView.setAdapter(adapter);
						// Navigate on to the next screen when requested
						if (starterFlag) {
							// Cleared before launching so that a repeated response does not open
							// Articles twice.
							starterFlag = false;

							// implement code using ActivityLaunchManager class
							// for navigating to the next screen, Articles in
							// this case.
							ActivityLaunchManager.launchArticles(Bayanat.this);
						}

					} else
						Toast.makeText(getApplicationContext(),
								"Some problem with connection",
								Toast.LENGTH_LONG).show();

				} else {
					ArrayList<Shaykh> shaykhList = DataEngine.get_shaykhList();
					if (shaykhList != null) {
						ShaykhAdapter adapter = new ShaykhAdapter(Bayanat.this,
								R.layout.shaykh_listitem, shaykhList);

						ListView _listview = (ListView) findViewById(R.id.bayanlist);
						_listview.setAdapter(adapter);

						// Callback for changing the action bar title
						if (starterFlag) {

							// The title and dialog are shown only when starterFlag is set;
							// showBayanAlert clears it.
							actionBarListener.doChangeTitle("Bayanat");

							// Call to show the bayan alert with Search by
							// keyword and view by category option
							showBayanAlert();

						}

					} else
						Toast.makeText(getApplicationContext(),
								"Some problem with connection",
								Toast.LENGTH_LONG).show();

				}

			}

		});

	}

	/**
	 * Method for displaying bayaan alert
	 */
	private void showBayanAlert() {

		AlertDialog.Builder builder = new AlertDialog.Builder(Bayanat.this);
		
		View viewTitle=getLayoutInflater().inflate(R.layout.custom_dialog_title, null);
		builder.setCustomTitle(viewTitle);
		starterFlag = false;

		builder.setItems(bayanCategory,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						// which is the index into bayanCategory.
						if (which == 0) {
							dialog.dismiss();

							// Intent for navigating
							// to SearchActivity
							Intent mIntent = new Intent(Bayanat.this,
									SearchActivity.class);
							startActivity(mIntent);
						} else if (which == 1) {
							dialog.dismiss();

							// Intent for navigating
							// bayanlanguage activity
							Intent mIntent = new Intent(Bayanat.this,
									BayanLanguage.class);
							startActivity(mIntent);
						}

					}
				});

		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Method for registering the callback of titlelistener
	 * @param titleListener
	 *            the titlelistener to set
	 */
	public static void setTitle(ActionBarUpdateListener titleListener) {
		// Replaces any earlier listener, since one static listener serves every Bayanat instance.
		actionBarListener = titleListener;
	}
}
