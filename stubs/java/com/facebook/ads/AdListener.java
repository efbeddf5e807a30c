package com.facebook.ads;

/**
 * Stand-in for Meta Audience Network (com.facebook.ads): the load listener.
 */
public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);
}
