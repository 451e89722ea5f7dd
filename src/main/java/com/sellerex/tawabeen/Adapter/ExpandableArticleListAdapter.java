/*
 * Shows article categories as groups and their articles as children of an expandable list. Each
 * group's children are found by taking the category at that position and looking it up as a key in
 * the map. A category missing from the map makes get return null, and the following call throws
 * NullPointerException. Tapping a child opens PdfViewer with the article's url and title as
 * extras. The child's download button passes the same url and title to
 * WebServiceApi.downloadArticle. Group and child ids are simply their positions.
 */
package com.sellerex.tawabeen.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellerex.tawabeen.Data.Article;
import com.sellerex.tawabeen.Data.ArticleCategory;
import com.sellerex.tawabeen.R;
import com.sellerex.tawabeen.UI.PdfViewer;
import com.sellerex.tawabeen.Webservice.WebServiceApi;

import java.util.List;
import java.util.Map;

public class ExpandableArticleListAdapter extends BaseExpandableListAdapter{

	private Map<ArticleCategory,List<Article>> articleCollection;
	private List<ArticleCategory> category;
	private Context ctx;
	
	public ExpandableArticleListAdapter(Context context,List<ArticleCategory> _category,Map<ArticleCategory,List<Article>> _articleCollection)
	{
		ctx=context;
		category=_category;
		articleCollection=_articleCollection;
	}
	
	public Object getChild(int groupPosition, int childPosition) {
		
		// Two-step lookup from position to category, then from category to its article list; for
		// example, group 1, child 0 returns the first article of the second category.
		return articleCollection.get(category.get(groupPosition)).get(childPosition);
	}

	
	public long getChildId(int groupPosition, int childPosition) {
		
		// Child ids are unique only within their group; the child at index 2 has id 2 in every
		// group.
		return childPosition;
	}

	
	
	private static class ArticleHolder
	{
		 TextView txtArticleTitle;
		 Button download;
		 RelativeLayout top_layout;
	}
	
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		
		View row=convertView;
		// The article is fetched before the holder check and captured as final by both listeners.
		// These are set again on every call, so a recycled row opens the article it now shows.
		final Article article=(Article)getChild(groupPosition, childPosition);
		ArticleHolder holder=null;
		
		if(row==null)
		{
			// The context must be an Activity for this cast and for the one in the download
			// handler. The layout is fixed here, not taken from a constructor argument.
			row=((Activity)ctx).getLayoutInflater().inflate(R.layout.article_list_item, parent,false);
			holder=new ArticleHolder();
			holder.txtArticleTitle=(TextView)row.findViewById(R.id.article_title);
			holder.top_layout=(RelativeLayout)row.findViewById(R.id.top_layout);
			holder.download=(Button)row.findViewById(R.id.btnDownload);
			row.setTag(holder);
			
		}
		else
		{
			holder=(ArticleHolder)row.getTag();
		}
		
		holder.txtArticleTitle.setText(article.getTitle());
		
		holder.top_layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent viewArticle=new Intent(ctx,PdfViewer.class);
				// The viewer receives only these two strings, not the Article object.
				viewArticle.putExtra("url", article.getUrl());
				viewArticle.putExtra("title", article.getTitle());
				ctx.startActivity(viewArticle);
			}
		});
		
		holder.download.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				WebServiceApi.downloadArticle((Activity)ctx,article.getUrl(),article.getTitle());
				
			}
		});
	
		
		return row;
	}

	
	public int getChildrenCount(int groupPosition) {
		
		// getGroupView's total comes from category.getArticle() instead, so it matches this count
		// only when both hold the same articles.
		return articleCollection.get(category.get(groupPosition)).size();
		
		
	}

	
	public Object getGroup(int groupPosition) {
		
		return category.get(groupPosition);
	}

	
	public int getGroupCount() {
		
		return category.size();
	}

	
	public long getGroupId(int groupPosition) {
		
		return groupPosition;
	}

	
	private static class CategoryHolder
	{
		TextView categoryName;
		TextView categoryCount;
		RelativeLayout top_layout;
	}
	
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		
		
		 View row=convertView;
		 ArticleCategory category=(ArticleCategory)getGroup(groupPosition);
		 CategoryHolder holder=null;
		 

		if(row==null)
		{
			// Inflated with a null parent, unlike child rows, so layout params declared on the XML
			// root are not applied.
			row=((Activity)ctx).getLayoutInflater().inflate(R.layout.expandable_list_item, null);
			holder=new CategoryHolder();
			holder.categoryName=(TextView)row.findViewById(R.id.category_name);
			holder.categoryCount=(TextView)row.findViewById(R.id.count);
			holder.top_layout=(RelativeLayout)row.findViewById(R.id.top_layout);
			row.setTag(holder);
			
		}
		else
		{
			holder=(CategoryHolder)row.getTag();
		}
		
		holder.categoryName.setText(category.getName());
		// For example, a category with 3 articles shows "Total:3", with no space after the colon.
		holder.categoryCount.setText("Total:"+category.getArticle().size());
		
		return row;
	}

	
	public boolean hasStableIds() {
		
		return true;
	}

	
	/**
	 * Returning true lets the list itself treat every child as clickable, in addition to the
	 * listeners set on the child's views.
	 */
	public boolean isChildSelectable(int arg0, int arg1) {
		
		return true;
	}

}
