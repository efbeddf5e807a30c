package com.mimikridev.ads.banner;

import android.view.View;
import android.widget.RelativeLayout;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;

/**
 * Stand-in for the ad wrapper com.mimikridev.ads: the Pangle banner listener.
 */
public class BannerAd$4 implements PAGBannerAdLoadListener {
    public final BannerAd bannerAd;
    public final RelativeLayout container;

    public BannerAd$4(BannerAd bannerAd, RelativeLayout container, int classId) {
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
