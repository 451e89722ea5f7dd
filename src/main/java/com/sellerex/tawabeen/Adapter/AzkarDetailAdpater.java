/*
 * Lists the entries of one zikr, rendering each AzkarDetail's getAzkar() text as HTML, with rows
 * recycled through a holder in the view tag. The title given to the constructor is kept only to be
 * forwarded. Tapping a row or its button calls ActivityLaunchManager.launchAzkarActivity with the
 * whole list, that title and the clicked position, so the next screen receives every entry plus
 * the index of the tapped one.
 */
package com.sellerex.tawabeen.Adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellerex.tawabeen.Data.AzkarDetail;
import com.sellerex.tawabeen.R;
import com.sellerex.tawabeen.utils.ActivityLaunchManager;
import com.sellerex.tawabeen.utils.CustomFont;

import java.util.ArrayList;

public class AzkarDetailAdpater extends ArrayAdapter<AzkarDetail>
{


	
	public AzkarDetailAdpater(Context context, int resource,ArrayList<AzkarDetail> objects,String zikarTitle) {
		super(context, resource,objects);
		this._context=context;
		this._layoutResourceId=resource;
		this._azkar=objects;
		this._zikarTitle=zikarTitle;
	}
	
	/**
	 * The constructor overwrites this default, because field initialisers run before the
	 * constructor body even though they are written below it.
	 */
	private String _zikarTitle="";
	private Context _context;
	private int _layoutResourceId;
	private ArrayList<AzkarDetail> _azkar;
	
	
	
	public class AzkarHolder
	{
		TextView txtZikarName;
	
		RelativeLayout top_layout;
		TextView btnnext;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent){
		
		View row=convertView;
		AzkarDetailAdpater.AzkarHolder holder=null;
			if(row==null)
			{
				LayoutInflater inflater=((Activity)_context).getLayoutInflater();
				row=inflater.inflate(_layoutResourceId, parent,false);
				
				holder=new AzkarHolder();
				holder.txtZikarName=(TextView)row.findViewById(R.id.shaykh_name);
				// Size and font are set only when a row is inflated, which is enough because a
				// recycled row keeps them.
				holder.txtZikarName.setTextSize(18);
				CustomFont.TypeFace(holder.txtZikarName, _context.getAssets());
				holder.top_layout=(RelativeLayout)row.findViewById(R.id.top_layout);
				holder.btnnext=(TextView)row.findViewById(R.id.bayan_btn);
				row.setTag(holder);
			}
			else
			{
				 holder=(AzkarHolder)row.getTag();
			}
			
			AzkarDetail zikar=_azkar.get(position);
			// Html.fromHtml turns markup in the text into styled spans, so tags in the data show
			// as formatting rather than literal text.
			holder.txtZikarName.setText(Html.fromHtml(zikar.getAzkar()));
	
			holder.btnnext.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
			
					// The position is captured again on each bind, so a reused row passes the
					// index it currently shows.
					ActivityLaunchManager.launchAzkarActivity(_context, _azkar, _zikarTitle, position);


				}
			});
			holder.top_layout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
		
					ActivityLaunchManager.launchAzkarActivity(_context, _azkar, _zikarTitle, position);
					
				}
			});
		return row;
	}
	

}
