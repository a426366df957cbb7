package com.talnedor.tlq.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The products details the store gave, by sku.
 */
public class Inventory {
	private final Map<String, SkuDetails> mSkuMap = new HashMap<String, SkuDetails>();

	public SkuDetails getSkuDetails(String sku) {
		return mSkuMap.get(sku);
	}

	void addSkuDetails(SkuDetails details) {
		mSkuMap.put(details.getSku(), details);
	}
}
