package com.facebook.ads;

/**
 * Stand-in for Meta Audience Network (com.facebook.ads): a rewarded video ad; none is ever loaded.
 */
public class RewardedVideoAd implements Ad {
    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }
}
