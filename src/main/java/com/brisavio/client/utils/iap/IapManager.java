/*
 * Builds a billing client with this object as the purchase listener and starts its connection in
 * the constructor. Both setup callbacks are empty, so readiness is checked only when purchase is
 * called, which shows a toast instead of launching while the client is not ready. Results arrive
 * in onPurchasesUpdated, which sets the premium flag in SharedPref. release ends the connection,
 * and nothing here reconnects afterwards.
 */
package com.brisavio.client.utils.iap;

import android.app.Activity;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.brisavio.client.db.SharedPref;

import java.util.List;

/**
 * The in-app purchase that removes ads: a completed purchase makes the user premium.
 */
public class IapManager implements PurchasesUpdatedListener {

    public static final String PRODUCT_REMOVE_ADS = "remove_ads";

    private final Activity activity;
    private final SharedPref sharedPref;
    private final BillingClient billingClient;

    public IapManager(Activity activity) {
        this.activity = activity;
        this.sharedPref = new SharedPref(activity);
        billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * The flow and the "not available" toast use the activity passed here. The premium toast uses
     * the one given to the constructor.
     */
    public void purchase(Activity activity) {
        if (!billingClient.isReady()) {
            Toast.makeText(activity, "Billing is not available", Toast.LENGTH_SHORT).show();
            return;
        }
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductId(PRODUCT_REMOVE_ADS).build());
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // A cancelled or failed flow comes with a non-OK code and changes nothing; a null list is
        // ignored too.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            // Only a purchase in the PURCHASED state that includes the remove-ads product sets
            // premium; a pending one does not.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                    && purchase.getProducts().contains(PRODUCT_REMOVE_ADS)) {
                sharedPref.setPremiumUser(true);
                Toast.makeText(activity, "You are a premium user", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void release() {
        billingClient.endConnection();
    }
}
