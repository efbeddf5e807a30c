package com.mimikridev.ads.nativead;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.material.card.MaterialCardView;
import com.mimikridev.ads.util.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;

/**
 * Stand-in for the ad wrapper com.mimikridev.ads: the native ad inside a given view.
 */
public class NativeAdView {
    public String adStatus = "";
    public String adNetwork = "";
    public String backupAdNetwork = "";
    public String adMobNativeId = "";
    public String fanNativeId = "";
    public String pangleNativeId = "";
    public String nativeAdStyle = "";
    public int cornerRadius;
    public int strokeWidth;
    public int strokeColor;
    public int nativeBackgroundLight;
    public MaterialCardView nativeAdViewContainer;
    public TemplateView admobNativeAd;
    public MediaView mediaView;
    public LinearLayout admobNativeBackground;
    public NativeAdLayout fanNativeAdLayout;
    public View startappNativeAd;
    public FrameLayout applovinNativeAd;
    public FrameLayout pangleNativeAd;
    public com.facebook.ads.NativeAd fanNativeAd;
    public View view;
    public final Activity activity;

    public NativeAdView(Activity activity) {
        this.activity = activity;
    }

    /** Nothing was served: the ad card stays hidden. */
    public void onNoFill(String network) {
        if (nativeAdViewContainer != null) {
            nativeAdViewContainer.setVisibility(View.GONE);
        }
        Log.d("AdNetwork", "[" + network + "] native: no fill");
    }

    /**
     * The StartApp native button.
     */
    public static final class StartAppClickListener implements View.OnClickListener {
        public final NativeAdView nativeAdView;

        public StartAppClickListener(NativeAdView nativeAdView) {
            this.nativeAdView = nativeAdView;
        }

        /** The StartApp call-to-action: no StartApp ad is ever shown, so there is nothing to open. */
        @Override
        public void onClick(View view) {
            Log.d("AdNetwork", "[startapp] native ad clicked");
        }
    }

    /**
     * The AdMob native ad listener.
     */
    public static final class AdMobNativeAdLoadedListener implements com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener {
        public final NativeAdView nativeAdView;

        public AdMobNativeAdLoadedListener(NativeAdView nativeAdView) {
            this.nativeAdView = nativeAdView;
        }

        @Override
        public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd ad) {
            nativeAdView.admobNativeAd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The AdMob native load listener.
     */
    public static class AdMobAdListener extends AdListener {
        public final NativeAdView nativeAdView;

        public AdMobAdListener(NativeAdView nativeAdView) {
            this.nativeAdView = nativeAdView;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            nativeAdView.onNoFill("admob");
        }
    }

    /**
     * The Audience Network native load listener.
     */
    public static class FanNativeAdListener implements NativeAdListener {
        public final NativeAdView nativeAdView;

        public FanNativeAdListener(NativeAdView nativeAdView) {
            this.nativeAdView = nativeAdView;
        }

        @Override
        public void onError(Ad ad, AdError error) {
            nativeAdView.onNoFill("facebook");
        }

        @Override
        public void onAdLoaded(Ad ad) {
            nativeAdView.fanNativeAdLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The Pangle native load listener.
     */
    public static class PangleNativeAdLoadListener implements PAGNativeAdLoadListener {
        public final NativeAdView nativeAdView;

        public PangleNativeAdLoadListener(NativeAdView nativeAdView) {
            this.nativeAdView = nativeAdView;
        }

        @Override
        public void onAdLoaded(PAGNativeAd ad) {
            nativeAdView.pangleNativeAd.setVisibility(View.VISIBLE);
        }

        @Override
        public void onError(int code, String message) {
            nativeAdView.onNoFill("pangle");
        }
    }
}
