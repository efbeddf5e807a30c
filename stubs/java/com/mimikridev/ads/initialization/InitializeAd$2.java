package com.mimikridev.ads.initialization;

import android.util.Log;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

/**
 * Stand-in for the ad wrapper com.mimikridev.ads: the primary network's start listener.
 */
public class InitializeAd$2 implements PAGSdk.PAGInitCallback {
    public final InitializeAd initializeAd;

    public InitializeAd$2(InitializeAd initializeAd) {
        this.initializeAd = initializeAd;
    }

    @Override
    public void success() {
        Log.d("AdNetwork", "[Pangle] init success");
    }

    @Override
    public void fail(int code, String message) {
        Log.d("AdNetwork", "[Pangle] init failed: " + message);
    }
}
