package com.mimikridev.ads.banner;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener;

/**
 * Stand-in for the ad wrapper com.mimikridev.ads: the LevelPlay banner listener.
 */
public class BannerAd$3 implements LevelPlayBannerAdViewListener {
    public final BannerAd bannerAd;
    public final FrameLayout ironSourceContainer;
    public final FrameLayout admobContainer;
    public final RelativeLayout pangleContainer;

    public BannerAd$3(BannerAd bannerAd, FrameLayout ironSourceContainer, FrameLayout admobContainer,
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
