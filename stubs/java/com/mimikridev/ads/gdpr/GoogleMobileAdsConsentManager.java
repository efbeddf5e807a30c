package com.mimikridev.ads.gdpr;

import android.app.Activity;
import android.content.Context;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Stand-in for the ad wrapper com.mimikridev.ads: the consent manager.
 */
public class GoogleMobileAdsConsentManager {
    public static GoogleMobileAdsConsentManager instance;

    public final ConsentInformation consentInformation;

    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(FormError error);
    }

    public GoogleMobileAdsConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /** No consent form is required here, so gathering is complete at once. */
    public void loadAndShowConsentFormIfRequired(Activity activity, OnConsentGatheringCompleteListener listener) {
        listener.consentGatheringComplete(null);
    }
}
