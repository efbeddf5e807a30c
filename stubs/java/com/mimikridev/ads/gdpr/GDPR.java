package com.mimikridev.ads.gdpr;

import android.app.Activity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.FormError;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the ad wrapper com.mimikridev.ads: the consent state of AdMob.
 */
public class GDPR {
    public AtomicBoolean isMobileAdsInitializeCalled;
    public Activity activity;
    public GoogleMobileAdsConsentManager googleMobileAdsConsentManager;

    /** Once consent is gathered, the Mobile Ads SDK starts, at most once. */
    public void onConsentGathered(FormError error) {
        if (googleMobileAdsConsentManager.consentInformation.canRequestAds()
                && !isMobileAdsInitializeCalled.getAndSet(true)) {
            MobileAds.initialize(activity);
        }
    }
}
