package com.google.android.ump;

/**
 * Stand-in for Google's User Messaging Platform (com.google.android.ump): the consent request.
 */
public class ConsentRequestParameters {
    public static class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
