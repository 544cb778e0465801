/*
 * Stand-in for Google Play licensing's LicenseCheckerCallback, which no package registry serves:
 * the answer of a licence check.
 */
package com.google.android.vending.licensing;

public interface LicenseCheckerCallback {
	void allow(int reason);

	void dontAllow(int reason);

	void applicationError(int errorCode);
}
