/*
 * Robolectric tests of the hint shop. With no billing service bound, the shop must show its
 * inventory error and finish. With StoreStandIn bound through the shadow application, the list
 * must show both packs plus an info row, and neither an unpaid purchase nor a paid one whose
 * signature fails may change the stored hint count.
 */
package com.talnedor.tlq;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.ListAdapter;

import com.android.vending.billing.StoreStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static com.talnedor.tlq.TestData.app;
import static com.talnedor.tlq.TestData.idleUntil;
import static com.talnedor.tlq.TestData.prefs;
import static com.talnedor.tlq.TestData.setHints;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

	/**
	 * Binds StoreStandIn to the component that the billing bind reaches, with a catalogue of two
	 * skus giving a title and a price for each; the store is returned so a test can switch it to
	 * paid.
	 */
	private static StoreStandIn bindStore() {
		Map<String, String[]> catalogue = new HashMap<String, String[]>();
		catalogue.put(Billing.SKU_15, new String[] { "15 hints", "0,99 €" });
		catalogue.put(Billing.SKU_30, new String[] { "30 hints", "1,79 €" });
		StoreStandIn store = new StoreStandIn(app(), catalogue);
		shadowOf(app()).setComponentNameAndServiceForBindService(
				new ComponentName("com.android.vending", "InAppBillingService"), store);
		return store;
	}

	private static Billing openShop() throws InterruptedException {
		final Billing shop = Robolectric.buildActivity(Billing.class).setup().get();
		// The shop fills its list only after the billing calls answer, so the test idles until
		// either the adapter is set or the activity is finishing.
		idleUntil(() -> shop.getListAdapter() != null || shop.isFinishing());
		return shop;
	}

	@Test
	public void withoutStoreTheShopShowsItsErrorAndCloses() throws InterruptedException {
		Billing shop = openShop();
		assertTrue(shop.isFinishing());
		assertEquals(app().getString(R.string.inventory_error), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void listsThePacksAndAnUnpaidPurchaseIsCanceled() throws InterruptedException {
		bindStore();
		setHints(2);
		Billing shop = openShop();
		ListAdapter list = shop.getListAdapter();
		// Three rows: the two packs, each formatted as its title followed by the price in
		// parentheses, then the info row.
		assertEquals(3, list.getCount());
		assertEquals("15 hints (0,99 €)", list.getItem(0));
		assertEquals("30 hints (1,79 €)", list.getItem(1));
		assertEquals(app().getString(R.string.info_get_more_hints), list.getItem(2));

		// Tapping the first pack with the store left unpaid is expected to give the canceled toast
		// and keep the count at 2.
		shadowOf(shop.getListView()).performItemClick(0);
		assertEquals(app().getString(R.string.purchase_canceled), ShadowToast.getTextOfLatestToast());
		assertEquals(2, prefs().getInt(Constantes.NBASTUCES, 0));
	}

	@Test
	public void aPaidPurchaseWhoseSignatureDoesNotVerifyAddsNoHint() throws InterruptedException {
		bindStore().setPaid(true);
		setHints(2);
		Billing shop = openShop();
		shadowOf(shop.getListView()).performItemClick(1);
		// Sending the recorded intent sender makes the store start its answer activity, whose
		// intent is then read back as the purchase result.
		shadowOf(shop).getLastIntentSenderRequest().send();
		Intent storeAnswer = shadowOf(app()).getNextStartedActivity();
		assertTrue(storeAnswer.getStringExtra("INAPP_PURCHASE_DATA").contains(Billing.SKU_30));
		// Request code 10001 is fed back by hand; the test expects the signature check to fail, so
		// the shop reports canceled and the count stays at 2.
		shop.onActivityResult(10001, Activity.RESULT_OK, storeAnswer);
		assertEquals(app().getString(R.string.purchase_canceled), ShadowToast.getTextOfLatestToast());
		assertEquals(2, prefs().getInt(Constantes.NBASTUCES, 0));
	}
}
