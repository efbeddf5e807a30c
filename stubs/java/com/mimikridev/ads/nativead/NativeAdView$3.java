package com.mimikridev.ads.nativead;

import android.view.View;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;

/**
 * Stand-in for the ad wrapper com.mimikridev.ads: the Pangle native load listener.
 */
public class NativeAdView$3 implements PAGNativeAdLoadListener {
    public final NativeAdView nativeAdView;

    public NativeAdView$3(NativeAdView nativeAdView, int classId) {
        this.nativeAdView = nativeAdView;
    }

    @Override
    public void onAdLoaded(PAGNativeAd ad) {
        nativeAdView.pangleNativeAd.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(int code, String message) {
        nativeAdView.onNoFill("pangle");
    }
}
