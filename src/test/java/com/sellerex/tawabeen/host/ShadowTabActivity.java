package com.sellerex.tawabeen.host;

import android.app.TabActivity;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Host part: replaces Robolectric's TabActivity shadow, whose TabHost is not the layout's, so that
 * the real TabActivity code runs.
 */
@Implements(TabActivity.class)
public class ShadowTabActivity extends ShadowActivity {
}
