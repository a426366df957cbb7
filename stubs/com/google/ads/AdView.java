/*
 * Stand-in for the ad SDK's banner view, which the registries here do not serve. It inflates from
 * a layout and keeps the request it is handed; it shows no ad and reaches no ad service.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	private AdRequest mRequest;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		mRequest = request;
	}
}
