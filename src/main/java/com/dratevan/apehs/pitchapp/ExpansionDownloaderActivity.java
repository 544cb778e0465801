/*
 * Checks the app's Google Play licence and reports the answer on screen. The status text shows the
 * fetching message until the LicenseChecker calls back; the activity then closes on a licensed
 * answer, or shows the unlicensed or the failure message.
 */
package com.dratevan.apehs.pitchapp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.StrictPolicy;

/**
 * Started when the expansion file is missing. The file may only be fetched with Google Play's
 * licence, so the licence is checked first and its answer shown.
 */
public class ExpansionDownloaderActivity extends Activity {
	private static final String BASE64_PUBLIC_KEY = "YOUR_LICENSE_PUBLIC_KEY";
	private TextView statusText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apk_dounload_main);
		statusText = (TextView) findViewById(R.id.statusText);
		statusText.setText(R.string.state_fetching_url);
		// StrictPolicy allows access only on a licensed answer from the server, so a check that
		// cannot reach the server ends in dontAllow rather than allow.
		LicenseChecker checker = new LicenseChecker(this, new StrictPolicy(), BASE64_PUBLIC_KEY);
		checker.checkAccess(new LicenseCheckerCallback() {
			@Override
			public void allow(int reason) {
				// Closing returns to whatever started this activity; nothing else is done on
				// success.
				finish();
			}

			@Override
			public void dontAllow(int reason) {
				statusText.setText(R.string.state_failed_unlicensed);
			}

			@Override
			public void applicationError(int errorCode) {
				statusText.setText(R.string.state_failed);
			}
		});
	}
}
