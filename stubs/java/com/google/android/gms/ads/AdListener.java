package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads): the load listener.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
