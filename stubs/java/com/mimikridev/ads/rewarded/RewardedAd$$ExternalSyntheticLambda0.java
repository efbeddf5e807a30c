package com.mimikridev.ads.rewarded;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.mimikridev.ads.listener.OnRewardedAdCompleteListener;

/**
 * Stand-in for the ad wrapper com.mimikridev.ads: the AdMob reward listener.
 */
public final class RewardedAd$$ExternalSyntheticLambda0 implements OnUserEarnedRewardListener {
    public final OnRewardedAdCompleteListener onComplete;

    public RewardedAd$$ExternalSyntheticLambda0(OnRewardedAdCompleteListener onComplete, int classId) {
        this.onComplete = onComplete;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        onComplete.onRewardedAdComplete();
    }
}
