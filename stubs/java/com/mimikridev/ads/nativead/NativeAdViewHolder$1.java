package com.mimikridev.ads.nativead;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import android.content.Context;

/**
 * Stand-in for the ad wrapper com.mimikridev.ads: the AdMob native load listener.
 */
public class NativeAdViewHolder$1 extends AdListener {
    public final NativeAdViewHolder nativeAdViewHolder;

    public NativeAdViewHolder$1(NativeAdViewHolder nativeAdViewHolder, Context context, int classId) {
        this.nativeAdViewHolder = nativeAdViewHolder;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        nativeAdViewHolder.onNoFill("admob");
    }
}
