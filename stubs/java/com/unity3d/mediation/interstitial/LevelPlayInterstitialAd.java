package com.unity3d.mediation.interstitial;

import android.app.Activity;

/**
 * Stand-in for Unity LevelPlay (com.unity3d.mediation): an interstitial ad; none is ever loaded.
 */
public class LevelPlayInterstitialAd {
    public boolean isAdReady() {
        return false;
    }

    public void showAd(Activity activity) {
    }
}
