/*
 * Stand-in for the ad SDK's request, which the registries here do not serve: it only holds the
 * testing flag.
 */
package com.google.ads;

public class AdRequest {
	private boolean mTesting;

	public void setTesting(boolean testing) {
		mTesting = testing;
	}
}
