package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;

/**
 * Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): rewarded ad; none is ever loaded.
 */
public class PAGRewardedAd {
    public void show(Activity activity) {
    }
}
