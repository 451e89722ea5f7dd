/*
 * Fills a list with one row per ShaykhArticle, showing its name followed by "  (DB)". Rows are
 * recycled through a holder stored in the view's tag. Tapping either the row's top layout or its
 * button first stores the row position with DataEngine.setShaykhSelected and then opens
 * ArticleLanguage, so that screen can rely on the position already being set.
 */
package com.sellerex.tawabeen.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellerex.tawabeen.Data.ShaykhArticle;
import com.sellerex.tawabeen.R;
import com.sellerex.tawabeen.UI.ArticleLanguage;
import com.sellerex.tawabeen.Webservice.DataEngine;

import java.util.ArrayList;

public class ArticleShaykhAdapter extends ArrayAdapter<ShaykhArticle> {

	
	private int _layoutResourceId;
	private Context _context;
	/**
	 * This is the same list passed to the superclass, and getView reads items from it by position.
	 */
	private ArrayList<ShaykhArticle> _article;
	
	public ArticleShaykhAdapter(Context context,int resource,ArrayList<ShaykhArticle> article)
	{
		super(context,resource,article);
		this._context=context;
		this._layoutResourceId=resource;
		this._article=article;
	}
	
	@Override
	public View getView(final int position, final View convertView, ViewGroup parent) {
	
		View row=convertView;
		ArticleHolder holder=null;
		
		if(row==null)
		{
			// The context must be an Activity because it is cast to one to get an inflater; any
			// other Context throws ClassCastException here.
			LayoutInflater inflater=((Activity)_context).getLayoutInflater();
			// Passing the parent with attachToRoot false applies the row root's layout params and
			// leaves it to the list to add the row.
			row=inflater.inflate(_layoutResourceId, parent,false);
			
			holder=new ArticleHolder();
			holder.txtShaykhName=(TextView)row.findViewById(R.id.shaykh_name);
			holder.top_layout=(LinearLayout)row.findViewById(R.id.top_layout);
			holder.btnnext=(TextView)row.findViewById(R.id.bayan_btn);
			row.setTag(holder);
		}
		else
		{
			holder=(ArticleHolder)row.getTag();
		}
		
		// Both listeners below are set again on every call, because a recycled row still holds
		// listeners that captured the position it showed before.
		ShaykhArticle shaykhArticle=_article.get(position);
		holder.txtShaykhName.setText(shaykhArticle.getName()+"  (DB)");
		holder.btnnext.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				 // Only the index is passed on, not the ShaykhArticle itself.
				 DataEngine.setShaykhSelected(position);
				 Intent mIntent=new Intent(_context,ArticleLanguage.class);
				 _context.startActivity(mIntent);

			}
		});
		holder.top_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				DataEngine.setShaykhSelected(position);
				Intent mIntent=new Intent(_context,ArticleLanguage.class);
				_context.startActivity(mIntent);
			}
		});
	
		return row;
	}
	
	/**
	 * Keeps the three looked-up views, so findViewById runs only when a row is first inflated.
	 */
	public class ArticleHolder
	{
		TextView txtShaykhName;
		LinearLayout top_layout;
		TextView btnnext;
	}

}
