package com.sellerex.tawabeen.UI;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sellerex.tawabeen.R;

/**
 * Base for screens with the custom action bar. Subclasses set their layout in initComponents,
 * which runs inside onCreate.
 */
public abstract class BaseActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		getActionBar().setDisplayShowHomeEnabled(false);
		getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getActionBar().setCustomView(R.layout.custom_actionbar);
		super.onCreate(savedInstanceState);

		/*
		 * Child class must give their layout respective layout in
		 * implementation of this method and initialise other components
		 */
		initComponents();

		// These lookups come after initComponents because the views exist only once the subclass
		// layout is set. That layout must contain tvUpdate and tvBack.
		TextView tvUpdate = (TextView) findViewById(R.id.tvUpdate);
		TextView tvBack = (TextView) findViewById(R.id.tvBack);
		// setBackground exists only from API 16, so older versions use setBackgroundDrawable.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
			tvBack.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.update_bg));
		else
			tvBack.setBackground(getResources().getDrawable(
					R.drawable.update_bg));
		tvBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				BaseActivity.this.finish();

			}
		});
		/**
		 * No update option on these screens, so the update button is made
		 * invisible
		 */
		tvUpdate.setVisibility(View.INVISIBLE);
	}

	protected abstract void initComponents();

}
