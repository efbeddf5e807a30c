package com.unity3d.mediation.banner;

import com.unity3d.mediation.LevelPlayAdError;

/**
 * Stand-in for Unity LevelPlay (com.unity3d.mediation): the banner listener.
 */
public interface LevelPlayBannerAdViewListener {
    void onAdLoaded();

    void onAdLoadFailed(LevelPlayAdError error);
}
