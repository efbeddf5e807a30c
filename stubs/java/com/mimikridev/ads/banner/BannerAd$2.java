package com.mimikridev.ads.banner;

import android.view.View;
import android.widget.RelativeLayout;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Stand-in for the ad wrapper com.mimikridev.ads: the Audience Network banner listener.
 */
public class BannerAd$2 implements AdListener {
    public final BannerAd bannerAd;
    public final RelativeLayout container;

    public BannerAd$2(BannerAd bannerAd, RelativeLayout container) {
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
