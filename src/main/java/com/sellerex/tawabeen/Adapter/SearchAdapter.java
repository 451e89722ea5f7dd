/*
 * Shows search results as list rows in a layout chosen by the caller, with each row giving title,
 * language, duration and date. Tapping a row reads the cache setting from DataEngine at that
 * moment. It then plays the local copy if one is saved; otherwise it streams the URL, first
 * starting a cache download when caching is on. The download button only caches. clearData empties
 * the list passed to the constructor, and refreshing the view is left to the caller.
 */
package com.sellerex.tawabeen.Adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellerex.tawabeen.Data.FilteredBayan;
import com.sellerex.tawabeen.R;
import com.sellerex.tawabeen.Webservice.DataEngine;
import com.sellerex.tawabeen.Webservice.WebServiceApi;
import com.sellerex.tawabeen.utils.ActivityLaunchManager;

import java.io.File;
import java.util.ArrayList;

public class SearchAdapter extends ArrayAdapter<FilteredBayan> {
	private Context _context;
	private int _layoutResourceId;
	private ArrayList<FilteredBayan> _filteredBayan;
	/**
	 * Static and refreshed from DataEngine.getCache on every row tap rather than through a setter.
	 */
	private static boolean cacheFlagSearch = false;
	private String _url, title;

	public SearchAdapter(Context context, int layoutResourceId,
			ArrayList<FilteredBayan> objects) {
		super(context, layoutResourceId, objects);
		this._context = context;
		this._layoutResourceId = layoutResourceId;
		this._filteredBayan = objects;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		SearchHolder holder;
		if (row == null) {
			LayoutInflater inflater = ((Activity) _context).getLayoutInflater();
			// Passing the parent with attachToRoot false gives the row the parent's layout params
			// without adding it yet.
			row = inflater.inflate(_layoutResourceId, parent, false);
			holder = new SearchHolder();
			holder.tvBayan = (TextView) row.findViewById(R.id.bayan_title);
			holder.item = (LinearLayout) row.findViewById(R.id.top_layout);
			holder.tvLang = (TextView) row.findViewById(R.id.tvLang);
			holder.tvDuration = (TextView) row.findViewById(R.id.tvDuration);
			holder.tvDate = (TextView) row.findViewById(R.id.tvDate);
			holder.download = (Button) row.findViewById(R.id.btnDownload);
			row.setTag(holder);
		} else {
			holder = (SearchHolder) row.getTag();
		}

		// Reads the row's item by position from the list given to the constructor.
		final FilteredBayan bayan = _filteredBayan.get(position);
		holder.tvBayan.setText(bayan.getTitle());
		holder.tvLang.setText(bayan.getLanguage());
		holder.tvDuration.setText(bayan.getDuration());
		holder.tvDate.setText(bayan.getDate());
		holder.item.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Reading the setting at click time means a change in DataEngine applies without
				// rebuilding the adapter.
				cacheFlagSearch = DataEngine.getCache();
				_url = bayan.getUrl();
				title = bayan.getTitle();

				// The local copy is looked for at external storage/Tawwabeen/<title>.mp3, where
				// AsyncBayanCache saves it, keyed only by title.
				String FOLDER_PATH = Environment.getExternalStorageDirectory()
						.getAbsolutePath()
						+ File.separator
						+ "Tawwabeen"
						+ File.separator + title + ".mp3";
				File bayanFile = new File(FOLDER_PATH);
				// The local file takes priority over streaming, whatever the cache setting is.
				if (bayanFile.exists()) {

					ActivityLaunchManager.launchMediaPlayer((Activity) _context,
							FOLDER_PATH);
				} else if (cacheFlagSearch) {

					// The download starts and streaming from the URL begins together; playback
					// does not wait for the file.
					WebServiceApi.cacheBayan(_context, title, _url);
					ActivityLaunchManager.launchMediaPlayer((Activity) _context,
							_url);
				} else {

					ActivityLaunchManager.launchMediaPlayer((Activity) _context,
							_url);
				}
			}
		});

		// Saves the bayan without playing it.
		holder.download.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				_url = bayan.getUrl();
				title = bayan.getTitle();
				WebServiceApi.cacheBayan(_context, title, _url);

			}
		});

		return row;

	}

	public void clearData() {
		_filteredBayan.clear();
	}

	static class SearchHolder {
		TextView tvBayan, tvLang, tvDuration, tvDate;
		LinearLayout item;
		Button download;
	}

}
