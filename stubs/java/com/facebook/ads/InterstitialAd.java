package com.facebook.ads;

/**
 * Stand-in for Meta Audience Network (com.facebook.ads): an interstitial ad; none is ever loaded.
 */
public class InterstitialAd implements Ad {
    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }
}
