package com.sellerex.tawabeen.UI;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TabHost;

import com.sellerex.tawabeen.Adapter.ExpandableListBayanAdpater;
import com.sellerex.tawabeen.R;

/**
 * Shows the selected shaykh's bayan categories in an Urdu and an English tab. Its cache box makes
 * a tapped bayan be saved as well as played.
 */
public class BayanLanguage extends TabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_language_activity);
		TabHost tabHost = getTabHost();
		tabHost.addTab(tabHost.newTabSpec("urdu").setIndicator("Urdu")
				.setContent(new Intent(this, UrduBayan.class)));
		tabHost.addTab(tabHost.newTabSpec("english").setIndicator("English")
				.setContent(new Intent(this, EnglishBayan.class)));

		CheckBox chkCache = (CheckBox) findViewById(R.id.chkCache);
		chkCache.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				ExpandableListBayanAdpater.setCache(isChecked);
			}
		});
	}
}
