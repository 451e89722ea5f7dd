/*
 * Shows the lines of one azkar group in a plain list, titled from the launching Intent.
 */
package com.sellerex.tawabeen.UI;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.sellerex.tawabeen.Adapter.AzkarDetailAdpater;
import com.sellerex.tawabeen.R;
import com.sellerex.tawabeen.utils.CustomFont;

import java.util.ArrayList;

public class AzkarDetail extends BaseActivity {
	TextView tvName;

	@Override
	protected void initComponents() {
		// bayanat's list is a plain ListView; articles_activity's is the Azkar tab's
		// ExpandableListView, which takes no ListAdapter.
		setContentView(R.layout.bayanat);
		// Must follow setContentView, since tvName is looked up in that layout.
		init();

		// The Intent must carry extras. getExtras() returns null when there are none, and then the
		// next line throws.
		Bundle bundleObject = getIntent().getExtras();
		String title = bundleObject.getString("title");
		tvName.setText(title);
		tvName.setTextColor(Color.WHITE);
		CustomFont.TypeFace(tvName, getAssets());
		// This is null when the Intent has no "azkar" entry, which leads to the toast branch
		// below.
		ArrayList<com.sellerex.tawabeen.Data.AzkarDetail> mList = (ArrayList<com.sellerex.tawabeen.Data.AzkarDetail>) bundleObject
				.getSerializable("azkar");
		if (mList != null) {
			ListView azkarListView = (ListView) findViewById(R.id.bayanlist);
			AzkarDetailAdpater adapter = new AzkarDetailAdpater(this,
					R.layout.shaykh_listitem, mList, title);
			azkarListView.setAdapter(adapter);
		} else
			Toast.makeText(getApplicationContext(),
					"Some problem with connection", Toast.LENGTH_LONG).show();
	}

	private void init() {
		tvName = (TextView) findViewById(R.id.tvName);
	}
}
