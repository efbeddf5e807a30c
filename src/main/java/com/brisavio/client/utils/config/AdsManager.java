/*
 * Reads ad settings from SharedPrefConfig, copies them into helper objects from the ads library,
 * and then starts the SDK of whichever network the ad type string names: "pangle", "ironsource",
 * "admob" or "facebook". The helpers are built once in the constructor and reused. Each load
 * method refreshes its helper's fields from preferences, and the matching show or destroy method
 * reads whatever the last load wrote, so a load must run before its show for the current settings
 * to apply. An ad status of "1" enables ads. Most public methods return without doing anything
 * when SharedPref reports a premium user. Interstitial pacing uses a counter that is saved to
 * preferences after every call, so it carries over between instances.
 */
package com.brisavio.client.utils.config;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.brisavio.client.db.SharedPref;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.RewardedVideoAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.ump.ConsentRequestParameters;
import com.mimikridev.ads.R;
import com.mimikridev.ads.appopen.AppOpenAd;
import com.mimikridev.ads.banner.BannerAd;
import com.mimikridev.ads.gdpr.GDPR;
import com.mimikridev.ads.gdpr.GoogleMobileAdsConsentManager;
import com.mimikridev.ads.helper.AudienceNetworkInitializeHelper;
import com.mimikridev.ads.initialization.InitializeAd;
import com.mimikridev.ads.interstitial.InterstitialAd;
import com.mimikridev.ads.listener.OnRewardedAdCompleteListener;
import com.mimikridev.ads.listener.OnRewardedAdDismissedListener;
import com.mimikridev.ads.listener.OnRewardedAdErrorListener;
import com.mimikridev.ads.listener.OnShowAdCompleteListener;
import com.mimikridev.ads.nativead.NativeAd;
import com.mimikridev.ads.nativead.NativeAdView;
import com.mimikridev.ads.nativead.NativeAdViewHolder;
import com.mimikridev.ads.rewarded.RewardedAd;
import com.mimikridev.ads.util.TemplateView;
import com.mimikridev.ads.util.Tools;
import com.unity3d.mediation.LevelPlay;
import com.unity3d.mediation.LevelPlayAdSize;
import com.unity3d.mediation.LevelPlayInitRequest;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One manager is bound to one Activity. Views are looked up by id in that activity, or in a view
 * passed in, so the layouts used must contain the ad container ids referenced below.
 */
public class AdsManager {

    private static final String TAG = "AdsManager";
    Activity activity;
    /**
     * Only used for the isPremiumUser() check that guards most methods.
     */
    SharedPref sharedPref;
    /**
     * Source of every ad setting: status, primary and backup network names, unit ids, interstitial
     * interval and the saved pacing counter.
     */
    SharedPrefConfig pref;
    /**
     * Pacing counter for showInterstitialAd. The initializer value is replaced in the constructor
     * by the saved pref value, so counting continues from where an earlier instance stopped.
     */
    private int counter = 1;

    /**
     * SDK initialization settings, filled in by initializeAd() and passed to the networks' init
     * callbacks.
     */
    InitializeAd adNetwork;
    AppOpenAd appOpenAd;
    BannerAd bannerAd;
    InterstitialAd interstitialAd;
    RewardedAd rewardedAd;
    NativeAd nativeAd;
    NativeAdView nativeAdView;
    /**
     * Consent state shared between updateGdprConsentStatus() and the consent callbacks it
     * registers.
     */
    GDPR gdpr;

    /**
     * Fields on the InitializeAd and AppOpenAd helpers start as empty strings rather than null. A
     * method such as destroyAppOpenAd() run before any load therefore sees a status that does not
     * equal "1" and skips network work instead of failing on a null field.
     */
    public AdsManager(Activity activity) {
        this.activity = activity;
        this.sharedPref = new SharedPref(activity);
        this.pref = new SharedPrefConfig(activity);

        InitializeAd initializeAd = new InitializeAd();
        initializeAd.adStatus = "";
        initializeAd.adNetwork = "";
        initializeAd.backupAdNetwork = "";
        initializeAd.ironSourceAppKey = "";
        initializeAd.pangleAppId = "";
        // Starts as true and is set to false by initializeAd() before any SDK is initialized, so
        // the value passed to the Audience Network helper there is always false.
        initializeAd.debug = true;
        initializeAd.activity = activity;
        this.adNetwork = initializeAd;

        GDPR gdpr = new GDPR();
        // Guards MobileAds.initialize in updateGdprConsentStatus() through getAndSet, so the
        // initialize call runs at most once for this GDPR object.
        gdpr.isMobileAdsInitializeCalled = new AtomicBoolean(false);
        gdpr.activity = activity;
        this.gdpr = gdpr;

        AppOpenAd openAd = new AppOpenAd();
        openAd.appOpenAd = null;
        openAd.pangleAppOpenAd = null;
        openAd.adStatus = "";
        openAd.adNetwork = "";
        openAd.backupAdNetwork = "";
        openAd.adMobAppOpenId = "";
        openAd.pangleAppOpenId = "";
        openAd.withListener = false;
        openAd.activity = activity;
        this.appOpenAd = openAd;

        // These helpers take the activity in their constructors; their network fields stay unset
        // until the matching load method runs.
        this.bannerAd = new BannerAd(activity);
        this.interstitialAd = new InterstitialAd(activity);
        this.rewardedAd = new RewardedAd(activity);
        this.nativeAd = new NativeAd(activity);
        this.nativeAdView = new NativeAdView(activity);
        // Restores the saved pacing counter so interstitial spacing spans screens that each create
        // their own AdsManager.
        this.counter = pref.getAd_counter();
    }

    /**
     * Handles consent only for the primary network. For "pangle" it sets the consent flag
     * directly. For "admob" it runs the consent-information update and the consent form if one is
     * required, then may start the Mobile Ads SDK. Any other network name does nothing.
     */
    public void updateGdprConsentStatus() {
        if (!sharedPref.isPremiumUser()) {
            String adType = pref.getAd_type();
            Activity gdprActivity = gdpr.activity;
            if (adType.equals("pangle")) {
                // The consent value 1 is passed unconditionally; no consent form is shown on this
                // path.
                PAGConfig.setGDPRConsent(1);
                PAGConfig.getGDPRConsent();
            } else if (adType.equals("admob")) {
                // A lazily created static singleton. Once it exists, later calls and other
                // AdsManager instances reuse it, including the activity it was first built with.
                if (GoogleMobileAdsConsentManager.instance == null) {
                    GoogleMobileAdsConsentManager.instance = new GoogleMobileAdsConsentManager(gdprActivity);
                }
                GoogleMobileAdsConsentManager consentManager = GoogleMobileAdsConsentManager.instance;
                gdpr.googleMobileAdsConsentManager = consentManager;
                // The same completion listener serves both outcomes: after the form flow on
                // success, and directly with the error on failure.
                GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener onConsentGathered =
                        gdpr::onConsentGathered;
                ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                        .setTagForUnderAgeOfConsent(false)
                        .build();
                // The request is asynchronous. On success the form is loaded and shown only if
                // consent is still required; the failure callback goes straight to the completion
                // listener.
                consentManager.consentInformation.requestConsentInfoUpdate(gdprActivity, params,
                        () -> consentManager.loadAndShowConsentFormIfRequired(gdprActivity, onConsentGathered),
                        onConsentGathered::consentGatheringComplete);
                // Runs right after the request is issued, not inside its callbacks, so
                // canRequestAds() reflects the consent state already stored on the device.
                // getAndSet(true) returns the previous value: the first qualifying call sees false
                // and initializes, and every later call sees true and skips.
                if (gdpr.googleMobileAdsConsentManager.consentInformation.canRequestAds()
                        && !gdpr.isMobileAdsInitializeCalled.getAndSet(true)) {
                    MobileAds.initialize(gdpr.activity);
                }
            }
        }
    }

    /**
     * Copies the SDK settings from preferences, then starts the primary network and after that the
     * backup network. Each network is chosen by a switch on its name, and unknown names fall to
     * default and start nothing. Both blocks are gated on the same status check, so a status other
     * than "1" starts no SDK.
     */
    public void initializeAd() {
        if (!sharedPref.isPremiumUser()) {
            adNetwork.adStatus = pref.getAd_status();
            adNetwork.adNetwork = pref.getAd_type();
            adNetwork.backupAdNetwork = pref.getBackup_ads();
            adNetwork.ironSourceAppKey = pref.getIronsource_app_id();
            adNetwork.pangleAppId = pref.getPangle_app_id();
            adNetwork.debug = false;
            Activity initActivity = adNetwork.activity;
            if (adNetwork.adStatus.equals("1")) {
                switch (adNetwork.adNetwork) {
                    case "pangle":
                        // Pangle is configured with the app id from preferences and debug logging.
                        // The callback receives the InitializeAd helper so it can act on the init
                        // result.
                        PAGSdk.init(initActivity, new PAGConfig.Builder()
                                .appId(adNetwork.pangleAppId)
                                .debugLog(true)
                                .supportMultiProcess(false)
                                .build(), new InitializeAd.PangleInitCallback(adNetwork));
                        break;
                    case "ironsource":
                        // LevelPlay init is asynchronous and reports to the listener. The log line
                        // that follows is written as soon as the call returns, not when
                        // initialization finishes.
                        LevelPlay.init(initActivity,
                                new LevelPlayInitRequest.Builder(adNetwork.ironSourceAppKey).build(),
                                new InitializeAd.IronSourceInitListener(adNetwork));
                        Log.d("AdNetwork", "[IronSource] Initialize complete");
                        break;
                    case "admob":
                    // "admob" and "facebook" share one path that only runs the Audience Network
                    // helper. Within this class, MobileAds.initialize is reached only through
                    // updateGdprConsentStatus().
                    case "facebook":
                        AudienceNetworkInitializeHelper.initializeAd(initActivity, adNetwork.debug);
                        break;
                    default:
                        break;
                }
                // Written whenever the status is "1", even if the network name matched no case.
                Log.d("AdNetwork", "[" + adNetwork.adNetwork + "] is selected as Primary Ads");
            }
            if (adNetwork.adStatus.equals("1")) {
                // Same switch as the primary block, applied to the backup network name with the
                // same ids.
                switch (adNetwork.backupAdNetwork) {
                    case "pangle":
                        PAGSdk.init(initActivity, new PAGConfig.Builder()
                                .appId(adNetwork.pangleAppId)
                                .debugLog(true)
                                .supportMultiProcess(false)
                                .build(), new InitializeAd.PangleInitCallback(adNetwork));
                        break;
                    case "ironsource":
                        LevelPlay.init(initActivity,
                                new LevelPlayInitRequest.Builder(adNetwork.ironSourceAppKey).build(),
                                new InitializeAd.IronSourceInitListener(adNetwork));
                        Log.d("AdNetwork", "[IronSource] Initialize complete");
                        break;
                    case "admob":
                    case "facebook":
                        AudienceNetworkInitializeHelper.initializeAd(initActivity, adNetwork.debug);
                        break;
                    default:
                        break;
                }
                Log.d("AdNetwork", "[" + adNetwork.backupAdNetwork + "] is selected as Backup Ads");
            }
        }
    }

    /**
     * The load flag lets a caller skip loading entirely, for example on a launch where no app-open
     * ad is wanted. The settings copied here are the ones showAppOpenAds() and destroyAppOpenAd()
     * later rely on.
     */
    public void loadAppOpenAds(boolean load, boolean withListener, OnShowAdCompleteListener listener) {
        if (!sharedPref.isPremiumUser() && load) {
            appOpenAd.adStatus = pref.getAd_status();
            appOpenAd.adNetwork = pref.getAd_type();
            appOpenAd.backupAdNetwork = pref.getBackup_ads();
            appOpenAd.adMobAppOpenId = pref.getAdmob_app_open_id();
            appOpenAd.pangleAppOpenId = pref.getPangle_app_open_id();
            // Stored on the helper as well as passed to loadAppOpenAd, so later callbacks on the
            // helper can see whether a listener was requested.
            appOpenAd.withListener = withListener;
            appOpenAd.loadAppOpenAd(withListener, listener);
        }
    }

    /**
     * Shows whatever the helper loaded through loadAppOpenAds(); it does not load anything itself.
     */
    public void showAppOpenAds(OnShowAdCompleteListener listener){
        if (!sharedPref.isPremiumUser()) {
            appOpenAd.showAppOpenAd(listener);
        }
    }

    /**
     * Clears the static loaded flag, which is shared by every AppOpenAd instance, whatever the
     * network. It then drops the reference to the loaded ad for the primary network only, and only
     * for pangle and admob. Before the first loadAppOpenAds() the status is an empty string, so
     * only the flag is cleared.
     */
    public void destroyAppOpenAd() {
        if (!sharedPref.isPremiumUser()) {
            AppOpenAd.isAppOpenAdLoaded = false;
            if (appOpenAd.adStatus.equals("1")) {
                String network = appOpenAd.adNetwork;
                if (network.equals("pangle")) {
                    if (appOpenAd.pangleAppOpenAd != null) {
                        appOpenAd.pangleAppOpenAd = null;
                    }
                } else if (network.equals("admob") && appOpenAd.appOpenAd != null) {
                    appOpenAd.appOpenAd = null;
                }
            }
        }
    }

    /**
     * Loads a banner for the primary network into that network's container in the activity layout.
     * For ironsource, admob and facebook a missing container makes the first call on it throw a
     * NullPointerException. The backup network name is stored but not branched on here.
     */
    public void loadBannerAd() {
        if (!sharedPref.isPremiumUser()) {
            bannerAd.adStatus = pref.getAd_status();
            bannerAd.adNetwork = pref.getAd_type();
            bannerAd.backupAdNetwork = pref.getBackup_ads();
            bannerAd.adMobBannerId = pref.getAdmob_banner_id();
            bannerAd.fanBannerId = pref.getFan_banner_id();
            bannerAd.ironSourceBannerId = pref.getIronsource_banner_id();
            bannerAd.pangleBannerId = pref.getPangle_banner_id();
            // The activity held by the banner helper; every container lookup below runs against
            // its layout.
            Activity bannerActivity = bannerAd.activity;
            if (bannerAd.adStatus.equals("1")) {
                switch (bannerAd.adNetwork) {
                    case "pangle": {
                        RelativeLayout pangleContainer = bannerActivity.findViewById(R.id.pangle_banner_view_container);
                        // Pangle always requests the fixed 320x50 size. The container is handed to
                        // the listener, which places the ad when it arrives.
                        PAGBannerRequest bannerRequest = new PAGBannerRequest(PAGBannerSize.BANNER_W_320_H_50);
                        PAGBannerAd.loadAd(bannerAd.pangleBannerId, bannerRequest, new BannerAd.PangleBannerListener(bannerAd, pangleContainer));
                        break;
                    }
                    case "ironsource": {
                        // All three containers are passed to the IronSource listener, which
                        // receives them alongside the helper.
                        RelativeLayout pangleContainer = bannerActivity.findViewById(R.id.pangle_banner_view_container);
                        FrameLayout admobContainer = bannerActivity.findViewById(R.id.admob_banner_view_container);
                        FrameLayout ironSourceContainer = bannerActivity.findViewById(R.id.ironsource_banner_view_container);
                        LevelPlayAdSize adaptiveSize = LevelPlayAdSize.createAdaptiveAdSize(bannerActivity);
                        // createAdaptiveAdSize may return null; in that case the standard BANNER
                        // size is used.
                        LevelPlayAdSize adSize = adaptiveSize == null ? LevelPlayAdSize.BANNER : adaptiveSize;
                        LevelPlayBannerAdView.Config bannerConfig = new LevelPlayBannerAdView.Config.Builder()
                                .setAdSize(adSize)
                                .setPlacementName("DefaultBanner")
                                .build();
                        LevelPlayBannerAdView levelPlayBanner = new LevelPlayBannerAdView(bannerActivity,
                                bannerAd.ironSourceBannerId, bannerConfig);
                        BannerAd.IronSourceBannerListener bannerListener = new BannerAd.IronSourceBannerListener(bannerAd, ironSourceContainer, admobContainer, pangleContainer);
                        levelPlayBanner.setBannerListener(bannerListener);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        // Clearing the container first means a repeat load, such as one from
                        // resumeBannerAd(), replaces the previous LevelPlay view instead of adding
                        // a second banner beside it.
                        ironSourceContainer.removeAllViews();
                        ironSourceContainer.addView(levelPlayBanner, layoutParams);
                        // The load starts only after the view is attached to the container and has
                        // its listener, so callbacks can reach the container.
                        levelPlayBanner.loadAd();
                        break;
                    }
                    case "admob": {
                        FrameLayout admobContainer = bannerActivity.findViewById(R.id.admob_banner_view_container);
                        // post queues the load on the container's UI thread instead of running it
                        // inline.
                        admobContainer.post(new BannerAd.AdMobBannerLoad(bannerAd, admobContainer));
                        Log.d("AdNetwork", bannerAd.adNetwork + " Banner Ad unit Id : " + bannerAd.adMobBannerId);
                        break;
                    }
                    case "facebook": {
                        // A fresh AdView is created on every call with the fixed 50dp banner
                        // height and stored on the helper.
                        bannerAd.fanAdView = new AdView(bannerActivity, bannerAd.fanBannerId, AdSize.BANNER_HEIGHT_50);
                        RelativeLayout fanContainer = bannerActivity.findViewById(R.id.fan_banner_view_container);
                        fanContainer.addView(bannerAd.fanAdView);
                        BannerAd.FanBannerListener fanListener = new BannerAd.FanBannerListener(bannerAd, fanContainer);
                        AdView.AdViewLoadConfig fanLoadConfig = bannerAd.fanAdView.buildLoadAdConfig()
                                .withAdListener(fanListener)
                                .build();
                        bannerAd.fanAdView.loadAd(fanLoadConfig);
                        break;
                    }
                    default:
                        break;
                }
                // The early return keeps the "disabled" log for the case where the status is not
                // "1".
                Log.d("AdNetwork", "Banner Ad is enabled");
                return;
            }
            Log.d("AdNetwork", "Banner Ad is disabled");
        }
    }

    /**
     * Reads preferences directly rather than the banner helper, so it works even before the first
     * loadBannerAd(). It reloads only when ads are on, the IronSource banner id is not "0", and
     * ironsource is the primary or the backup network. loadBannerAd() then branches on the primary
     * network, so when ironsource is only the backup, the primary network's banner is reloaded.
     * The premium check happens inside loadBannerAd().
     */
    public void resumeBannerAd() {
        if (pref.getAd_status().equals("1")
                && !pref.getIronsource_banner_id().equals("0")
                && (pref.getAd_type().equals("ironsource")
                || pref.getBackup_ads().equals("ironsource"))) {
            loadBannerAd();
        }
    }

    /**
     * Reads the helper fields written by the last loadBannerAd(). When ironsource is the primary
     * or backup network it only writes a log line; no view is removed here.
     */
    public void destroyBannerAd() {
        if (!sharedPref.isPremiumUser()) {
            if (bannerAd.adStatus.equals("1")
                    && (bannerAd.adNetwork.equals("ironsource") || bannerAd.backupAdNetwork.equals("ironsource"))) {
                Log.d("AdNetwork", "IronSource LevelPlay banner is null");
            }
        }
    }

    /**
     * Copies the interstitial settings and starts loading through the helper. The helper's
     * interval is fixed at 1, so once its own counter is 1, every showInter() call attempts a show
     * and resets it to 1. The pref-driven spacing is enforced only by showInterstitialAd().
     */
    public void loadInterstitialAd() {
        if (!sharedPref.isPremiumUser()) {
            interstitialAd.adStatus = pref.getAd_status();
            interstitialAd.adNetwork = pref.getAd_type();
            interstitialAd.backupAdNetwork = pref.getBackup_ads();
            interstitialAd.adMobInterstitialId = pref.getAdmob_inter_id();
            interstitialAd.fanInterstitialId = pref.getFan_inter_id();
            interstitialAd.ironSourceInterstitialId = pref.getIronsource_inter_id();
            interstitialAd.pangleInterstitialId = pref.getPangle_inter_id();
            interstitialAd.interval = 1;
            interstitialAd.loadInterstitialAd();
        }
    }

    /**
     * Shows an interstitial on every Nth call, where N is getInterAdInterval(), saving the counter
     * after each step. Example with N = 3 and the counter at 1: call one moves it to 2, call two
     * to 3, and call three shows and resets it to 1. With N = 1 every call shows. With N of 0 or
     * less the counter goes to 2, is reset to 1 by the check below, and no ad ever shows.
     */
    public void showInterstitialAd() {
        if (!sharedPref.isPremiumUser()) {
            int adsInterval = pref.getInterAdInterval();
            if (counter == adsInterval) {
                showInter();
                counter = 1;
                pref.setAd_counter(counter);
            } else {
                // Saved on every call, not just on shows, so an app restart resumes the same
                // count.
                counter++;
                pref.setAd_counter(counter);
            }
            // Handles an interval lowered after the counter was saved. For example, with a counter
            // of 5 and N = 3, 5 is not equal to 3, so it becomes 6, which is greater than 3 and is
            // reset to 1.
            if (counter > adsInterval) {
                counter = 1;
                pref.setAd_counter(1);
            }
            Log.d("counter", String.valueOf(counter));
        }

    }

    /**
     * Shows the primary network's loaded interstitial and falls back to the helper's backup when
     * that is unavailable. It uses the fields from the last loadInterstitialAd(); before that, the
     * helper's status decides whether anything runs. After a show attempt, the helper counter is
     * reset to 1 whether an ad appeared or not.
     */
    public void showInter() {
        if (!sharedPref.isPremiumUser()) {
            Activity interActivity = interstitialAd.activity;
            if (interstitialAd.adStatus.equals("1")) {
                int currentCounter = interstitialAd.counter;
                if (currentCounter == interstitialAd.interval) {
                    switch (interstitialAd.adNetwork) {
                        case "pangle": {
                            PAGInterstitialAd pangleInterstitialAd = interstitialAd.pangleInterstitialAd;
                            // Pangle and AdMob are checked only for a loaded object. IronSource
                            // and Facebook also ask the SDK whether the ad is ready or loaded
                            // before showing.
                            if (pangleInterstitialAd != null) {
                                pangleInterstitialAd.show(interActivity);
                                Log.d("AdNetwork", "Show Pangle Interstitial Ad");
                                break;
                            }
                            interstitialAd.showBackupInterstitialAd();
                            Log.d("AdNetwork", "Pangle Interstitial Null");
                            break;
                        }
                        case "ironsource": {
                            LevelPlayInterstitialAd ironSourceInterstitialAd = interstitialAd.ironSourceInterstitialAd;
                            if (ironSourceInterstitialAd != null && ironSourceInterstitialAd.isAdReady()) {
                                interstitialAd.ironSourceInterstitialAd.showAd(interActivity);
                                Log.d("AdNetwork", "[Ironsource] Showing interstitial ad");
                                break;
                            }
                            Log.d("AdNetwork", "[Ironsource] Interstitial not available, trying backup");
                            interstitialAd.showBackupInterstitialAd();
                            break;
                        }
                        case "admob": {
                            com.google.android.gms.ads.interstitial.InterstitialAd adMobInterstitialAd = interstitialAd.adMobInterstitialAd;
                            if (adMobInterstitialAd != null) {
                                adMobInterstitialAd.show(interActivity);
                                Log.d("AdNetwork", "admob interstitial not null");
                                break;
                            }
                            interstitialAd.showBackupInterstitialAd();
                            Log.d("AdNetwork", "admob interstitial null");
                            break;
                        }
                        case "facebook": {
                            com.facebook.ads.InterstitialAd fanInterstitialAd = interstitialAd.fanInterstitialAd;
                            if (fanInterstitialAd != null && fanInterstitialAd.isAdLoaded()) {
                                interstitialAd.fanInterstitialAd.show();
                                Log.d("AdNetwork", "fan interstitial not null");
                                break;
                            }
                            interstitialAd.showBackupInterstitialAd();
                            Log.d("AdNetwork", "fan interstitial null");
                            break;
                        }
                        // An unrecognised network shows nothing and tries no backup, but the
                        // counter is still reset below.
                        default:
                            break;
                    }
                    interstitialAd.counter = 1;
                } else {
                    // Only reached when the helper counter is not equal to its interval. This
                    // applies when the counter is not 1, since loadInterstitialAd() sets the
                    // interval to 1.
                    interstitialAd.counter = currentCounter + 1;
                }
                Log.d("AdNetwork", "Current counter : " + interstitialAd.counter);
            }
        }
    }

    /**
     * Copies the rewarded settings and preloads through the helper. The completion and dismissal
     * listeners have empty bodies, so events from this load trigger nothing in this class.
     */
    public void loadRewardedAd() {
        if (!sharedPref.isPremiumUser()) {
            rewardedAd.adStatus = pref.getAd_status();
            rewardedAd.mainAds = pref.getAd_type();
            rewardedAd.backupAds = pref.getBackup_ads();
            rewardedAd.adMobRewardedId = pref.getAdmob_reward_id();
            rewardedAd.ironSourceRewardedId = pref.getIronsource_reward_id();
            rewardedAd.pangleRewardedId = pref.getPangle_reward_id();
            rewardedAd.loadRewardedAd(new OnRewardedAdCompleteListener() {
                @Override
                public void onRewardedAdComplete() {
                }
            }, new OnRewardedAdDismissedListener() {
                @Override
                public void onRewardedAdDismissed() {
                }
            });
        }
    }

    /**
     * Shows the primary network's preloaded rewarded ad, or hands off to the helper's backup path.
     * Both listeners have empty bodies, so reward and error outcomes are not acted on here.
     * Nothing happens unless loadRewardedAd() has set the status to "1".
     */
    public void showRewardedAd() {
        if (!sharedPref.isPremiumUser()) {
            OnRewardedAdCompleteListener onComplete = new OnRewardedAdCompleteListener() {
                @Override
                public void onRewardedAdComplete() {
                }
            };
            OnRewardedAdErrorListener onError = new OnRewardedAdErrorListener() {
                @Override
                public void onRewardedAdError() {
                }
            };
            Activity rewardedActivity = rewardedAd.activity;
            if (rewardedAd.adStatus.equals("1")) {
                switch (rewardedAd.mainAds) {
                    case "pangle": {
                        PAGRewardedAd pangleRewardedAd = rewardedAd.pangleRewardedAd;
                        if (pangleRewardedAd != null) {
                            pangleRewardedAd.show(rewardedActivity);
                            return;
                        }
                        // For pangle and ironsource the empty error listener is called before the
                        // backup is tried. For admob and facebook the backup is tried directly.
                        onError.onRewardedAdError();
                        rewardedAd.showRewardedBackupAd(onComplete, onError);
                        break;
                    }
                    case "ironsource": {
                        LevelPlayRewardedAd ironSourceRewardedAd = rewardedAd.ironSourceRewardedAd;
                        if (ironSourceRewardedAd != null && ironSourceRewardedAd.isAdReady()) {
                            rewardedAd.ironSourceRewardedAd.showAd(rewardedActivity);
                            Log.d("SoloRewarded", "[IronSource] Showing rewarded ad");
                            return;
                        }
                        Log.d("SoloRewarded", "[IronSource] Rewarded ad not available");
                        onError.onRewardedAdError();
                        rewardedAd.showRewardedBackupAd(onComplete, onError);
                        return;
                    }
                    case "admob": {
                        com.google.android.gms.ads.rewarded.RewardedAd adMobRewardedAd = rewardedAd.adMobRewardedAd;
                        if (adMobRewardedAd != null) {
                            // The reward callback wraps onComplete, which has an empty body here.
                            adMobRewardedAd.show(rewardedActivity, new RewardedAd.AdMobRewardListener(onComplete));
                            return;
                        }
                        rewardedAd.showRewardedBackupAd(onComplete, onError);
                        return;
                    }
                    case "facebook": {
                        RewardedVideoAd fanRewardedVideoAd = rewardedAd.fanRewardedVideoAd;
                        if (fanRewardedVideoAd != null && fanRewardedVideoAd.isAdLoaded()) {
                            rewardedAd.fanRewardedVideoAd.show();
                            return;
                        }
                        rewardedAd.showRewardedBackupAd(onComplete, onError);
                        return;
                    }
                    default:
                        // An unknown primary network name only calls the empty error listener; no
                        // backup is tried.
                        onError.onRewardedAdError();
                        return;
                }
            }
        }
    }

    /**
     * Builds a RecyclerView holder for an inline native ad. The layout is chosen by NATIVE_STYLE,
     * with the medium layout for any unmatched value, and the holder is filled with settings and
     * view references. There is no premium check here. Inflating with attachToRoot false lets the
     * RecyclerView add the view itself, while the parent still supplies layout params.
     */
    public RecyclerView.ViewHolder createNativeAdViewHolder(Context context, ViewGroup parent) {
        View v;
        final String style = AdsConstant.NATIVE_STYLE;
        switch (style) {
            case "news":
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_native_ad_news, parent, false);
                break;
            case "video_small":
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_native_ad_video_small, parent, false);
                break;
            case "video_large":
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_native_ad_video_large, parent, false);
                break;
            case "radio":
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_native_ad_radio, parent, false);
                break;
            default:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_native_ad_medium, parent, false);
                break;
        }
        NativeAdViewHolder nativeViewHolder = new NativeAdViewHolder(v);
        // These defaults are overwritten below from preferences and app resources. placementStatus
        // stays 1, and bindNativeAdViewHolder() requires it to be non-zero.
        nativeViewHolder.adStatus = "";
        nativeViewHolder.adNetwork = "";
        nativeViewHolder.backupAdNetwork = "";
        nativeViewHolder.adMobNativeId = "";
        nativeViewHolder.fanNativeId = "";
        nativeViewHolder.pangleNativeId = "";
        nativeViewHolder.placementStatus = 1;
        nativeViewHolder.nativeAdStyle = "";
        nativeViewHolder.nativeBackgroundLight = R.color.color_native_background_light;
        nativeViewHolder.cornerRadius = 0;
        nativeViewHolder.strokeWidth = 0;
        MaterialCardView cardView = v.findViewById(R.id.native_ad_view_container);
        nativeViewHolder.nativeAdViewContainer = cardView;
        nativeViewHolder.admobNativeAd = v.findViewById(R.id.admob_native_ad_container);
        nativeViewHolder.mediaView = v.findViewById(R.id.media_view);
        nativeViewHolder.admobNativeBackground = v.findViewById(R.id.background);
        nativeViewHolder.fanNativeAdLayout = v.findViewById(R.id.fan_native_ad_container);
        nativeViewHolder.startappNativeAd = v.findViewById(R.id.startapp_native_ad_container);
        // The inflated layout must contain this button; otherwise setOnClickListener throws a
        // NullPointerException.
        Button startAppCallToActionView = v.findViewById(R.id.startapp_native_button);
        startAppCallToActionView.setOnClickListener(new NativeAdViewHolder.StartAppClickListener(nativeViewHolder));
        nativeViewHolder.applovinNativeAd = v.findViewById(R.id.applovin_native_ad_container);
        nativeViewHolder.pangleNativeAd = v.findViewById(R.id.pangle_native_ad_container);

        // The settings are captured once per holder. A later change in preferences does not reach
        // holders that already exist.
        nativeViewHolder.adStatus = pref.getAd_status();
        nativeViewHolder.adNetwork = pref.getAd_type();
        nativeViewHolder.backupAdNetwork = pref.getBackup_ads();
        nativeViewHolder.adMobNativeId = pref.getAdmob_native_id();
        nativeViewHolder.fanNativeId = pref.getFan_native_id();
        nativeViewHolder.pangleNativeId = pref.getPangle_native_id();
        nativeViewHolder.nativeAdStyle = AdsConstant.NATIVE_STYLE;
        nativeViewHolder.nativeBackgroundLight = com.brisavio.client.R.color.colorNativeBackgroundLight;
        // cornerRadius and strokeWidth hold dimension resource ids, not pixels. They are converted
        // with getDimensionPixelOffset, which truncates to whole pixels.
        nativeViewHolder.cornerRadius = com.brisavio.client.R.dimen.ads_corner_radius;
        // Sizes are resolved through the context argument, while inflation above uses the parent's
        // context.
        cardView.setRadius(context.getResources().getDimensionPixelOffset(nativeViewHolder.cornerRadius));
        nativeViewHolder.strokeWidth = com.brisavio.client.R.dimen.ads_native_stroke_width;
        cardView.setStrokeWidth(context.getResources().getDimensionPixelOffset(nativeViewHolder.strokeWidth));
        cardView.setStrokeColor(ContextCompat.getColor(context, com.brisavio.client.R.color.colorNativeStroke));

        // Set margin for the cardView
        final int margin = com.brisavio.client.R.dimen.spacing_medium;
        // Margins apply only when the parent produced MarginLayoutParams; otherwise the card keeps
        // its default spacing.
        if (cardView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
            // getDimensionPixelSize rounds, and turns any non-zero size into at least 1px, for the
            // same margin on all four sides.
            layoutParams.setMargins(
                    context.getResources().getDimensionPixelSize(margin),
                    context.getResources().getDimensionPixelSize(margin),
                    context.getResources().getDimensionPixelSize(margin),
                    context.getResources().getDimensionPixelSize(margin)
            );
            // Needed because mutating the existing params object in place does not trigger a new
            // layout by itself.
            cardView.requestLayout();
        }
        return nativeViewHolder;
    }

    /**
     * Starts a native load for the holder's primary network, using the settings captured when the
     * holder was created. It runs only when that status is "1" and placementStatus is not 0. There
     * is no premium check here.
     */
    public void bindNativeAdViewHolder(Context context, NativeAdViewHolder viewHolder) {

        String adsStatus = viewHolder.adStatus;
        String adsType = viewHolder.adNetwork;

        if (adsStatus.equals("1") && viewHolder.placementStatus != 0) {
            switch (adsType) {
                case "admob":
                    // A recycled holder whose AdMob container is already visible keeps its ad;
                    // only a hidden container triggers a new load.
                    if (viewHolder.admobNativeAd.getVisibility() != View.VISIBLE) {
                        AdLoader adLoader = new AdLoader.Builder(context, viewHolder.adMobNativeId)
                                .forNativeAd(new NativeAdViewHolder.AdMobNativeAdLoadedListener(viewHolder))
                                .withAdListener(new NativeAdViewHolder.AdMobAdListener(viewHolder))
                                .build();

                        // The request comes from Tools.getAdRequest(), the same builder used by
                        // the other AdMob native loads in this class.
                        adLoader.loadAd(Tools.getAdRequest());
                    } else {
                        Log.d("AdNetwork", "AdMob native ads has been loaded");
                    }
                    break;
                case "facebook":
                    // Facebook has no visibility check, so every bind creates and loads a new
                    // native ad and replaces the holder's reference.
                    viewHolder.fanNativeAd = new com.facebook.ads.NativeAd(context, viewHolder.fanNativeId);
                    NativeAdViewHolder.FanNativeAdListener nativeAdListener = new NativeAdViewHolder.FanNativeAdListener(viewHolder);
                    NativeAdBase.NativeLoadAdConfig fanNativeAdConfig = viewHolder.fanNativeAd.buildLoadAdConfig()
                            .withAdListener(nativeAdListener)
                            .build();
                    viewHolder.fanNativeAd.loadAd(fanNativeAdConfig);
                    break;
                case "pangle":
                    // Same reuse rule as AdMob: a visible Pangle container means the ad is already
                    // shown and no request is sent.
                    if (viewHolder.pangleNativeAd.getVisibility() != View.VISIBLE) {
                        PAGNativeRequest pangleNativeRequest = new PAGNativeRequest();
                        PAGNativeAd.loadAd(viewHolder.pangleNativeId, pangleNativeRequest,
                                new NativeAdViewHolder.PangleNativeAdLoadListener(viewHolder));
                    } else {
                        Log.d("AdNetwork", "Pangle Native Ad has been loaded");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Styles the native card in the activity layout and loads a native ad for the primary network
     * into it. The card is styled even when the status is not "1", so the activity must contain
     * native_ad_view_container, or setRadius throws a NullPointerException. The network view
     * lookups and the load happen only when the status is "1".
     */
    public void loadNativeAd() {
        if (!sharedPref.isPremiumUser()) {
            Activity nativeActivity = nativeAd.activity;
            nativeAd.adStatus = pref.getAd_status();
            nativeAd.adNetwork = pref.getAd_type();
            nativeAd.backupAdNetwork = pref.getBackup_ads();
            nativeAd.adMobNativeId = pref.getAdmob_native_id();
            nativeAd.fanNativeId = pref.getFan_native_id();
            nativeAd.pangleNativeId = pref.getPangle_native_id();
            nativeAd.nativeAdStyle = AdsConstant.NATIVE_STYLE;
            nativeAd.cornerRadius = com.brisavio.client.R.dimen.ads_corner_radius;
            MaterialCardView cardView = nativeActivity.findViewById(R.id.native_ad_view_container);
            nativeAd.nativeAdViewContainer = cardView;
            cardView.setRadius(nativeActivity.getResources().getDimensionPixelOffset(nativeAd.cornerRadius));
            nativeAd.strokeWidth = com.brisavio.client.R.dimen.ads_native_stroke_width;
            cardView.setStrokeWidth(nativeActivity.getResources().getDimensionPixelOffset(nativeAd.strokeWidth));
            nativeAd.strokeColor = com.brisavio.client.R.color.colorNativeStroke;
            // strokeColor holds a color resource id, resolved here through the activity's
            // theme-aware ContextCompat lookup.
            cardView.setStrokeColor(ContextCompat.getColor(nativeActivity, nativeAd.strokeColor));
            nativeAd.nativeBackgroundLight = com.brisavio.client.R.color.colorNativeBackgroundLight;

            // Same medium margin on all sides as the RecyclerView holder.
            final int margin = com.brisavio.client.R.dimen.spacing_medium;
            if (cardView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
                layoutParams.setMargins(
                        nativeActivity.getResources().getDimensionPixelSize(margin),
                        nativeActivity.getResources().getDimensionPixelSize(margin),
                        nativeActivity.getResources().getDimensionPixelSize(margin),
                        nativeActivity.getResources().getDimensionPixelSize(margin)
                );
                cardView.requestLayout();
            }

            if (nativeAd.adStatus.equals("1")) {
                nativeAd.admobNativeAd = nativeActivity.findViewById(R.id.admob_native_ad_container);
                nativeAd.mediaView = nativeActivity.findViewById(R.id.media_view);
                nativeAd.admobNativeBackground = nativeActivity.findViewById(R.id.background);
                nativeAd.fanNativeAdLayout = nativeActivity.findViewById(R.id.fan_native_ad_container);
                nativeAd.startappNativeAd = nativeActivity.findViewById(R.id.startapp_native_ad_container);
                Button startAppCallToActionView = nativeActivity.findViewById(R.id.startapp_native_button);
                // The activity layout must contain this button when ads are enabled.
                startAppCallToActionView.setOnClickListener(new NativeAd.StartAppClickListener(nativeAd));
                nativeAd.applovinNativeAd = nativeActivity.findViewById(R.id.applovin_native_ad_container);
                nativeAd.pangleNativeAd = nativeActivity.findViewById(R.id.pangle_native_ad_container);

                switch (nativeAd.adNetwork) {
                    case "pangle":
                        // Visibility acts as the "already loaded" marker, so calling this again
                        // while the ad is shown sends no new request.
                        if (nativeAd.pangleNativeAd.getVisibility() != View.VISIBLE) {
                            PAGNativeRequest pangleNativeRequest = new PAGNativeRequest();
                            PAGNativeAd.loadAd(nativeAd.pangleNativeId, pangleNativeRequest, new NativeAd.PangleNativeAdLoadListener(nativeAd));
                        } else {
                            Log.d("AdNetwork", "Pangle Native Ad has been loaded");
                        }
                        break;
                    case "admob":
                        if (nativeAd.admobNativeAd.getVisibility() != View.VISIBLE) {
                            new AdLoader.Builder(nativeActivity, nativeAd.adMobNativeId)
                                    .forNativeAd(new NativeAd.AdMobNativeAdLoadedListener(nativeAd))
                                    .withAdListener(new NativeAd.AdMobAdListener(nativeAd))
                                    .build()
                                    .loadAd(Tools.getAdRequest());
                        } else {
                            Log.d("AdNetwork", "AdMob Native Ad has been loaded");
                        }
                        break;
                    case "facebook":
                        // Facebook is reloaded on every call, replacing the stored native ad.
                        nativeAd.fanNativeAd = new com.facebook.ads.NativeAd(nativeActivity, nativeAd.fanNativeId);
                        NativeAd.FanNativeAdListener nativeAdListener = new NativeAd.FanNativeAdListener(nativeAd);
                        NativeAdBase.NativeLoadAdConfig fanNativeAdConfig = nativeAd.fanNativeAd.buildLoadAdConfig()
                                .withAdListener(nativeAdListener)
                                .build();
                        nativeAd.fanNativeAd.loadAd(fanNativeAdConfig);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Works like loadNativeAd(), but looks up every id inside the given view instead of the
     * activity, for layouts not set as the activity's content. Resources and the AdLoader context
     * still come from the helper's activity.
     */
    public void loadNativeAdView(View view) {
        if (!sharedPref.isPremiumUser()) {
            // Must be stored before anything else, because every later lookup, including the card
            // below, goes through this view.
            nativeAdView.view = view;
            Context context = nativeAdView.activity;
            nativeAdView.adStatus = pref.getAd_status();
            nativeAdView.adNetwork = pref.getAd_type();
            nativeAdView.backupAdNetwork = pref.getBackup_ads();
            nativeAdView.adMobNativeId = pref.getAdmob_native_id();
            nativeAdView.fanNativeId = pref.getFan_native_id();
            nativeAdView.pangleNativeId = pref.getPangle_native_id();
            nativeAdView.nativeAdStyle = AdsConstant.NATIVE_STYLE;
            nativeAdView.cornerRadius = com.brisavio.client.R.dimen.ads_corner_radius;
            // The given view must contain native_ad_view_container, or setRadius throws a
            // NullPointerException even when ads are off.
            MaterialCardView cardView = nativeAdView.view.findViewById(R.id.native_ad_view_container);
            nativeAdView.nativeAdViewContainer = cardView;
            cardView.setRadius(context.getResources().getDimensionPixelOffset(nativeAdView.cornerRadius));
            nativeAdView.strokeWidth = com.brisavio.client.R.dimen.ads_native_stroke_width;
            cardView.setStrokeWidth(context.getResources().getDimensionPixelOffset(nativeAdView.strokeWidth));
            nativeAdView.strokeColor = com.brisavio.client.R.color.colorNativeStroke;
            cardView.setStrokeColor(ContextCompat.getColor(context, nativeAdView.strokeColor));
            nativeAdView.nativeBackgroundLight = com.brisavio.client.R.color.colorNativeBackgroundLight;

            // Horizontal margin only; no vertical spacing
            final int horizontalMargin = com.brisavio.client.R.dimen.spacing_medium;
            // A dimension resource used for the top and bottom margins; the horizontal sides use
            // spacing_medium.
            final int verticalMargin = com.brisavio.client.R.dimen.ads_spacing_none;
            if (cardView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) cardView.getLayoutParams();
                layoutParams.setMargins(
                        context.getResources().getDimensionPixelSize(horizontalMargin),
                        context.getResources().getDimensionPixelSize(verticalMargin),
                        context.getResources().getDimensionPixelSize(horizontalMargin),
                        context.getResources().getDimensionPixelSize(verticalMargin)
                );
                cardView.requestLayout();
            }

            if (nativeAdView.adStatus.equals("1")) {
                View root = nativeAdView.view;
                nativeAdView.admobNativeAd = root.findViewById(R.id.admob_native_ad_container);
                nativeAdView.mediaView = root.findViewById(R.id.media_view);
                nativeAdView.admobNativeBackground = root.findViewById(R.id.background);
                nativeAdView.fanNativeAdLayout = root.findViewById(R.id.fan_native_ad_container);
                nativeAdView.startappNativeAd = root.findViewById(R.id.startapp_native_ad_container);
                // Required in the given view whenever ads are enabled.
                Button startAppCallToActionView = root.findViewById(R.id.startapp_native_button);
                startAppCallToActionView.setOnClickListener(new NativeAdView.StartAppClickListener(nativeAdView));
                nativeAdView.applovinNativeAd = root.findViewById(R.id.applovin_native_ad_container);
                nativeAdView.pangleNativeAd = root.findViewById(R.id.pangle_native_ad_container);

                switch (nativeAdView.adNetwork) {
                    case "pangle":
                        // As in loadNativeAd(), a visible container skips a new Pangle request.
                        if (nativeAdView.pangleNativeAd.getVisibility() != View.VISIBLE) {
                            PAGNativeRequest pangleNativeRequest = new PAGNativeRequest();
                            PAGNativeAd.loadAd(nativeAdView.pangleNativeId, pangleNativeRequest,
                                    new NativeAdView.PangleNativeAdLoadListener(nativeAdView));
                        } else {
                            Log.d("AdNetwork", "Pangle Native Ad has been loaded");
                        }
                        break;
                    case "admob":
                        if (nativeAdView.admobNativeAd.getVisibility() != View.VISIBLE) {
                            new AdLoader.Builder(context, nativeAdView.adMobNativeId)
                                    .forNativeAd(new NativeAdView.AdMobNativeAdLoadedListener(nativeAdView))
                                    .withAdListener(new NativeAdView.AdMobAdListener(nativeAdView))
                                    .build()
                                    .loadAd(Tools.getAdRequest());
                        } else {
                            Log.d("AdNetwork", "AdMob Native Ad has been loaded");
                        }
                        break;
                    case "facebook":
                        // The Facebook native ad is created with the activity context but is laid
                        // out in the given view's container.
                        nativeAdView.fanNativeAd = new com.facebook.ads.NativeAd(context, nativeAdView.fanNativeId);
                        NativeAdView.FanNativeAdListener nativeAdListener = new NativeAdView.FanNativeAdListener(nativeAdView);
                        NativeAdBase.NativeLoadAdConfig fanNativeAdConfig = nativeAdView.fanNativeAd.buildLoadAdConfig()
                                .withAdListener(nativeAdListener)
                                .build();
                        nativeAdView.fanNativeAd.loadAd(fanNativeAdConfig);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Adds the native layout for NATIVE_STYLE, with medium as the fallback, to the given
     * container. The style mapping matches createNativeAdViewHolder(), so the two switches need to
     * change together. Inflating with a null root drops the layout_* attributes of the inflated
     * root, so the container's default params apply. Each call appends another view and nothing is
     * removed first. There is no premium check.
     */
    public void setNativeAdStyle(LinearLayout adContainer) {
        switch (AdsConstant.NATIVE_STYLE) {
            case "news":
                adContainer.addView(View.inflate(activity, R.layout.view_native_ad_news, null));
                break;
            case "radio":
                adContainer.addView(View.inflate(activity, R.layout.view_native_ad_radio, null));
                break;
            case "video_large":
                adContainer.addView(View.inflate(activity, R.layout.view_native_ad_video_large, null));
                break;
            case "video_small":
                adContainer.addView(View.inflate(activity, R.layout.view_native_ad_video_small, null));
                break;
            default:
                adContainer.addView(View.inflate(activity, R.layout.view_native_ad_medium, null));
                break;
        }
    }
}
