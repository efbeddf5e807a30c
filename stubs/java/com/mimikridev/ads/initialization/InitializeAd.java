package com.mimikridev.ads.initialization;

import android.app.Activity;

/**
 * Stand-in for the ad wrapper com.mimikridev.ads: the ad networks' start settings.
 */
public class InitializeAd {
    public String adStatus;
    public String adNetwork;
    public String backupAdNetwork;
    public String ironSourceAppKey;
    public String pangleAppId;
    public boolean debug;
    public Activity activity;
}
