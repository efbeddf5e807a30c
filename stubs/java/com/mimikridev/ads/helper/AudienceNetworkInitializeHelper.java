package com.mimikridev.ads.helper;

import android.content.Context;
import com.facebook.ads.AudienceNetworkAds;

/**
 * Stand-in for the ad wrapper com.mimikridev.ads: the Audience Network start.
 */
public class AudienceNetworkInitializeHelper {
    public static void initializeAd(Context context, boolean debug) {
        AudienceNetworkAds.initialize(context);
    }
}
