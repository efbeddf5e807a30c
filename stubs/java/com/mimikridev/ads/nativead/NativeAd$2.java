package com.mimikridev.ads.nativead;

import android.view.View;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

/**
 * Stand-in for the ad wrapper com.mimikridev.ads: the Audience Network native load listener.
 */
public class NativeAd$2 implements NativeAdListener {
    public final NativeAd nativeAd;

    public NativeAd$2(NativeAd nativeAd, int classId) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        nativeAd.onNoFill("facebook");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        nativeAd.fanNativeAdLayout.setVisibility(View.VISIBLE);
    }
}
