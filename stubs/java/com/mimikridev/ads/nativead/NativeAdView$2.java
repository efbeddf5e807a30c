package com.mimikridev.ads.nativead;

import android.view.View;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

/**
 * Stand-in for the ad wrapper com.mimikridev.ads: the Audience Network native load listener.
 */
public class NativeAdView$2 implements NativeAdListener {
    public final NativeAdView nativeAdView;

    public NativeAdView$2(NativeAdView nativeAdView, int classId) {
        this.nativeAdView = nativeAdView;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        nativeAdView.onNoFill("facebook");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        nativeAdView.fanNativeAdLayout.setVisibility(View.VISIBLE);
    }
}
