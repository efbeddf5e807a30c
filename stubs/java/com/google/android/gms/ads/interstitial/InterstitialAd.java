package com.google.android.gms.ads.interstitial;

import android.app.Activity;

/**
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads): an interstitial ad; none is ever loaded.
 */
public class InterstitialAd {
    public void show(Activity activity) {
    }
}
