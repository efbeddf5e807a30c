package com.mimikridev.ads.banner;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import com.facebook.ads.AdView;

/**
 * Stand-in for the ad wrapper com.mimikridev.ads: the banner ad.
 */
public class BannerAd {
    public String adStatus = "";
    public String adNetwork = "";
    public String backupAdNetwork = "";
    public String adMobBannerId = "";
    public String fanBannerId = "";
    public String ironSourceBannerId = "";
    public String pangleBannerId = "";
    public AdView fanAdView;
    public final Activity activity;

    public BannerAd(Activity activity) {
        this.activity = activity;
    }

    /** Nothing was served: the container stays hidden. */
    public void onNoFill(View container, String network) {
        if (container != null) {
            container.setVisibility(View.GONE);
        }
        Log.d("AdNetwork", "[" + network + "] banner: no fill");
    }
}
