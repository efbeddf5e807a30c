package com.mimikridev.ads.listener;

/**
 * Stand-in for the ad wrapper com.mimikridev.ads: a listener of its ads.
 */
public interface OnShowAdCompleteListener {
    void onShowAdComplete();
}
