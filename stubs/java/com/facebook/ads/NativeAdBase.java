package com.facebook.ads;

/**
 * Stand-in for Meta Audience Network (com.facebook.ads): the native ad base.
 */
public abstract class NativeAdBase implements Ad {

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    /** No native ad is served: the load ends in the no-fill error. */
    public void loadAd(NativeLoadAdConfig config) {
        config.listener.onError(this, AdError.NO_FILL);
    }

    public static class NativeLoadAdConfig {
        NativeAdListener listener;
    }

    public static class NativeAdLoadConfigBuilder {
        private final NativeLoadAdConfig config = new NativeLoadAdConfig();

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            config.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return config;
        }
    }
}
