package com.google.android.gms.ads.nativead;

/**
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads): a native ad.
 */
public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
