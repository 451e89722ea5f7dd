/*
 * Shows the azkar groups in an expandable list. onCreate first starts the azkar request through
 * WebServiceApi, then registers two callbacks through static setters on ServerRequestAsyncTask,
 * one for the first response and one for updates. Both callbacks do the same work. They read the
 * list from DataEngine.get_zikar(), rebuild the group-to-details map and attach a fresh adapter. A
 * null list shows a connection toast instead.
 */
package com.sellerex.tawabeen.UI;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.sellerex.tawabeen.Adapter.ExpandableAzkarAdapter;
import com.sellerex.tawabeen.Data.Azkars;
import com.sellerex.tawabeen.R;
import com.sellerex.tawabeen.Webservice.AsyncResponse;
import com.sellerex.tawabeen.Webservice.DataEngine;
import com.sellerex.tawabeen.Webservice.ServerRequestAsyncTask;
import com.sellerex.tawabeen.Webservice.UpdateCallback;
import com.sellerex.tawabeen.Webservice.WebServiceApi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Azkar extends Activity {
	private ExpandableListView articleListView;

	private ArrayList<Azkars> mAzkar;
	/**
	 * Keyed by group. The LinkedHashMap keeps the order of mAzkar, so the map lines up with the
	 * group list passed to the adapter.
	 */
	private Map<Azkars, List<com.sellerex.tawabeen.Data.AzkarDetail>> azkarCollection;
	private ExpandableAzkarAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.articles_activity);
		WebServiceApi.getAzkar(this);

		ServerRequestAsyncTask.setResponse(new AsyncResponse() {

			@Override
			public void processFinish() {
				mAzkar = DataEngine.get_zikar();
				if (mAzkar != null) {
					// Must run before the adapter is built, because the adapter takes
					// azkarCollection. Otherwise it would get null or the previous map.
					createCollection();
					initializeAzkarAdapter(mAzkar);

				} else
					Toast.makeText(getApplicationContext(),
							"Some problem with connection", Toast.LENGTH_LONG)
							.show();

			}
		});

		// Reloads the azkar list when an update is delivered
		ServerRequestAsyncTask.setUpdation(new UpdateCallback() {
			
			@Override
			public void doUpdate() {
				mAzkar = DataEngine.get_zikar();
				if (mAzkar != null) {
					createCollection();
					initializeAzkarAdapter(mAzkar);

				} else
					Toast.makeText(getApplicationContext(),
							"Some problem with connection", Toast.LENGTH_LONG)
							.show();
				
			}
		});
		
	}

	/**
	 * Method used to Initialize Expandable List adapter to Expandable list view
	 * 
	 * @param azkar
	 */
	private void initializeAzkarAdapter(ArrayList<Azkars> azkar) {
		articleListView = (ExpandableListView) findViewById(R.id.articleListView);
		// Each delivery replaces the adapter with a new one rather than updating the old one.
		adapter = new ExpandableAzkarAdapter(this, azkar, azkarCollection);
		articleListView.setAdapter(adapter);
		adapter.notifyDataSetChanged(); 
	}

	/**
	 * This method creates the collection of Azkar Group and azkar detail items
	 */
	private void createCollection() {
		azkarCollection = new LinkedHashMap<Azkars, List<com.sellerex.tawabeen.Data.AzkarDetail>>();

		// An empty mAzkar gives an empty map, so the list shows no groups.
		for (Azkars categ : mAzkar) {

			azkarCollection.put(categ, categ.getAzkar());
		}

	}
}
