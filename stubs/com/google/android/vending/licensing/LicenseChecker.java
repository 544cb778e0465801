/*
 * Stand-in for Google Play licensing's LicenseChecker, which no package registry serves. It
 * stands in for the licence server, which can't be had here, so every check is refused: the
 * callback's dontAllow runs on the main thread, as the real answer would arrive.
 */
package com.google.android.vending.licensing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LicenseChecker {
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	public LicenseChecker(Context context, Policy policy, String encodedPublicKey) {
	}

	public void checkAccess(final LicenseCheckerCallback callback) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				// Always refuses; Play's checker asks the licence server, which may allow.
				callback.dontAllow(Policy.NOT_LICENSED);
			}
		});
	}
}
