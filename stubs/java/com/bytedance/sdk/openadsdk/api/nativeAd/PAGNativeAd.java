package com.bytedance.sdk.openadsdk.api.nativeAd;

/**
 * Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): native ad.
 */
public class PAGNativeAd {
    /** No native ad is served: every load ends in the no-fill error. */
    public static void loadAd(String placementId, PAGNativeRequest request, PAGNativeAdLoadListener listener) {
        listener.onError(20001, "No fill");
    }
}
