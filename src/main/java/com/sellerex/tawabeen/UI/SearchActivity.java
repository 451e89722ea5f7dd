/*
 * Lets the user search the selected shaykh's bayans by keyword and language. A custom action bar
 * shows the shaykh's name and a back label that finishes the activity. Pressing search checks the
 * keyword, asks for a language in a dialog and starts WebServiceApi.getFilteredBayan. Results come
 * back through a listener registered on ServerRequestAsyncTask, which reads DataEngine's searched
 * list and fills the ListView. A checkbox writes the cache flag into DataEngine.
 */
package com.sellerex.tawabeen.UI;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.sellerex.tawabeen.Adapter.SearchAdapter;
import com.sellerex.tawabeen.Data.FilteredBayan;
import com.sellerex.tawabeen.Data.Shaykh;
import com.sellerex.tawabeen.R;
import com.sellerex.tawabeen.Webservice.AsyncResponse;
import com.sellerex.tawabeen.Webservice.DataEngine;
import com.sellerex.tawabeen.Webservice.ServerRequestAsyncTask;
import com.sellerex.tawabeen.Webservice.WebServiceApi;

import java.util.ArrayList;

public class SearchActivity extends Activity 	{
	/**
	 * object of EditText, Customlistview, EditText , Button,
	 * ListViewAdapter and ArrayList is declared here
	 */
	private EditText etSearch;
	private CheckBox chkCache;
	private TextView tvNotFound;
	private SearchAdapter adapter;
	private ListView searchedListView;
	private Button btnSearch;
	private ArrayList<FilteredBayan> result = null;
	/**
	 * Order matters: the dialog's clicked position is sent as the language argument of the search,
	 * so Both is 0, Urdu is 1 and English is 2.
	 */
	private String[] arrayLanguage ={"Both","Urdu","English"};	


	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/**
		 * setup the ActionBar
		 */
		getActionBar().setDisplayShowHomeEnabled(false);
		getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getActionBar().setCustomView(R.layout.custom_actionbar);
		// These views come from the custom action bar layout set just above, so they are found
		// before setContentView.
		TextView tvUpdate = (TextView) findViewById(R.id.tvUpdate);
		tvUpdate.setVisibility(View.GONE);
		TextView tvName = (TextView) findViewById(R.id.tvName);
		tvName.setTextColor(Color.WHITE);
		ArrayList<Shaykh> shaykh = DataEngine.get_shaykhList();
		int pos = DataEngine.getShaykhSelected();
		String shaykhName = shaykh.get(pos).getName();
		tvName.setText(shaykhName);
		TextView tvBack = (TextView) findViewById(R.id.tvBack);
		// setBackground exists only from API 16, so earlier versions use the older
		// setBackgroundDrawable.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
			tvBack.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.update_bg));
		else
			tvBack.setBackground(getResources().getDrawable(R.drawable.update_bg));

		setContentView(R.layout.search_activity);
		init();
		// The flag is only stored in DataEngine for other code to read; this screen never reads it
		// back.
		chkCache.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				DataEngine.setCache(isChecked);
			}
		});

		btnSearch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				chkCache.setVisibility(View.VISIBLE);
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
				tvNotFound.setVisibility(View.GONE);
				// Clearing the shared result first means the list read at the next finish comes
				// from this search, and a null still there is reported as a connection problem.
				DataEngine.setSearchedList(null);
				final String textToSearch = etSearch.getText().toString();
				
				// An empty keyword stops here with a toast, and no dialog is shown and no request
				// is made.
				if (textToSearch.equals("")) {
					Toast.makeText(SearchActivity.this, "Keyword missing",
							Toast.LENGTH_LONG).show();
				} else {
					View viewTitle = getLayoutInflater().inflate(R.layout.custom_dialog_title, null);

					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SearchActivity.this);
					alertDialogBuilder.setCustomTitle(viewTitle);

		        
					((TextView)viewTitle.findViewById(R.id.title)).setText("Choose language");
		        
		 	// set language choices
					alertDialogBuilder.setItems(arrayLanguage, new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							System.out.print(""+which);
							dialog.dismiss();
							// The captured keyword and the clicked position go to the request, and
							// the results arrive later through the listener set below.
							WebServiceApi.getFilteredBayan(SearchActivity.this, textToSearch, which);
						}
					});
			        
					AlertDialog alert = alertDialogBuilder.create();
					alert.show();
				}
			}
		});
		
		
		// Registered through the same static setter that UrduArticle uses for its download notice.
		ServerRequestAsyncTask.setResponse(new AsyncResponse() 
		{

			@Override
			public void processFinish() {
				result = DataEngine.getSearchedList();
				adapter = new SearchAdapter(SearchActivity.this,R.layout.search_list_item,result);
			    // There are three outcomes. A null result shows a connection toast and leaves the
			    // list as it was. An empty result sets an empty adapter and shows the not-found
			    // label. Any other result just sets the adapter.
			    if(result!=null)
			    {
				 if(result.size()!=0)
				 searchedListView.setAdapter(adapter);
				
				
				else
				{
					searchedListView.setAdapter(adapter);
					tvNotFound.setVisibility(View.VISIBLE);
				}
				}
			    else
			    {
			    	Toast.makeText(SearchActivity.this, "Some problem with connection", Toast.LENGTH_LONG).show();
			    }

			}
		});
		
		tvBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
		
	}

	/**
	 * initilized the the object of EditText, Customlistview, EditText , Button,
	 * ListViewAdapter and ArrayList is declared here
	 */
	private void init() {
		etSearch = (EditText) findViewById(R.id.searchEt);
		btnSearch = (Button) findViewById(R.id.searchBtn);
		searchedListView = (ListView) findViewById(R.id.searchListView);
		tvNotFound = (TextView) findViewById(R.id.tvNotFound);
		chkCache = (CheckBox) findViewById(R.id.chkCache);
	}

}
