package com.unity3d.mediation.banner;

import android.content.Context;
import android.widget.FrameLayout;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdSize;

/**
 * Stand-in for Unity LevelPlay (com.unity3d.mediation): the banner view.
 */
public class LevelPlayBannerAdView extends FrameLayout {
    private LevelPlayBannerAdViewListener listener;

    public LevelPlayBannerAdView(Context context, String adUnitId, Config config) {
        super(context);
    }

    public void setBannerListener(LevelPlayBannerAdViewListener listener) {
        this.listener = listener;
    }

    /** No banner is served: the load ends in the no-fill error. */
    public void loadAd() {
        // Fails at once on each call here, unlike LevelPlay, which fetches a banner and may call
        // onAdLoaded.
        listener.onAdLoadFailed(new LevelPlayAdError("No fill"));
    }

    public static class Config {
        public static class Builder {
            public Builder setAdSize(LevelPlayAdSize size) {
                return this;
            }

            public Builder setPlacementName(String placement) {
                return this;
            }

            public Config build() {
                return new Config();
            }
        }
    }
}
