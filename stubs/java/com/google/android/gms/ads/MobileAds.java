package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads): the SDK start.
 */
public class MobileAds {
    public static void initialize(Context context) {
    }
}
