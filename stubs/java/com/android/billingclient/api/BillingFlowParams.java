/*
 * Holds only a product id, set through the builder and read package-wide.
 */
package com.android.billingclient.api;

/**
 * Stand-in for Google Play Billing (com.android.billingclient.api): what a purchase buys.
 */
public class BillingFlowParams {
    final String productId;

    private BillingFlowParams(String productId) {
        this.productId = productId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String productId;

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(productId);
        }
    }
}
