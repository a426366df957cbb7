/*
 * Parses the store's purchase JSON once in the constructor; a missing productId or purchaseToken
 * throws JSONException, so every Purchase holds both.
 */
package com.talnedor.tlq.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase as the store returns it (INAPP_PURCHASE_DATA).
 */
public class Purchase {
	private final String mSku;
	private final String mToken;

	Purchase(String json) throws JSONException {
		JSONObject o = new JSONObject(json);
		mSku = o.getString("productId");
		mToken = o.getString("purchaseToken");
	}

	public String getSku() {
		return mSku;
	}

	String getToken() {
		return mToken;
	}
}
