package com.sellerex.tawabeen.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Host part: replaces Robolectric's TabHost shadow, which keeps tabs to itself, so that the real
 * TabHost code runs. The inherited constructor shadow skips TabHost's own constructor; this one
 * runs it too.
 */
@Implements(TabHost.class)
public class ShadowTabHost extends ShadowViewGroup {
	@RealObject
	private TabHost realTabHost;

	@Implementation
	protected void __constructor__(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super.__constructor__(context, attrs, defStyleAttr, defStyleRes);
		reflector(TabHostReflector.class, realTabHost).__constructor__(context, attrs,
				defStyleAttr, defStyleRes);
	}

	@ForType(TabHost.class)
	interface TabHostReflector {
		@Direct
		void __constructor__(Context context, AttributeSet attrs, int defStyleAttr,
				int defStyleRes);
	}
}
