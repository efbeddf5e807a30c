package com.mimikridev.ads.banner;

import android.widget.FrameLayout;

/**
 * Stand-in for the ad wrapper com.mimikridev.ads: the AdMob banner load.
 */
public final class BannerAd$$ExternalSyntheticLambda0 implements Runnable {
    public final BannerAd bannerAd;
    public final FrameLayout container;

    public BannerAd$$ExternalSyntheticLambda0(BannerAd bannerAd, FrameLayout container, int classId) {
        this.bannerAd = bannerAd;
        this.container = container;
    }

    /** AdMob serves no banner here. */
    @Override
    public void run() {
        bannerAd.onNoFill(container, "admob");
    }
}
