package com.mimikridev.ads.rewarded;

import android.app.Activity;
import android.util.Log;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.facebook.ads.RewardedVideoAd;
import com.mimikridev.ads.listener.OnRewardedAdCompleteListener;
import com.mimikridev.ads.listener.OnRewardedAdDismissedListener;
import com.mimikridev.ads.listener.OnRewardedAdErrorListener;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Stand-in for the ad wrapper com.mimikridev.ads: the rewarded ad; none is ever loaded.
 */
public class RewardedAd {
    public String adStatus = "";
    public String mainAds = "";
    public String backupAds = "";
    public String adMobRewardedId = "";
    public String ironSourceRewardedId = "";
    public String pangleRewardedId = "";
    public PAGRewardedAd pangleRewardedAd;
    public LevelPlayRewardedAd ironSourceRewardedAd;
    public com.google.android.gms.ads.rewarded.RewardedAd adMobRewardedAd;
    public RewardedVideoAd fanRewardedVideoAd;
    public final Activity activity;

    public RewardedAd(Activity activity) {
        this.activity = activity;
    }

    /** No network serves a rewarded ad here, so every ad stays unloaded. */
    public void loadRewardedAd(OnRewardedAdCompleteListener onComplete, OnRewardedAdDismissedListener onDismissed) {
        Log.d("AdNetwork", "[" + mainAds + "] rewarded: no fill");
    }

    /** The backup has nothing loaded either, which is an error for the caller. */
    public void showRewardedBackupAd(OnRewardedAdCompleteListener onComplete, OnRewardedAdErrorListener onError) {
        onError.onRewardedAdError();
    }

    /**
     * The AdMob reward listener.
     */
    public static final class AdMobRewardListener implements OnUserEarnedRewardListener {
        public final OnRewardedAdCompleteListener onComplete;

        public AdMobRewardListener(OnRewardedAdCompleteListener onComplete) {
            this.onComplete = onComplete;
        }

        @Override
        public void onUserEarnedReward(RewardItem reward) {
            onComplete.onRewardedAdComplete();
        }
    }
}
