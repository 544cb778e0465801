/*
 * Stand-in for Google Play licensing's StrictPolicy, which no package registry serves: a policy
 * that allows nothing that the licence server does not allow.
 */
package com.google.android.vending.licensing;

/**
 * Empty here; Play's StrictPolicy allows access only after a LICENSED server response.
 */
public class StrictPolicy implements Policy {
}
