package com.sellerex.tawabeen.host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

/** Host part: replaces Robolectric's TabSpec shadow so that the real TabSpec code runs. */
@Implements(TabHost.TabSpec.class)
public class ShadowTabSpec {
}
