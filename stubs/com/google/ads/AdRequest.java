package com.google.ads;

/**
 * Stand-in for the ad SDK's request, which the registries here do not serve: it only holds the
 * testing flag.
 */
public class AdRequest {
	private boolean mTesting;

	public void setTesting(boolean testing) {
		mTesting = testing;
	}
}
