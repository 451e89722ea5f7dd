/*
 * Applies the Al_Mushaf.ttf asset font to a TextView. Each call reloads the font from the
 * AssetManager and overwrites the shared static fontsStyle.
 */
package com.sellerex.tawabeen.utils;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.widget.TextView;

public class CustomFont {
	// ===========================================================
	// Fields
	// ===========================================================

	public static Typeface fontsStyle;

	// ===========================================================
	// Methods
	// ===========================================================
	public static void TypeFace(TextView tv, AssetManager asm) {
		fontsStyle = Typeface.createFromAsset(asm, "Al_Mushaf.ttf");
		tv.setTypeface(fontsStyle);
	}
}
