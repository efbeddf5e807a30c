package com.bytedance.sdk.openadsdk.api.banner;

/**
 * Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): banner request.
 */
public class PAGBannerRequest {
    public PAGBannerRequest(PAGBannerSize size) {
    }
}
