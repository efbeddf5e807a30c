package com.mimikridev.ads.nativead;

import android.view.View;

/**
 * Stand-in for the ad wrapper com.mimikridev.ads: the AdMob native ad listener.
 */
public final class NativeAdView$$ExternalSyntheticLambda1 implements com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener {
    public final NativeAdView nativeAdView;

    public NativeAdView$$ExternalSyntheticLambda1(NativeAdView nativeAdView, int classId) {
        this.nativeAdView = nativeAdView;
    }

    @Override
    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd ad) {
        nativeAdView.admobNativeAd.setVisibility(View.VISIBLE);
    }
}
