package com.brisavio.client.activity;

import android.app.Application;

import com.mimikridev.ads.appopen.AppOpenAd;

/**
 * Holds the app-open ad that the splash screen shows.
 */
public class MyApplication extends Application {

    public AppOpenAd appOpenAds;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenAds = new AppOpenAd();
    }
}
