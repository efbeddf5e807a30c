package com.mimikridev.ads.nativead;

import android.view.View;

/**
 * Stand-in for the ad wrapper com.mimikridev.ads: the AdMob native ad listener.
 */
public final class NativeAd$$ExternalSyntheticLambda1 implements com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener {
    public final NativeAd nativeAd;

    public NativeAd$$ExternalSyntheticLambda1(NativeAd nativeAd, int classId) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd ad) {
        nativeAd.admobNativeAd.setVisibility(View.VISIBLE);
    }
}
