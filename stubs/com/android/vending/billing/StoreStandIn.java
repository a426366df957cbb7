/*
 * Stand-in for the store's in-app billing service, which is a host service and is not rebuilt.
 * It answers like the store from a catalogue its creator hands it (sku -> {title, price}). It
 * answers unpaid (user cancelled) unless a test's own call sets it paid; it holds no signing key,
 * so the purchases it hands out carry an empty signature. Only tests bind it.
 */
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class StoreStandIn extends IInAppBillingService.Stub {
	private static final int RESULT_OK = 0;
	private static final int RESULT_USER_CANCELED = 1;
	private static final int RESULT_ITEM_NOT_OWNED = 8;

	private final Context mContext;
	private final Map<String, String[]> mCatalogue;
	private final Set<String> mSoldTokens = new HashSet<String>();
	private boolean mPaid = false;

	public StoreStandIn(Context context, Map<String, String[]> catalogue) {
		mContext = context;
		mCatalogue = catalogue;
	}

	/** Only a test's own call sets this. */
	public void setPaid(boolean paid) {
		mPaid = paid;
	}

	public int isBillingSupported(int apiVersion, String packageName, String type) {
		return RESULT_OK;
	}

	public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
		ArrayList<String> details = new ArrayList<String>();
		for (String sku : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
			String[] item = mCatalogue.get(sku);
			if (item != null) {
				details.add(json("productId", sku, "type", type, "title", item[0], "price", item[1]));
			}
		}
		Bundle answer = new Bundle();
		answer.putInt("RESPONSE_CODE", RESULT_OK);
		answer.putStringArrayList("DETAILS_LIST", details);
		return answer;
	}

	public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
		Bundle answer = new Bundle();
		if (!mPaid || !mCatalogue.containsKey(sku)) {
			answer.putInt("RESPONSE_CODE", RESULT_USER_CANCELED);
			return answer;
		}
		String token = UUID.randomUUID().toString();
		mSoldTokens.add(token);
		// What the store's purchase screen hands back to the app
		Intent result = new Intent();
		result.putExtra("RESPONSE_CODE", RESULT_OK);
		result.putExtra("INAPP_PURCHASE_DATA", json("packageName", packageName, "productId", sku,
				"purchaseToken", token, "developerPayload", developerPayload));
		result.putExtra("INAPP_DATA_SIGNATURE", "");
		answer.putInt("RESPONSE_CODE", RESULT_OK);
		answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(mContext, 0, result, PendingIntent.FLAG_IMMUTABLE));
		return answer;
	}

	public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
		return mSoldTokens.remove(purchaseToken) ? RESULT_OK : RESULT_ITEM_NOT_OWNED;
	}

	private static String json(String... keysAndValues) {
		JSONObject o = new JSONObject();
		try {
			for (int i = 0; i < keysAndValues.length; i += 2) o.put(keysAndValues[i], keysAndValues[i + 1]);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		return o.toString();
	}
}
