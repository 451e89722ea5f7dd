package com.sellerex.tawabeen.UI;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.sellerex.tawabeen.Adapter.ExpandableArticleListAdapter;
import com.sellerex.tawabeen.Data.Article;
import com.sellerex.tawabeen.Data.ArticleCategory;
import com.sellerex.tawabeen.Data.ArticleLanguage;
import com.sellerex.tawabeen.Data.ShaykhArticle;
import com.sellerex.tawabeen.R;
import com.sellerex.tawabeen.Webservice.AsyncResponse;
import com.sellerex.tawabeen.Webservice.DataEngine;
import com.sellerex.tawabeen.Webservice.ServerRequestAsyncTask;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the English categories and their articles for the shaykh currently selected in DataEngine.
 */
public class EnglishArticle extends Activity {

	private Map<ArticleCategory, List<Article>> articleCollection;
	ArrayList<ArticleCategory> mCat;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.langwise_category);

		// Retrieve the selected shaykh's position from DataEngine
		int position = DataEngine.getShaykhSelected();

		// Creating a list of articleShaykh objects for getting data to
		// create
		// expandable list collection
		ArrayList<ShaykhArticle> article = DataEngine.get_articleMain()
				.getShaykh();

		// Use position to get specific shaykh and the details
		// associated
		// with
		// that shaykh
		ShaykhArticle shaykh = article.get(position);
		// If several languages are named exactly "English", the last one wins. With none, mCat
		// stays empty and the list gets no adapter.
		ArrayList<ArticleLanguage> LanguageArray = shaykh.getLanguage();
		mCat = new ArrayList<ArticleCategory>();
		for (int j = 0; j < LanguageArray.size(); j++) {
			if (LanguageArray.get(j).getName().equals("English"))
				mCat = LanguageArray.get(j).getCategory();
		}
		createCollection();
		ExpandableArticleListAdapter adapter;
		ExpandableListView _listview = (ExpandableListView) findViewById(R.id.categorylist);
		if (mCat.size() != 0) {
			adapter = new ExpandableArticleListAdapter(EnglishArticle.this,
					mCat, articleCollection);
			_listview.setAdapter(adapter);
		}
		// On this screen, a finished request only reports where the article was saved.
		ServerRequestAsyncTask.setResponse(new AsyncResponse() {

			@Override
			public void processFinish() {
				Toast.makeText(getApplicationContext(),
						"Article is saved at /SDCard/Tawwabeen/Articles",
						Toast.LENGTH_LONG).show();

			}
		});
	}

	
	 /**
	  * Method used to create the collection of Expandable list view items(i.e
	  * the headers and the details) from different array list
	  */
	private void createCollection() {
		// A LinkedHashMap keeps the categories in their language order for the expandable list.
		articleCollection = new LinkedHashMap<ArticleCategory, List<Article>>();

		for (ArticleCategory categ : mCat) {

			articleCollection.put(categ, categ.getArticle());
		}

	}
}
