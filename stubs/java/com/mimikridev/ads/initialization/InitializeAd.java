package com.mimikridev.ads.initialization;

import android.app.Activity;
import android.util.Log;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayInitListener;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

/**
 * Stand-in for the ad wrapper com.mimikridev.ads: the ad networks' start settings.
 */
public class InitializeAd {
    public String adStatus;
    public String adNetwork;
    public String backupAdNetwork;
    public String ironSourceAppKey;
    public String pangleAppId;
    public boolean debug;
    public Activity activity;

    /**
     * The LevelPlay start listener, for the primary and the backup network alike.
     */
    public static class IronSourceInitListener implements LevelPlayInitListener {
        public final InitializeAd initializeAd;

        public IronSourceInitListener(InitializeAd initializeAd) {
            this.initializeAd = initializeAd;
        }

        @Override
        public void onInitFailed(LevelPlayAdError error) {
            Log.d("AdNetwork", "[IronSource] init failed: " + error.getErrorMessage());
        }

        @Override
        public void onInitSuccess() {
            Log.d("AdNetwork", "[IronSource] init success");
        }
    }

    /**
     * The Pangle start listener, for the primary and the backup network alike.
     */
    public static class PangleInitCallback implements PAGSdk.PAGInitCallback {
        public final InitializeAd initializeAd;

        public PangleInitCallback(InitializeAd initializeAd) {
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
}
