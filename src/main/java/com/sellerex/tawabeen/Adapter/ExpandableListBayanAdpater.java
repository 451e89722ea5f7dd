/*
 * Supplies an ExpandableListView with bayan categories as groups and the bayans of each category
 * as children, found in a map keyed by the category object. Each child row shows title, duration,
 * date and a language label. A row tap plays the saved local file if it exists; otherwise it
 * streams the URL, first starting a cache download when the static cache flag is on. The download
 * button only starts the download. The language label comes from the lang field, which
 * getGroupView sets according to whether the context is UrduBayan or EnglishBayan, so children
 * show it only after a group view has been bound.
 */
package com.sellerex.tawabeen.Adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellerex.tawabeen.Data.Bayaan;
import com.sellerex.tawabeen.Data.Category;
import com.sellerex.tawabeen.R;
import com.sellerex.tawabeen.UI.EnglishBayan;
import com.sellerex.tawabeen.UI.UrduBayan;
import com.sellerex.tawabeen.Webservice.WebServiceApi;
import com.sellerex.tawabeen.utils.ActivityLaunchManager;

import java.io.File;
import java.util.List;
import java.util.Map;

public class ExpandableListBayanAdpater extends BaseExpandableListAdapter {

	private Context ctx;
	private List<Category> category;
	private Map<Category, List<Bayaan>> bayanCollection;
	/**
	 * Shared by every row: _url and title are overwritten on each bind and click, and lang stays
	 * null until getGroupView runs with a UrduBayan or EnglishBayan context.
	 */
	private String _url, title, lang;
	/**
	 * Static, so a setCache call affects every instance of this adapter at once.
	 */
	private static boolean cacheFlag = false;

	public ExpandableListBayanAdpater(Context context,
			List<Category> _category,
			Map<Category, List<Bayaan>> _bayanCollection) {
		ctx = context;
		category = _category;
		bayanCollection = _bayanCollection;
	}

	public Object getChild(int groupPosition, int childPosition) {
		return bayanCollection.get(category.get(groupPosition)).get(
				childPosition);
	}

	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// The child is fetched before inflation; the inflation below needs the context to be an
		// Activity.
		final Bayaan bayan = (Bayaan) getChild(groupPosition, childPosition);
		BayanHolder holder;
		if (convertView == null) {
			LayoutInflater inflater = ((Activity) ctx).getLayoutInflater();
			convertView = inflater.inflate(R.layout.bayan_list_item, null);
			holder = new BayanHolder();
			holder.bayanTitle = (TextView) convertView
					.findViewById(R.id.bayan_title);
			holder.bayanDate = (TextView) convertView
					.findViewById(R.id.bayan_date);
			holder.bayanDuration = (TextView) convertView
					.findViewById(R.id.bayan_duration);
			holder.top_layout = (LinearLayout) convertView
					.findViewById(R.id.top_layout);
			holder.btndownload = (Button) convertView
					.findViewById(R.id.btnDownload);
			holder.bayanLanguage=(TextView)convertView.findViewById(R.id.tvLang);
			
			convertView.setTag(holder);
		} else {
			holder = (BayanHolder) convertView.getTag();
		}

		title = bayan.getTitle();
		holder.bayanTitle.setText(title);
		holder.bayanDuration.setText(bayan.getDuration());
		holder.bayanDate.setText(bayan.getDate());
		// Shows whatever lang the most recent getGroupView left; it is the same value for every
		// child row.
		holder.bayanLanguage.setText(lang);
		// Each bind replaces the listener, and the anonymous class captures this row's bayan as a
		// final local.
		holder.top_layout.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				_url = bayan.getUrl();
				title = bayan.getTitle();
				// The local copy is looked for at external storage/Tawwabeen/<title>.mp3, where
				// AsyncBayanCache saves it. Two bayans with the same title therefore resolve to the
				// same file.
				String FOLDER_PATH = Environment.getExternalStorageDirectory()
						.getAbsolutePath() + File.separator	+ "Tawwabeen"+ File.separator+ title + ".mp3";
				File bayanFile = new File(FOLDER_PATH);
				// The local file is checked first, so a saved copy plays from storage whatever the
				// cache flag is.
				if (bayanFile.exists()) {
					ActivityLaunchManager.launchMediaPlayer((Activity) ctx,
							FOLDER_PATH);

				} else if (cacheFlag) {

					// With caching on, the download starts and playback still streams from the URL
					// at the same time instead of waiting for the file.
					WebServiceApi.cacheBayan(ctx, title, _url);
					ActivityLaunchManager.launchMediaPlayer((Activity) ctx,
							_url);
				}

				else {

					ActivityLaunchManager.launchMediaPlayer((Activity) ctx,
							_url);
				}

			}
		});

		// The download button only saves the file; it does not start playback.
		holder.btndownload.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				_url = bayan.getUrl();
				title = bayan.getTitle();
				WebServiceApi.cacheBayan(ctx, title, _url);

			}
		});

		return convertView;
	}

	public int getChildrenCount(int groupPosition) {
		return bayanCollection.get(category.get(groupPosition)).size();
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

	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		View row = convertView;
		CategoryHolder holder;
		// This local shadows the category list field inside this method.
		Category category = (Category) getGroup(groupPosition);
		if (row == null) {
			LayoutInflater inflater = ((Activity) ctx).getLayoutInflater();
			row = inflater.inflate(R.layout.expandable_list_item, null);
			holder = new CategoryHolder();
			holder.categoryName = (TextView) row
					.findViewById(R.id.category_name);
			holder.categoryCount = (TextView) row.findViewById(R.id.count);
			holder.top_layout = (RelativeLayout) row
					.findViewById(R.id.top_layout);
			row.setTag(holder);
		} else {
			holder = (CategoryHolder) row.getTag();
		}
		holder.categoryName.setText(category.getName());
		// The count comes from the Category's own bayaan list, not from bayanCollection; a
		// category with 12 bayans shows "Total:12".
		holder.categoryCount.setText("Total:"+category.getBayaan().size());
// Any context other than these two Activities leaves lang unchanged.
if(ctx instanceof UrduBayan){
		lang="Urdu";
}
else if(ctx instanceof EnglishBayan){
	lang="English";
}
		return row;
	}

	public boolean hasStableIds() {
		return true;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	static class BayanHolder {
		TextView bayanTitle;
		TextView bayanDate;
		TextView bayanDuration;
		LinearLayout top_layout;
		Button btndownload;
		TextView bayanLanguage;
	}

	private static class CategoryHolder {
		TextView categoryName;
		TextView categoryCount;
		RelativeLayout top_layout;
	}

	/**
	 * Static setter, so the flag is shared by all instances and by later adapters.
	 */
	public static void setCache(boolean flag) {
		ExpandableListBayanAdpater.cacheFlag = flag;
	}

}
