package com.google.android.gms.ads.appopen;

/**
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads): an app-open ad; none is ever loaded.
 */
public class AppOpenAd {
}
