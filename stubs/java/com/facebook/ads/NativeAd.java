package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Meta Audience Network (com.facebook.ads): a native ad.
 */
public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
    }
}
