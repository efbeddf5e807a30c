package com.mimikridev.ads.nativead;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the ad wrapper com.mimikridev.ads: the AdMob native load listener.
 */
public class NativeAd$1 extends AdListener {
    public final NativeAd nativeAd;

    public NativeAd$1(NativeAd nativeAd, int classId) {
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        nativeAd.onNoFill("admob");
    }
}
