package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;

/**
 * Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): interstitial ad; none is ever loaded.
 */
public class PAGInterstitialAd {
    public void show(Activity activity) {
    }
}
