package com.mimikridev.ads.initialization;

import android.util.Log;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayInitListener;

/**
 * Stand-in for the ad wrapper com.mimikridev.ads: the backup network's start listener.
 */
public class InitializeAd$3 implements LevelPlayInitListener {
    public final InitializeAd initializeAd;

    public InitializeAd$3(InitializeAd initializeAd) {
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
