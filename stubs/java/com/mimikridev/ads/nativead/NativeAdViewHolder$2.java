package com.mimikridev.ads.nativead;

import android.view.View;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import android.content.Context;

/**
 * Stand-in for the ad wrapper com.mimikridev.ads: the Audience Network native load listener.
 */
public class NativeAdViewHolder$2 implements NativeAdListener {
    public final NativeAdViewHolder nativeAdViewHolder;

    public NativeAdViewHolder$2(NativeAdViewHolder nativeAdViewHolder, Context context, int classId) {
        this.nativeAdViewHolder = nativeAdViewHolder;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        nativeAdViewHolder.onNoFill("facebook");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        nativeAdViewHolder.fanNativeAdLayout.setVisibility(View.VISIBLE);
    }
}
