package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads): a rewarded ad; none is ever loaded.
 */
public class RewardedAd {
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
    }
}
