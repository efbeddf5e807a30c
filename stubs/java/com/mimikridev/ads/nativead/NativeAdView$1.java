package com.mimikridev.ads.nativead;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the ad wrapper com.mimikridev.ads: the AdMob native load listener.
 */
public class NativeAdView$1 extends AdListener {
    public final NativeAdView nativeAdView;

    public NativeAdView$1(NativeAdView nativeAdView, int classId) {
        this.nativeAdView = nativeAdView;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        nativeAdView.onNoFill("admob");
    }
}
