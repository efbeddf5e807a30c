package com.mimikridev.ads.nativead;

import android.view.View;
import android.content.Context;

/**
 * Stand-in for the ad wrapper com.mimikridev.ads: the AdMob native ad listener.
 */
public final class NativeAdViewHolder$$ExternalSyntheticLambda1 implements com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener {
    public final NativeAdViewHolder nativeAdViewHolder;

    public NativeAdViewHolder$$ExternalSyntheticLambda1(NativeAdViewHolder nativeAdViewHolder, Context context, int classId) {
        this.nativeAdViewHolder = nativeAdViewHolder;
    }

    @Override
    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd ad) {
        nativeAdViewHolder.admobNativeAd.setVisibility(View.VISIBLE);
    }
}
