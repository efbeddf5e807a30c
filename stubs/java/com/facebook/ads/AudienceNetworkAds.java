package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Meta Audience Network (com.facebook.ads): the SDK start.
 */
public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
