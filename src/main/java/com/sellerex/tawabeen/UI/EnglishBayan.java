/*
 * Shows the categories of the selected shaykh's first language entry, each expandable to its
 * bayans. onCreate reads the shaykh list and the selected index from DataEngine and takes the
 * language at index 0. It then builds a category-to-bayans map and hands the category list and the
 * map to the expandable list adapter.
 */
package com.sellerex.tawabeen.UI;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ExpandableListView;

import com.sellerex.tawabeen.Adapter.ExpandableListBayanAdpater;
import com.sellerex.tawabeen.Data.Bayaan;
import com.sellerex.tawabeen.Data.Category;
import com.sellerex.tawabeen.Data.Shaykh;
import com.sellerex.tawabeen.R;
import com.sellerex.tawabeen.Webservice.DataEngine;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EnglishBayan extends Activity {

	ArrayList<Category> CategoryArr;
	private Map<Category, List<Bayaan>> bayanCollection;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.langwise_category);
		ArrayList<Shaykh> shaykh = DataEngine.get_shaykhList();
		int pos = DataEngine.getShaykhSelected();
		// The language is chosen by position, not by name; UrduBayan reads index 1 of the same
		// list.
		CategoryArr = shaykh.get(pos).getLangugae().get(0).getCategory();
		createCollection();
		ExpandableListBayanAdpater adapter = new ExpandableListBayanAdpater(
				this, CategoryArr, bayanCollection);
		ExpandableListView _listview = (ExpandableListView) findViewById(R.id.categorylist);
		_listview.setAdapter(adapter);

	}

	private void createCollection() {

		// LinkedHashMap keeps insertion order, so the map iterates categories in the same order as
		// CategoryArr.
		bayanCollection = new LinkedHashMap<Category, List<Bayaan>>();
		for (Category categ : CategoryArr) {
			bayanCollection.put(categ, categ.getBayaan());
		}

	}

}
