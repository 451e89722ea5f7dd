/*
 * Shows one row per Azkars entry, with its title in the custom font at size 18, and recycles rows
 * through a holder in the view tag. Tapping the top layout or the button passes that entry's
 * getAzkar() value and title to ActivityLaunchManager.launchAzkarDetail. The next screen therefore
 * gets its data from the clicked item itself rather than from shared state.
 */
package com.sellerex.tawabeen.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellerex.tawabeen.Data.Azkars;
import com.sellerex.tawabeen.R;
import com.sellerex.tawabeen.utils.ActivityLaunchManager;
import com.sellerex.tawabeen.utils.CustomFont;

import java.util.ArrayList;

public class AzkarAdapter extends ArrayAdapter<Azkars>{

	private int _layoutResourceId;
	private Context _context;
	private ArrayList<Azkars> _azkar;
	
	public AzkarAdapter(Context context, int resource,ArrayList<Azkars> objects) {
		super(context, resource,objects);
		this._context=context;
		this._layoutResourceId=resource;
		this._azkar=objects;
		
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		View row=convertView;
		AzkarAdapter.AzkarHolder holder=null;
			if(row==null)
			{
				// Requires an Activity context, because the cast fails for any other Context.
				LayoutInflater inflater=((Activity)_context).getLayoutInflater();
				row=inflater.inflate(_layoutResourceId, parent,false);
				
				holder=new AzkarHolder();
				holder.txtZikarName=(TextView)row.findViewById(R.id.shaykh_name);
				holder.top_layout=(RelativeLayout)row.findViewById(R.id.top_layout);
				holder.btnnext=(TextView)row.findViewById(R.id.bayan_btn);
				row.setTag(holder);
			}
			else
			{
				 holder=(AzkarHolder)row.getTag();
			}
			
			// Declared final so the click listeners can capture this entry. The listeners are
			// replaced on every call, so a recycled row never opens the entry it showed before.
			final Azkars zikar=_azkar.get(position);
			holder.txtZikarName.setText(zikar.getTitle());
			// Font and size are applied on every bind, not only at inflation, so both new and
			// recycled rows get them.
			CustomFont.TypeFace(holder.txtZikarName, _context.getAssets());
			holder.txtZikarName.setTextSize(18);
			holder.btnnext.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					
					ActivityLaunchManager.launchAzkarDetail(_context,zikar.getAzkar(),zikar.getTitle());

				}
			});
			holder.top_layout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					ActivityLaunchManager.launchAzkarDetail(_context,zikar.getAzkar(),zikar.getTitle());
				}
			});
			return row;
	}
	
	/**
	 * Caches the views of a new row. It reuses the shaykh_name and bayan_btn ids and casts
	 * top_layout to RelativeLayout, so the row layout must hold a RelativeLayout with that id.
	 */
	public  class AzkarHolder
	{
		TextView txtZikarName;
	
		RelativeLayout top_layout;
		TextView btnnext;
	}

}
