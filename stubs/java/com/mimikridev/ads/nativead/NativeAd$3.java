package com.mimikridev.ads.nativead;

import android.view.View;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;

/**
 * Stand-in for the ad wrapper com.mimikridev.ads: the Pangle native load listener.
 */
public class NativeAd$3 implements PAGNativeAdLoadListener {
    public final NativeAd nativeAd;

    public NativeAd$3(NativeAd nativeAd, int classId) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdLoaded(PAGNativeAd ad) {
        nativeAd.pangleNativeAd.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(int code, String message) {
        nativeAd.onNoFill("pangle");
    }
}
