package com.sellerex.tawabeen.UI;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;

import com.sellerex.tawabeen.R;

/**
 * Shows the selected shaykh's article categories in an Urdu and an English tab. Articles are not
 * cached, so the layout's cache box is hidden.
 */
public class ArticleLanguage extends TabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_language_activity);
		findViewById(R.id.chkCache).setVisibility(View.GONE);
		TabHost tabHost = getTabHost();
		tabHost.addTab(tabHost.newTabSpec("urdu").setIndicator("Urdu")
				.setContent(new Intent(this, UrduArticle.class)));
		tabHost.addTab(tabHost.newTabSpec("english").setIndicator("English")
				.setContent(new Intent(this, EnglishArticle.class)));
	}
}
