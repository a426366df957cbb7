/*
 * Sells two consumable hint packs through the in-app billing helper and adds the bought hints to a
 * count kept in shared preferences. onCreate starts helper setup; its callback fills the SKU list
 * and queries the inventory, and the query callback shows one row per pack plus a closing row. A
 * row click starts the purchase flow, whose result comes back through onActivityResult to the
 * purchase listener. That listener consumes the purchase, and the consume listener credits the
 * hints. additionalSkuList is shared state: its order fixes which row buys which pack.
 */
package com.talnedor.tlq;

import android.app.Activity;
import android.app.ListActivity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.android.vending.billing.IInAppBillingService;
import com.talnedor.tlq.util.IabHelper;
import com.talnedor.tlq.util.IabResult;
import com.talnedor.tlq.util.Inventory;
import com.talnedor.tlq.util.Purchase;

import java.util.ArrayList;

public class Billing extends ListActivity {

	public final static String SKU_15 = "tlq_15_hints";
	public final static String SKU_30 = "tlq_30_hints";

	/**
	 * Filled only in the setup callback, so it is empty until setup finishes; list row positions
	 * index into it.
	 */
	ArrayList<String> additionalSkuList = new ArrayList<String>();

	IInAppBillingService mService;
	IabHelper mHelper;
	
	ServiceConnection mServiceConn = new ServiceConnection() {
		
		@Override
		public void onServiceDisconnected(ComponentName name) {
			mService = null;
		}
		
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			mService = IInAppBillingService.Stub.asInterface(service);								
		}
	};	
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Toast.makeText(Billing.this, R.string.inventory_request, Toast.LENGTH_SHORT).show();		

        String base64EncodedPublicKey = "BASE64_ENCODED_PUBLIC_KEY_PLACEHOLDER";
        
        // Every later step (query, purchase, consume, activity result) goes through this helper.
        mHelper = new IabHelper(Billing.this, base64EncodedPublicKey);
		mHelper.enableDebugLogging(BuildConfig.DEBUG);
 		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
 			public void onIabSetupFinished(IabResult result) {
				// SI FAILURE -> message d'erreur 
				if (!result.isSuccess()) {
					Toast.makeText(Billing.this, R.string.purchase_error, Toast.LENGTH_SHORT).show();
				}
	
				// Adding SKU_15 first makes it row 0 and SKU_30 row 1 in the list built from the
				// query.
				additionalSkuList.add(SKU_15);
				additionalSkuList.add(SKU_30);
	
				// Passing true asks for SKU details, which the query listener needs for each title
				// and price.
				mHelper.queryInventoryAsync(true, additionalSkuList, mQueryFinishedListener);
	
			}
		});
	}

	@Override
	public void onDestroy() {
		if (mHelper != null) mHelper.dispose();
		mHelper = null;
		super.onDestroy();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The helper returns true when it claims the result for its purchase flow and passes it to
		// the purchase listener; any other result gets the default handling.
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	private final IabHelper.QueryInventoryFinishedListener mQueryFinishedListener 
		= new IabHelper.QueryInventoryFinishedListener() {
		      
			public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
		        // A failed query closes the screen, because no rows could be built.
		        if (result.isFailure()) {
		            // handle error
		        	Toast.makeText(Billing.this, R.string.inventory_error, Toast.LENGTH_SHORT).show();
		        	finish();
		            return;
		        }      
		        
		        ArrayList<String> skuAffiche = new ArrayList<String>();
		        // Rows follow the SKU list order, so row index equals SKU index. With title "15
		        // hints" and price "€0.99", the row reads "15 hints (€0.99)".
		        for (String nextSku : additionalSkuList) {
		        	// titre et prix
		        	String titre = inventory.getSkuDetails(nextSku).getTitle();
		        	String prix = inventory.getSkuDetails(nextSku).getPrice();		        	
		        	skuAffiche.add(titre+" ("+prix+")");
		        }
		        
		        // With two SKUs, this extra row sits at position 2, past every pack.
		        skuAffiche.add(getString(R.string.info_get_more_hints));
		        
		        setListAdapter(new ArrayAdapter<String>(Billing.this,android.R.layout.simple_list_item_1, skuAffiche));
		    }
		};
		
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		// Position 2 with two SKUs gives 2 >= 2, so clicking the last row closes the activity
		// instead of buying.
		if (position >= additionalSkuList.size()) {
			finish();
		}
		else {
			String sku = additionalSkuList.get(position);
			// Request code 10001 identifies the flow when its result returns in onActivityResult;
			// the SKU is also passed as the payload.
			mHelper.launchPurchaseFlow(this, sku, 10001, mPurchaseFinishedListener, sku);
		}
	}
	
	private final IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener
		= new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {

          if (result.isFailure()) {
              // Handle error
        	  Toast.makeText(Billing.this, R.string.purchase_canceled, Toast.LENGTH_SHORT).show();
              return;
          }      
          else if (purchase.getSku().equals(SKU_15)) {
        	  mHelper.consumeAsync(purchase, mConsumeFinishedListener);
		  }
          else if (purchase.getSku().equals(SKU_30)) {
        	  mHelper.consumeAsync(purchase, mConsumeFinishedListener);
		  }
          
		}
	};		

    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener =
            new IabHelper.OnConsumeFinishedListener() {
        public void onConsumeFinished(Purchase purchase, IabResult result) {

            if (result.isSuccess()) {

			    SharedPreferences prefs = getApplication().getSharedPreferences(Constantes.PREFERENCES_FILE, Activity.MODE_PRIVATE);
 			    SharedPreferences.Editor editor = prefs.edit();
						    
    	        if (purchase.getSku().equals(SKU_15)) {
    	        	Toast.makeText(Billing.this, R.string.purchase_win_15, Toast.LENGTH_SHORT).show();	         	        	
    				// The stored count defaults to 0 when absent, so a count of 5 becomes 20 after
    				// a 15-hint pack; commit writes before returning.
    				editor.putInt(Constantes.NBASTUCES, prefs.getInt(Constantes.NBASTUCES, 0)+Constantes.PURCHASE_15_HINTS);
				    editor.commit();					    	        	
    	        }
    	        
    	        else if (purchase.getSku().equals(SKU_30)) {
    	        	Toast.makeText(Billing.this, R.string.purchase_win_30, Toast.LENGTH_SHORT).show();	         	        	
    				editor.putInt(Constantes.NBASTUCES, prefs.getInt(Constantes.NBASTUCES, 0)+Constantes.PURCHASE_30_HINTS);
				    editor.commit();				    		    				    			
    	        }
            
            }

            else {
                // When consumption fails, no hints are added, and a longer message is shown.
                Toast.makeText(Billing.this, R.string.purchase_error_mail, Toast.LENGTH_LONG).show();            	
            }
     
        }
    };	
}
