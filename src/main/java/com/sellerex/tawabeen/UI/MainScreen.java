package com.sellerex.tawabeen.UI;

import android.app.ActionBar;
import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.sellerex.tawabeen.R;
import com.sellerex.tawabeen.Webservice.ActionBarUpdateListener;
import com.sellerex.tawabeen.Webservice.WebServiceApi;

/**
 * Hosts the three tabs (bayanat, azkar, broadcast) under a custom ActionBar whose title and update
 * button change with the tab.
 */
public class MainScreen extends TabActivity {

	public static String update_tab = "";// tab whose content is being updated
	private TextView tvName;// update the name of ActionBar
	private String actionTitle = "";
	static TabHost mHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		/* Set ActionBar with its components */
		getActionBar().setDisplayShowHomeEnabled(false);
		// The custom ActionBar view is set before setContentView so that findViewById can reach
		// its TextViews.
		getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getActionBar().setCustomView(R.layout.custom_actionbar);
		TextView tvUpdate = (TextView) findViewById(R.id.tvUpdate);
		tvName = (TextView) findViewById(R.id.tvName);
		tvName.setTextColor(Color.WHITE);
		TextView tvBack = (TextView) findViewById(R.id.tvBack);
		tvBack.setVisibility(View.INVISIBLE);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainscreen);
		
		mHost = getTabHost();
		// Registered before any addTab, so selecting the first tab during addTab also runs this
		// styling.
		mHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			@Override
			public void onTabChanged(String tabId) {

				// Reset every tab to the dark colour, then highlight only the current one.
				for (int i = 0; i < mHost.getTabWidget().getChildCount(); i++) {
					mHost.getTabWidget().getChildAt(i)
							.setBackgroundColor(Color.parseColor("#8B4600"));

				}
				mHost.getTabWidget().getChildAt(mHost.getCurrentTab())
						.setBackgroundColor(Color.parseColor("#d86d00"));

				// Tab indices follow the addTab order below: 0 bayanat, 1 azkar, 2 broadcast.
				if (mHost.getCurrentTab() == 0) {
					tvName.setText("");
					tvUpdate.setVisibility(View.VISIBLE);
					tvUpdate.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							// actionTitle comes from the Bayanat title callback; any other title
							// makes the update button do nothing.
							if (actionTitle.equals("Bayanat")) {

								WebServiceApi.getbayans(MainScreen.this);
							} else if (actionTitle.equals("Articles")) {
								WebServiceApi.getArticles(MainScreen.this);
							}

						}
					});
				} else if (mHost.getCurrentTab() == 1) {
					tvName.setText("Azkar");
					tvUpdate.setVisibility(View.VISIBLE);
					tvUpdate.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							// Only the azkar update sets update_tab; the bayanat branch leaves it
							// as it was.
							update_tab = "azkar";
							WebServiceApi.getAzkar(MainScreen.this);
						}
					});

				} else if (mHost.getCurrentTab() == 2) {
					tvName.setText("Broadcast");
					// Broadcast has no update action, so the button is removed from the layout.
					tvUpdate.setVisibility(View.GONE);

				}

			}
		});
		// Lets the Bayanat tab push its current title into the ActionBar and the update-button
		// choice.
		Bayanat.setTitle(new ActionBarUpdateListener() {
			@Override
			public void doChangeTitle(String title) {
				tvName.setText(title);
				actionTitle = title;
			}
		});
	

		// Resources object, to reference from Tab drawable references
		Resources res = getResources();

		// Activity: Tabhost
		TabHost tabHost = getTabHost();

		// Views: Tabspec - then to be used on the Tabs
		TabHost.TabSpec spec;

		// Intent: Used between activities/views like buttons intent
		Intent intent;

		// Re-usable: Create a Default intent and add to the tabspec
		intent = new Intent().setClass(this, Bayanat.class);

		// Create the tabspec
		spec = tabHost.newTabSpec("bayanat")
				.setIndicator("", res.getDrawable(R.drawable.home_btn))
				.setContent(intent);

		// Add tabspec to the tabhost
		// Setup is now complete, with tabhost, spec, intent
		tabHost.addTab(spec);

		// Now, for the remaining Tabs, re-use tabspec and create new instances
		// of your Activity class with intents
		// Same function as previous...
		intent = new Intent().setClass(this, Azkar.class);

		// Reference the Tabhost
		// Reference the Tabspec
		spec = tabHost.newTabSpec("azkar")

				.setIndicator("", res.getDrawable(R.drawable.azkar_btn))

				// Add the correct Intent to the Tabspec
				.setContent(intent);

		tabHost.addTab(spec);

		// Do the same for the last tab
		intent = new Intent().setClass(this, Broadcast.class);

		spec = tabHost.newTabSpec("broadcast")

		.setIndicator("", res.getDrawable(R.drawable.broadcast_btn))
				.setContent(intent);

		tabHost.addTab(spec);

	}
}
