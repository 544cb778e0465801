/*
 * Opens the shared VideoActivity on one fixed clip by writing the clip's full path under external
 * storage into the launching intent's VIDEOPATH extra, which happens before super.onCreate so the
 * extra is already there when the base class sets itself up.
 */
package com.dratevan.apehs.pitchapp;

import android.os.Bundle;
import android.os.Environment;

/**
 * Plays the Xpress painting clip from PitchBook/NewServices on shared storage.
 */
public class XpressVideoActivity extends VideoActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getIntent().putExtra("VIDEOPATH", Environment.getExternalStorageDirectory() + "/PitchBook/NewServices/xpress.mp4");
		super.onCreate(savedInstanceState);
	}
}
