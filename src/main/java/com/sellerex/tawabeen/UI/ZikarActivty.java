/*
 * Shows one zikr at a time from a list passed in the intent, starting at a given index. Previous
 * and next handlers step through the list and update a one-based page number.
 */
package com.sellerex.tawabeen.UI;

import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.sellerex.tawabeen.Data.AzkarDetail;
import com.sellerex.tawabeen.R;
import com.sellerex.tawabeen.utils.CustomFont;

import java.util.ArrayList;

public class ZikarActivty extends BaseActivity {
	private TextView tvZikar;
	private TextView page;
	private TextView tvName;
	private ArrayList<AzkarDetail> zikarList;
	private int pos;

	@Override
	protected void initComponents() {
		setContentView(R.layout.zikar);
		// The list and the start index come from the caller; the index defaults to 0 and must lie
		// within the list.
		zikarList = (ArrayList<AzkarDetail>) getIntent().getExtras()
				.getSerializable("zikar");
		String zikarTitle = getIntent().getStringExtra("title");
		pos = getIntent().getIntExtra("index", 0);
		init();
		CustomFont.TypeFace(tvZikar, getAssets());
		CustomFont.TypeFace(tvName, getAssets());
		tvZikar.setText(Html.fromHtml(zikarList.get(pos).getAzkar()));
		tvName.setText(zikarTitle);
		tvName.setTextColor(Color.WHITE);
		// The page label is one-based, so index 0 shows 1.
		page.setText(Integer.toString(pos+1));
	}

	private void init() {
		tvZikar = (TextView) findViewById(R.id.tvZikar);
		tvName = (TextView) findViewById(R.id.tvName);
		page = (TextView) findViewById(R.id.btnPage);
	}

	public void previousZikar(View v) {
		if (pos > 0) {
			pos--;

			String prevItem = zikarList.get(pos).getAzkar();
			tvZikar.setText(Html.fromHtml(prevItem));
			page.setText(Integer.toString(pos+1));
		}
	}

	public void nextZikar(View v) {
		// The index is incremented first and rolled back past the end: on the last of five items,
		// pos goes from 4 to 5, fails the check and returns to 4.
		pos++;
		if (pos < zikarList.size()) {

			String nextItem = zikarList.get(pos).getAzkar();
			tvZikar.setText(Html.fromHtml(nextItem));
			page.setText(Integer.toString(pos+1));
		} else {
			pos--;
		}
	}
}
