package com.bytedance.sdk.openadsdk.api.banner;

/**
 * Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): banner ad.
 */
public class PAGBannerAd {
    /** No banner is served: every load ends in the no-fill error. */
    public static void loadAd(String placementId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        listener.onError(20001, "No fill");
    }
}
