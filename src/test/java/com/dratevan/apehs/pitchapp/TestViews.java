package com.dratevan.apehs.pitchapp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/** Finds views that the app builds in code and gives no id. */
public class TestViews {

	public static Button findButtonWithText(View root, String text) {
		if (root instanceof Button && text.contentEquals(((Button) root).getText())) {
			return (Button) root;
		}
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				Button found = findButtonWithText(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
