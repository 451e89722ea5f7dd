/*
 * Binds each Bayaan to a row showing its title, duration and date, plus the language string given
 * to the constructor, which is the same for every row. The play button and the row pick a source:
 * a file already at external storage/Tawwabeen/<title>.mp3 is played from disk. Otherwise the URL
 * is played, and WebServiceApi.cacheBayan is called first when the class-wide cache flag is on.
 * The download button calls cacheBayan unconditionally. Because the flag is static, setCache
 * changes behaviour for every BayanAdapter instance.
 */
package com.sellerex.tawabeen.Adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellerex.tawabeen.Data.Bayaan;
import com.sellerex.tawabeen.R;
import com.sellerex.tawabeen.Webservice.WebServiceApi;
import com.sellerex.tawabeen.utils.ActivityLaunchManager;

import java.io.File;
import java.util.ArrayList;

public class BayanAdapter extends ArrayAdapter<Bayaan>{

	private int _layoutResourceId;
	private Context _context;
	private ArrayList<Bayaan> _bayaan;
	/**
	 * Each click handler sets this from the clicked item before use, so it holds the URL of the
	 * last bayan clicked.
	 */
	private String _url;
	/**
	 * Written in getView and again in each handler, and the handlers reread bayan.getTitle(), so
	 * the value left by the latest getView does not decide which file is looked up.
	 */
	private String title;
	/**
	 * Static, so one setting is shared by all instances for the life of the process; it stays
	 * false until setCache(true).
	 */
	private static boolean cacheFlag=false;
	private String lang;
	public BayanAdapter(final Context context,int resource,ArrayList<Bayaan> bayan,String language) {
		super(context,resource,bayan);
		this._context=context;
		this._layoutResourceId=resource;
		this._bayaan=bayan;
		this.lang=language;
	}
	
	@Override
	public View getView(final int position ,View converView,ViewGroup parent)
	{
		View row=converView;
		BayanHolder holder=null;
		if(row==null)
		{
			// The context must be an Activity for this cast and for the casts in the click
			// handlers.
			LayoutInflater inflater=((Activity)_context).getLayoutInflater();
			row=inflater.inflate(_layoutResourceId, parent,false);
			
			holder=new BayanHolder();
			holder.bayanTitle=(TextView)row.findViewById(R.id.bayan_title);
			holder.bayanDate=(TextView)row.findViewById(R.id.bayan_date);
			holder.bayanDuration=(TextView)row.findViewById(R.id.bayan_duration);
			holder.btnplay=(ImageButton)row.findViewById(R.id.btnPlay);
			holder.top_layout=(LinearLayout)row.findViewById(R.id.top_layout);
			holder.btndownload=(Button)row.findViewById(R.id.btnDownload);
			holder.bayanLanguage=(TextView)row.findViewById(R.id.tvLang);
			
			row.setTag(holder);
		}
		else
		{
			holder=(BayanHolder)row.getTag();
		}
		
		// Final so the three listeners capture this item. They are reattached on every call
		// because the row may be recycled from another position.
		final Bayaan bayan=_bayaan.get(position);
		title=bayan.getTitle();
						
		holder.bayanTitle.setText(title);
		holder.bayanDuration.setText(bayan.getDuration());
		holder.bayanDate.setText(bayan.getDate());
		// Every row shows the language passed to the constructor, not a value taken from the
		// Bayaan.
		holder.bayanLanguage.setText(lang);
		
		
		holder.btnplay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
						
				_url=bayan.getUrl();
				title=bayan.getTitle();
				
				// The local path is external storage/Tawwabeen/<title>.mp3, where AsyncBayanCache
				// saves, with the title used as-is. For example, a title of "Tafsir 1" gives
				// .../Tawwabeen/Tafsir 1.mp3, and a bayan counts as local only if a file with
				// exactly that name exists.
				String FOLDER_PATH=Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator+"Tawwabeen"+File.separator+title+".mp3";
		        File bayanFile=new File(FOLDER_PATH);
		        
		        // A local copy is used even when caching is on, so an already saved file is not
		        // fetched again.
		        if(bayanFile.exists())
		        {
		        	ActivityLaunchManager.launchMediaPlayer((Activity)_context, FOLDER_PATH);
		        }
		        else if(cacheFlag)
		        {
		        	// cacheBayan is called before the player launches, and playback here still
		        	// uses the URL, not the file being saved.
		        	WebServiceApi.cacheBayan(_context, title, _url);
		        	ActivityLaunchManager.launchMediaPlayer((Activity)_context, _url);
		        }
		        else
		        {
		       ActivityLaunchManager.launchMediaPlayer((Activity)_context, _url);
		        }
		
			}
		});
		
		holder.top_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
								
				_url=bayan.getUrl();
				title=bayan.getTitle();
				
				// Same path rule and three-way choice as the play button, so tapping anywhere on
				// the row acts like pressing play.
				String FOLDER_PATH=Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator+"Tawwabeen"+File.separator+title+".mp3";
		        File bayanFile=new File(FOLDER_PATH);
		        
		        if(bayanFile.exists())
		        {
		        	ActivityLaunchManager.launchMediaPlayer((Activity)_context, FOLDER_PATH);
		        }
				else if(cacheFlag)
		        {
		        	WebServiceApi.cacheBayan(_context, title, _url);
		        	ActivityLaunchManager.launchMediaPlayer((Activity)_context, _url);
		        }
		        else
		        {
		       ActivityLaunchManager.launchMediaPlayer((Activity)_context, _url);
		        }
				
			}
		});
		
		holder.btndownload.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				_url=bayan.getUrl();
				title=bayan.getTitle();
				
				// Runs whether or not the file already exists and regardless of the cache flag.
				WebServiceApi.cacheBayan(_context, title, _url);				
			}
		});
	
		return row;
	}
	
	static class BayanHolder
	{
		TextView bayanTitle;
		TextView bayanDate;
		TextView bayanDuration;
		TextView bayanLanguage;
		ImageButton btnplay;
		Button btndownload;
		LinearLayout top_layout;
	}


	/**
	 * Affects every adapter instance at once, including rows already on screen, because the
	 * handlers read the flag when clicked.
	 */
	public static void setCache(boolean flag)
	{
		cacheFlag=flag;
	}
	
	public static boolean getCache()
	{
		return cacheFlag;
	}
}
