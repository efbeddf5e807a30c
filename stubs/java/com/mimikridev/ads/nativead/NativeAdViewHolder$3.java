package com.mimikridev.ads.nativead;

import android.view.View;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import android.content.Context;

/**
 * Stand-in for the ad wrapper com.mimikridev.ads: the Pangle native load listener.
 */
public class NativeAdViewHolder$3 implements PAGNativeAdLoadListener {
    public final NativeAdViewHolder nativeAdViewHolder;

    public NativeAdViewHolder$3(NativeAdViewHolder nativeAdViewHolder, Context context, int classId) {
        this.nativeAdViewHolder = nativeAdViewHolder;
    }

    @Override
    public void onAdLoaded(PAGNativeAd ad) {
        nativeAdViewHolder.pangleNativeAd.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(int code, String message) {
        nativeAdViewHolder.onNoFill("pangle");
    }
}
