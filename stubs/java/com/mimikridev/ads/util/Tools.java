package com.mimikridev.ads.util;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the ad wrapper com.mimikridev.ads: its helper that builds AdMob requests.
 */
public class Tools {
    public static AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }
}
