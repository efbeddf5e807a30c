package com.unity3d.mediation.rewarded;

import android.app.Activity;

/**
 * Stand-in for Unity LevelPlay (com.unity3d.mediation): a rewarded ad; none is ever loaded.
 */
public class LevelPlayRewardedAd {
    public boolean isAdReady() {
        return false;
    }

    public void showAd(Activity activity) {
    }
}
