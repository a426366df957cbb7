/*
 * Parses one product's JSON: productId is required and throws if it is missing, while title and
 * price fall back to empty strings through optString.
 */
package com.talnedor.tlq.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One product as the store describes it (JSON from getSkuDetails).
 */
public class SkuDetails {
	private final String mSku;
	private final String mTitle;
	private final String mPrice;

	SkuDetails(String json) throws JSONException {
		JSONObject o = new JSONObject(json);
		mSku = o.getString("productId");
		mTitle = o.optString("title");
		mPrice = o.optString("price");
	}

	String getSku() {
		return mSku;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getPrice() {
		return mPrice;
	}
}
