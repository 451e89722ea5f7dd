/*
 * Lists the selected shaykh's Urdu article categories, each expandable to its articles. onCreate
 * finds the entry named Urdu among the shaykh's article languages in DataEngine and builds a
 * category-to-articles map. It attaches the expandable adapter only when there is at least one
 * category. It also registers a response listener that shows a toast naming the save folder when a
 * download finishes.
 */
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

public class UrduArticle extends Activity
{
	private Map<ArticleCategory, List<Article>> articleCollection;
	
	ArrayList<ArticleCategory> mCat;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.langwise_category);
		int pos = DataEngine.getShaykhSelected();
		ArrayList<ShaykhArticle> article = DataEngine.get_articleMain().getShaykh();
		ShaykhArticle shaykh = article.get(pos);
		ArrayList<ArticleLanguage> LanguageArray = shaykh.getLanguage();
		// Starting with an empty list means a shaykh without an Urdu entry leaves mCat empty
		// rather than null. If several entries are named Urdu, the last one wins.
		mCat = new ArrayList<ArticleCategory>();
		for(int j = 0 ; j < LanguageArray.size(); j++)
		{
			if(LanguageArray.get(j).getName().equals("Urdu"))
				mCat = LanguageArray.get(j).getCategory();
		}

		createCollection();
		ExpandableListView _listview = (ExpandableListView) findViewById(R.id.categorylist);
		// With no categories, the list view is left without an adapter.
		if(mCat.size()!=0)
		{
			ExpandableArticleListAdapter adapter = new ExpandableArticleListAdapter(this,mCat,articleCollection);
			_listview.setAdapter(adapter);
		}
		/***
		 * listener will be called when a PDF file is downloaded successfully
		 */
		ServerRequestAsyncTask.setResponse(new AsyncResponse() 
		{

			@Override
			public void processFinish() 
			{
				Toast.makeText(getApplicationContext(), "Article is saved at /SDCard/Tawwabeen/Articles", Toast.LENGTH_LONG).show();
			}
		});
		

	}

	/**
	 * this method make sets of article in LInkedHashMap Collection
	 */
	private void createCollection() 
	{
		// Insertion order follows mCat, so the map's iteration order matches the group list.
		articleCollection = new LinkedHashMap<ArticleCategory, List<Article>>();
		for(ArticleCategory categ : mCat)
		{
			articleCollection.put(categ, categ.getArticle());
		}
	}

	

}
