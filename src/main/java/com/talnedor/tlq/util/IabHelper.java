/*
 * Wraps the store's in-app billing service. startSetup binds the service and reports through a
 * listener whether version 3 in-app billing is supported, and only a successful result marks setup
 * as done. queryInventoryAsync and consumeAsync run the blocking service calls on a new thread and
 * post their listener back to the main looper. launchPurchaseFlow starts the store's buy screen
 * and remembers the request code and listener, which handleActivityResult needs to match the
 * returned result, verify its signature and parse the purchase. dispose unbinds and clears all of
 * that state, so setup has to run again before further calls.
 */
package com.talnedor.tlq.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

/**
 * Talks to the store's in-app billing service (version 3): setup, products details, purchase
 * flow with the check of the store's signature, and consumption.
 */
public class IabHelper {
	/**
	 * Response codes of the service; IabResult counts only 0 as success.
	 */
	static final int BILLING_RESPONSE_RESULT_OK = 0;
	static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
	static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
	static final int BILLING_RESPONSE_RESULT_ERROR = 6;
	private static final int API_VERSION = 3;
	private static final String ITEM_TYPE_INAPP = "inapp";
	private static final String TAG = "IabHelper";

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	private final Context mContext;
	private final String mSignatureBase64;
	/**
	 * Handler on the main looper; background threads post listener callbacks through it so they
	 * run on the UI thread.
	 */
	private final Handler mMainHandler = new Handler(Looper.getMainLooper());
	private boolean mDebugLog = false;
	/**
	 * Set only by a successful setup; queryInventoryAsync refuses to run without it.
	 */
	private boolean mSetupDone = false;
	private IInAppBillingService mService;
	private ServiceConnection mServiceConn;
	/**
	 * Request code and listener of the purchase in progress; handleActivityResult matches the code
	 * and clears the listener, so each result is delivered once.
	 */
	private int mRequestCode;
	private OnIabPurchaseFinishedListener mPurchaseListener;

	public IabHelper(Context ctx, String base64PublicKey) {
		// The application context is kept so the helper does not hold an activity; bindService and
		// unbindService both go through this same context.
		mContext = ctx.getApplicationContext();
		mSignatureBase64 = base64PublicKey;
	}

	public void enableDebugLogging(boolean enable) {
		mDebugLog = enable;
	}

	public void startSetup(final OnIabSetupFinishedListener listener) {
		logDebug("Starting in-app billing setup.");
		mServiceConn = new ServiceConnection() {
			@Override
			public void onServiceDisconnected(ComponentName name) {
				// After a disconnect, later calls see a null service: queryInventoryAsync reports
				// unavailable, and the other calls end in their catch blocks.
				mService = null;
			}

			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				mService = IInAppBillingService.Stub.asInterface(service);
				IabResult result;
				// asInterface gives null for a null binder; that case reports unavailable instead
				// of setup success.
				if (mService == null) {
					result = new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable");
				} else {
					try {
						// isBillingSupported returns a response code, and only 0 counts as
						// success, so a code of 3 leaves mSetupDone false.
						result = new IabResult(mService.isBillingSupported(API_VERSION, mContext.getPackageName(), ITEM_TYPE_INAPP), "Billing support");
					} catch (Exception e) {
						result = new IabResult(BILLING_RESPONSE_RESULT_ERROR, "Billing support check failed: " + e);
					}
				}
				mSetupDone = result.isSuccess();
				logDebug("Setup finished: " + result);
				// The platform delivers the connection callback on the main thread, so the
				// listener runs there.
				listener.onIabSetupFinished(result);
			}
		};
		Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		// Setting the package limits the bind to the store's own service.
		serviceIntent.setPackage("com.android.vending");
		boolean bound;
		try {
			bound = mContext.bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE);
		} catch (SecurityException e) {
			// A bind refused by the system counts as not bound.
			bound = false;
		}
		if (!bound) {
			// With no bind there is nothing to unbind, so the field is cleared for dispose; the
			// listener hears at once, synchronously, instead of from onServiceConnected.
			mServiceConn = null;
			listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable"));
		}
	}

	public void dispose() {
		logDebug("Disposing.");
		// Unbinds only when startSetup did bind; a second dispose finds the connection already
		// null and skips it.
		if (mServiceConn != null) mContext.unbindService(mServiceConn);
		mServiceConn = null;
		mService = null;
		mSetupDone = false;
		mPurchaseListener = null;
	}

	public void queryInventoryAsync(final boolean querySkuDetails, final List<String> moreSkus,
			final QueryInventoryFinishedListener listener) {
		// Read once, so the worker thread keeps using the service as it was at the call even if
		// dispose clears the field.
		final IInAppBillingService service = mService;
		if (!mSetupDone || service == null) {
			// The failure is reported synchronously on the caller's thread with a null inventory.
			listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Setup did not succeed"), null);
			return;
		}
		new Thread(new Runnable() {
			public void run() {
				final Inventory inventory = new Inventory();
				IabResult result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refreshed");
				// With querySkuDetails false the inventory stays empty and the result is still OK.
				if (querySkuDetails) {
					try {
						Bundle skus = new Bundle();
						// The bundle needs an ArrayList, so moreSkus is copied into one; a null
						// list throws here and becomes the error result.
						skus.putStringArrayList("ITEM_ID_LIST", new ArrayList<String>(moreSkus));
						Bundle details = service.getSkuDetails(API_VERSION, mContext.getPackageName(), ITEM_TYPE_INAPP, skus);
						// A missing RESPONSE_CODE counts as an error.
						int response = details.getInt("RESPONSE_CODE", BILLING_RESPONSE_RESULT_ERROR);
						if (response != BILLING_RESPONSE_RESULT_OK) {
							result = new IabResult(response, "Error getting products details");
						} else {
							// Each JSON entry becomes a SkuDetails keyed by its productId; a
							// malformed entry makes the whole query report an error, though the
							// entries added before it stay in the inventory.
							for (String json : details.getStringArrayList("DETAILS_LIST")) {
								inventory.addSkuDetails(new SkuDetails(json));
							}
						}
					} catch (Exception e) {
						result = new IabResult(BILLING_RESPONSE_RESULT_ERROR, "Error getting products details: " + e);
					}
				}
				// Copied into a final variable so the posted runnable can capture it.
				final IabResult finalResult = result;
				logDebug("Inventory: " + result);
				mMainHandler.post(new Runnable() {
					public void run() {
						// Runs on the main thread, because of mMainHandler.
						listener.onQueryInventoryFinished(finalResult, inventory);
					}
				});
			}
		}).start();
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener, String extraData) {
		IabResult failure;
		try {
			// mService is read directly; before setup it is null and the call ends in the catch
			// below.
			Bundle buyIntentBundle = mService.getBuyIntent(API_VERSION, mContext.getPackageName(), sku, ITEM_TYPE_INAPP, extraData);
			int response = buyIntentBundle.getInt("RESPONSE_CODE", BILLING_RESPONSE_RESULT_ERROR);
			if (response == BILLING_RESPONSE_RESULT_OK) {
				PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
				// Stored before the buy screen starts, so handleActivityResult can match the
				// result that comes back.
				mRequestCode = requestCode;
				mPurchaseListener = listener;
				// The result returns to the activity's onActivityResult, which has to pass it on
				// to handleActivityResult.
				act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
				return;
			}
			failure = new IabResult(response, "Unable to buy item");
		} catch (Exception e) {
			failure = new IabResult(BILLING_RESPONSE_RESULT_ERROR, "Failed to launch the purchase flow: " + e);
		}
		logDebug("Purchase of " + sku + ": " + failure);
		// A failure calls the listener synchronously with a null purchase, and mPurchaseListener
		// is not set.
		listener.onIabPurchaseFinished(failure, null);
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Returns false for results that belong to other requests, leaving them to the activity; a
		// second result with the same code also returns false, because the listener is cleared
		// below.
		if (requestCode != mRequestCode || mPurchaseListener == null) return false;
		OnIabPurchaseFinishedListener listener = mPurchaseListener;
		mPurchaseListener = null;

		IabResult result;
		Purchase purchase = null;
		// With no data the response is an error; with data but no RESPONSE_CODE extra it counts as
		// OK, so resultCode decides.
		int response = data == null ? BILLING_RESPONSE_RESULT_ERROR : data.getIntExtra("RESPONSE_CODE", BILLING_RESPONSE_RESULT_OK);
		if (resultCode == Activity.RESULT_OK && response == BILLING_RESPONSE_RESULT_OK) {
			String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
			String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
			// Purchase data whose signature does not check against the key gives an error and no
			// Purchase, even when the store reported OK.
			if (!verifyPurchase(mSignatureBase64, purchaseData, signature)) {
				result = new IabResult(BILLING_RESPONSE_RESULT_ERROR, "Signature verification failed");
			} else {
				try {
					purchase = new Purchase(purchaseData);
					result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Purchase successful");
				} catch (Exception e) {
					result = new IabResult(BILLING_RESPONSE_RESULT_ERROR, "Bad purchase data: " + e);
				}
			}
		} else if (resultCode == Activity.RESULT_CANCELED) {
			result = new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "User canceled");
		} else {
			// Example: resultCode OK with response 6 ends here with 6; any other result code with
			// response 0 is turned into 6, so it never reads as success.
			result = new IabResult(response == BILLING_RESPONSE_RESULT_OK ? BILLING_RESPONSE_RESULT_ERROR : response, "Purchase failed");
		}
		logDebug("Purchase finished: " + result);
		listener.onIabPurchaseFinished(result, purchase);
		return true;
	}

	public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
		// Captured as in queryInventoryAsync, but with no setup check, so a null service fails
		// inside the thread and becomes an error result.
		final IInAppBillingService service = mService;
		new Thread(new Runnable() {
			public void run() {
				IabResult result;
				try {
					int response = service.consumePurchase(API_VERSION, mContext.getPackageName(), purchase.getToken());
					result = new IabResult(response, "Consume " + purchase.getSku());
				} catch (Exception e) {
					result = new IabResult(BILLING_RESPONSE_RESULT_ERROR, "Error consuming " + purchase.getSku() + ": " + e);
				}
				final IabResult finalResult = result;
				logDebug(result.toString());
				mMainHandler.post(new Runnable() {
					public void run() {
						listener.onConsumeFinished(purchase, finalResult);
					}
				});
			}
		}).start();
	}

	/**
	 * The store signs the purchase data with the app's private key (SHA1withRSA); this checks it
	 * against the public key (X.509, Base64). A key or signature that does not decode fails.
	 */
	static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) {
		try {
			// Both Base64 inputs are decoded with the DEFAULT flag; null data or a null signature
			// throws and returns false.
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
			Signature sig = Signature.getInstance("SHA1withRSA");
			sig.initVerify(key);
			sig.update(signedData.getBytes("UTF-8"));
			return sig.verify(Base64.decode(signature, Base64.DEFAULT));
		} catch (Exception e) {
			return false;
		}
	}

	private void logDebug(String msg) {
		// Messages are logged only after enableDebugLogging(true).
		if (mDebugLog) Log.d(TAG, msg);
	}
}
