/*
 * Stand-in for Google Play licensing's Policy, which no package registry serves: it names the
 * reason that the licence check gives when it refuses.
 */
package com.google.android.vending.licensing;

/**
 * Play's Policy also declares allowAccess and processServerResponse; this stub declares none.
 */
public interface Policy {
	/** The licence server answered that this install is not licensed. */
	int NOT_LICENSED = 0x0231;
}
