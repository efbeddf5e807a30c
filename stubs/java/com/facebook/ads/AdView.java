package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for Meta Audience Network (com.facebook.ads): the banner view.
 */
public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    /** No banner is served: the load ends in the no-fill error. */
    public void loadAd(AdViewLoadConfig config) {
        config.listener.onError(this, AdError.NO_FILL);
    }

    public static class AdViewLoadConfig {
        AdListener listener;
    }

    public static class AdViewLoadConfigBuilder {
        private final AdViewLoadConfig config = new AdViewLoadConfig();

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            config.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return config;
        }
    }
}
