package com.bytedance.sdk.openadsdk.api.init;

/**
 * Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): the SDK settings and the GDPR consent it keeps.
 */
public class PAGConfig {
    private static int gdprConsent = -1;

    public static void setGDPRConsent(int consent) {
        gdprConsent = consent;
    }

    public static int getGDPRConsent() {
        return gdprConsent;
    }

    public static class Builder {
        private final PAGConfig config = new PAGConfig();

        /**
         * Ignored here, as are the two flags below; Pangle's builder keeps them.
         */
        public Builder appId(String appId) {
            return this;
        }

        public Builder debugLog(boolean debugLog) {
            return this;
        }

        public Builder supportMultiProcess(boolean multiProcess) {
            return this;
        }

        public PAGConfig build() {
            return config;
        }
    }
}
