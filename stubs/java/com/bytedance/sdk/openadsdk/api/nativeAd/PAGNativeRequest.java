package com.bytedance.sdk.openadsdk.api.nativeAd;

/**
 * Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): native request.
 */
public class PAGNativeRequest {
}
