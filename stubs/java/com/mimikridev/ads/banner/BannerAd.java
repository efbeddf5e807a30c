/*
 * Each network's banner path ends in onNoFill, which hides the given container when it is not null
 * and logs the network under the AdNetwork tag; a listener shows its container only on a
 * successful load, which the Audience Network and Pangle stubs never report.
 */
package com.mimikridev.ads.banner;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import com.facebook.ads.AdView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;

/**
 * Stand-in for the ad wrapper com.mimikridev.ads: the banner ad.
 */
public class BannerAd {
    public String adStatus = "";
    public String adNetwork = "";
    public String backupAdNetwork = "";
    public String adMobBannerId = "";
    public String fanBannerId = "";
    public String ironSourceBannerId = "";
    public String pangleBannerId = "";
    public AdView fanAdView;
    public final Activity activity;

    public BannerAd(Activity activity) {
        this.activity = activity;
    }

    /** Nothing was served: the container stays hidden. */
    public void onNoFill(View container, String network) {
        if (container != null) {
            container.setVisibility(View.GONE);
        }
        Log.d("AdNetwork", "[" + network + "] banner: no fill");
    }

    /**
     * The AdMob banner load.
     */
    public static final class AdMobBannerLoad implements Runnable {
        public final BannerAd bannerAd;
        public final FrameLayout container;

        public AdMobBannerLoad(BannerAd bannerAd, FrameLayout container) {
            this.bannerAd = bannerAd;
            this.container = container;
        }

        /** AdMob serves no banner here. */
        @Override
        public void run() {
            // Reports no fill at once without making any request, so the container given to the
            // constructor is hidden.
            bannerAd.onNoFill(container, "admob");
        }
    }

    /**
     * The Audience Network banner listener.
     */
    public static class FanBannerListener implements AdListener {
        public final BannerAd bannerAd;
        public final RelativeLayout container;

        public FanBannerListener(BannerAd bannerAd, RelativeLayout container) {
            this.bannerAd = bannerAd;
            this.container = container;
        }

        @Override
        public void onError(Ad ad, AdError error) {
            bannerAd.onNoFill(container, "facebook");
        }

        @Override
        public void onAdLoaded(Ad ad) {
            container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The LevelPlay banner listener.
     */
    public static class IronSourceBannerListener implements LevelPlayBannerAdViewListener {
        public final BannerAd bannerAd;
        public final FrameLayout ironSourceContainer;
        public final FrameLayout admobContainer;
        public final RelativeLayout pangleContainer;

        public IronSourceBannerListener(BannerAd bannerAd, FrameLayout ironSourceContainer, FrameLayout admobContainer,
                RelativeLayout pangleContainer) {
            this.bannerAd = bannerAd;
            this.ironSourceContainer = ironSourceContainer;
            this.admobContainer = admobContainer;
            this.pangleContainer = pangleContainer;
        }

        @Override
        public void onAdLoaded() {
            ironSourceContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAdLoadFailed(LevelPlayAdError error) {
            bannerAd.onNoFill(ironSourceContainer, "ironsource");
        }
    }

    /**
     * The Pangle banner listener.
     */
    public static class PangleBannerListener implements PAGBannerAdLoadListener {
        public final BannerAd bannerAd;
        public final RelativeLayout container;

        public PangleBannerListener(BannerAd bannerAd, RelativeLayout container) {
            this.bannerAd = bannerAd;
            this.container = container;
        }

        @Override
        public void onAdLoaded(PAGBannerAd ad) {
            container.setVisibility(View.VISIBLE);
        }

        @Override
        public void onError(int code, String message) {
            bannerAd.onNoFill(container, "pangle");
        }
    }
}
