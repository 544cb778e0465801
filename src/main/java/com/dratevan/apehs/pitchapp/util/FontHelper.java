/*
 * Loads a Typeface from the app's assets and sets it on one TextView, returning it so the caller
 * can reuse it on other views without loading it again.
 */
package com.dratevan.apehs.pitchapp.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Sets a font shipped under assets/ on a text view.
 */
public class FontHelper {

	public static Typeface applyFont(Context context, TextView textView, String assetPath) {
		Typeface typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
		textView.setTypeface(typeface);
		return typeface;
	}
}
