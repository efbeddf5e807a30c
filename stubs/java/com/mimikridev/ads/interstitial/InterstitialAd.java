package com.mimikridev.ads.interstitial;

import android.app.Activity;
import android.util.Log;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAd;

/**
 * Stand-in for the ad wrapper com.mimikridev.ads: the interstitial ad; none is ever loaded.
 */
public class InterstitialAd {
    public String adStatus = "";
    public String adNetwork = "";
    public String backupAdNetwork = "";
    public String adMobInterstitialId = "";
    public String fanInterstitialId = "";
    public String ironSourceInterstitialId = "";
    public String pangleInterstitialId = "";
    public int interval;
    public int counter = 1;
    public PAGInterstitialAd pangleInterstitialAd;
    public LevelPlayInterstitialAd ironSourceInterstitialAd;
    public com.google.android.gms.ads.interstitial.InterstitialAd adMobInterstitialAd;
    public com.facebook.ads.InterstitialAd fanInterstitialAd;
    public final Activity activity;

    public InterstitialAd(Activity activity) {
        this.activity = activity;
    }

    /** No network serves an interstitial here, so every ad stays unloaded. */
    public void loadInterstitialAd() {
        Log.d("AdNetwork", "[" + adNetwork + "] interstitial: no fill");
    }

    /** The backup network has nothing loaded either, so nothing is shown. */
    public void showBackupInterstitialAd() {
        Log.d("AdNetwork", "[" + backupAdNetwork + "] backup interstitial: nothing loaded");
    }
}
