package com.mimikridev.ads.appopen;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.mimikridev.ads.listener.OnShowAdCompleteListener;

/**
 * Stand-in for the ad wrapper com.mimikridev.ads: the app-open ad; none is ever loaded.
 */
public class AppOpenAd {
    public static boolean isAppOpenAdLoaded = false;

    public com.google.android.gms.ads.appopen.AppOpenAd appOpenAd;
    public PAGAppOpenAd pangleAppOpenAd;
    public String adStatus;
    public String adNetwork;
    public String backupAdNetwork;
    public String adMobAppOpenId;
    public String pangleAppOpenId;
    public boolean withListener;
    public Activity activity;

    /** No app-open ad is served; a caller that waits is told at once that the ad is done. */
    public void loadAppOpenAd(boolean withListener, OnShowAdCompleteListener listener) {
        isAppOpenAdLoaded = false;
        if (withListener) {
            listener.onShowAdComplete();
        }
    }

    public void showAppOpenAd(OnShowAdCompleteListener listener) {
        listener.onShowAdComplete();
    }

    public void showApOnSplash(Activity activity, OnShowAdCompleteListener listener) {
        listener.onShowAdComplete();
    }
}
