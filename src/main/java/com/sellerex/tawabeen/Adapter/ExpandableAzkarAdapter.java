/*
 * Feeds an ExpandableListView with azkar groups and the detail entries under each group. Groups
 * come from the list by position, and children come from the map looked up with that same group
 * object, so every group in the list needs a map entry or getChild and getChildrenCount throw a
 * NullPointerException. Group and child rows inflate the same layout through the Activity's
 * inflater, so the context must be an Activity. Tapping a child row passes the group's whole
 * detail list, the group's title and the tapped index to
 * ActivityLaunchManager.launchAzkarActivity.
 */
package com.sellerex.tawabeen.Adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellerex.tawabeen.Data.AzkarDetail;
import com.sellerex.tawabeen.Data.Azkars;
import com.sellerex.tawabeen.R;
import com.sellerex.tawabeen.utils.ActivityLaunchManager;
import com.sellerex.tawabeen.utils.CustomFont;

import java.util.List;
import java.util.Map;

public class ExpandableAzkarAdapter extends BaseExpandableListAdapter {

	private Context ctx;
	private List<Azkars> azkarList;
	/**
	 * Children of each group, found by the group object itself, so Azkars keys must match the list
	 * entries by equals and hashCode.
	 */
	private Map<Azkars, List<AzkarDetail>> azkarCollection;
	private String title = "";

	public ExpandableAzkarAdapter(Context context, List<Azkars> _azkar,
			Map<Azkars, List<AzkarDetail>> _azkarCollection) {
		ctx = context;
		azkarList = _azkar;
		azkarCollection = _azkarCollection;

	}

	public Object getChild(int groupPosition, int childPosition) {
		// Resolves the group by position, then indexes its child list; for example group 1, child
		// 2 returns the third detail of the second group.
		return azkarCollection.get(azkarList.get(groupPosition)).get(
				childPosition);
	}

	/**
	 * The id is only the index inside its group, so different groups reuse the same child ids.
	 */
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		View row = convertView;
		AzkarDetailHolder holder;
		if (row == null) {
			// The cast requires the adapter to be built with an Activity context.
			LayoutInflater inflater = ((Activity) ctx).getLayoutInflater();
			row = inflater.inflate(R.layout.shaykh_listitem, null);
			holder = new AzkarDetailHolder();

			holder.txtZikarName = (TextView) row.findViewById(R.id.shaykh_name);
			holder.txtZikarName.setTextSize(18f);
			CustomFont.TypeFace(holder.txtZikarName, ctx.getAssets());
			holder.top_layout = (RelativeLayout) row
					.findViewById(R.id.top_layout);
			// The holder is kept as the tag so a recycled row reuses its views without another
			// findViewById.
			row.setTag(holder);
		} else {
			holder = (AzkarDetailHolder) row.getTag();
		}

		final AzkarDetail zikar = (AzkarDetail) getChild(groupPosition, childPosition);
		// Font and size are applied again on every bind, so a recycled row gets the same styling
		// whichever call created it.
		CustomFont.TypeFace(holder.txtZikarName, ctx.getAssets());
		// Detail text is parsed as HTML, so markup in it is shown styled instead of as raw tags.
		holder.txtZikarName.setText(Html.fromHtml(zikar.getAzkar()));
		holder.txtZikarName.setTextSize(18f);
		title = azkarList.get(groupPosition).getTitle();
		
		// A fresh listener replaces the recycled row's old one on each bind, so a click always
		// uses this row's captured group and child positions.
		holder.top_layout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) 
			{
				 
					// Sends the whole sibling list plus the tapped index; tapping child 2 of group
					// 0 sends group 0's list with index 2.
					ActivityLaunchManager.launchAzkarActivity(ctx,
							azkarCollection.get(azkarList.get(groupPosition)),
							azkarList.get(groupPosition).getTitle(),
							childPosition);
				
			}
		});

		return row;

	}

	public int getChildrenCount(int groupPosition) {
		return azkarCollection.get(azkarList.get(groupPosition)).size();
	}

	public Object getGroup(int groupPosition) {
		return azkarList.get(groupPosition);
	}

	public int getGroupCount() {
		return azkarList.size();
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public View getGroupView(final int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		View row = convertView;
		AzkarHolder holder;
		if (row == null) {
			LayoutInflater inflater = ((Activity) ctx).getLayoutInflater();
			row = inflater.inflate(R.layout.shaykh_listitem, null);
			holder = new AzkarHolder();
			holder.txtZikarName = (TextView) row.findViewById(R.id.shaykh_name);
			holder.top_layout = (RelativeLayout) row
					.findViewById(R.id.top_layout);
			row.setTag(holder);
		} else {
			holder = (AzkarHolder) row.getTag();
		}

		final Azkars zikar = (Azkars) getGroup(groupPosition);
		// Group rows show only the title; no click listener is attached to group rows here.
		holder.txtZikarName.setText(zikar.getTitle());
		CustomFont.TypeFace(holder.txtZikarName, ctx.getAssets());
		holder.txtZikarName.setTextSize(18f);
		return row;
	}

	public boolean hasStableIds() {
		return true;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Caches a row's views for its row kind; each get*View method casts the tag to its own holder
	 * type.
	 */
	private static class AzkarHolder {
		TextView txtZikarName;
		RelativeLayout top_layout;
	}

	private static class AzkarDetailHolder {
		TextView txtZikarName;
		RelativeLayout top_layout;
	}

}
