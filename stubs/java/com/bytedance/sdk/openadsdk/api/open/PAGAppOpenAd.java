package com.bytedance.sdk.openadsdk.api.open;

/**
 * Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): app-open ad; none is ever loaded.
 */
public class PAGAppOpenAd {
}
