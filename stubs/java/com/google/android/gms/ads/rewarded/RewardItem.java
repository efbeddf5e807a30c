package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads): a reward.
 */
public interface RewardItem {
}
