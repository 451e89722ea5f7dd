/*
 * Lists the bayaans that DataEngine already holds, shown for the language passed in the Intent. A
 * checkbox switches BayanAdapter's cache setting.
 */
package com.sellerex.tawabeen.UI;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.sellerex.tawabeen.Adapter.BayanAdapter;
import com.sellerex.tawabeen.Data.Bayaan;
import com.sellerex.tawabeen.R;
import com.sellerex.tawabeen.Webservice.DataEngine;

import java.util.ArrayList;

public class BayanActivity extends Activity {
	private String language;
	private CheckBox chkCache;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayShowHomeEnabled(false);
		setContentView(R.layout.bayan_activity);
		chkCache = (CheckBox) findViewById(R.id.chkCache);
		language = getIntent().getStringExtra("language");
		// No request is made here. The list is whatever DataEngine holds at this point.
		ArrayList<Bayaan> bayanList = DataEngine.get_innerbayan();
		BayanAdapter adapter = new BayanAdapter(this,
				R.layout.bayan_list_item, bayanList, language);
		ListView _listview = (ListView) findViewById(R.id.bayanlist);
		_listview.setAdapter(adapter);
		chkCache.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				// setCache is static, so the setting belongs to the BayanAdapter class rather than
				// only to this screen's adapter.
				BayanAdapter.setCache(isChecked);
			}
		});
	}
}
