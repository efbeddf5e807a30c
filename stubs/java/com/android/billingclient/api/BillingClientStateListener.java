package com.android.billingclient.api;

/**
 * Stand-in for Google Play Billing (com.android.billingclient.api): the connection listener.
 */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);

    void onBillingServiceDisconnected();
}
