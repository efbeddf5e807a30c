package com.mimikridev.ads.nativead;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.material.card.MaterialCardView;
import com.mimikridev.ads.util.TemplateView;

/**
 * Stand-in for the ad wrapper com.mimikridev.ads: the native ad inside a given view.
 */
public class NativeAdView {
    public String adStatus = "";
    public String adNetwork = "";
    public String backupAdNetwork = "";
    public String adMobNativeId = "";
    public String fanNativeId = "";
    public String pangleNativeId = "";
    public String nativeAdStyle = "";
    public int cornerRadius;
    public int strokeWidth;
    public int strokeColor;
    public int nativeBackgroundLight;
    public MaterialCardView nativeAdViewContainer;
    public TemplateView admobNativeAd;
    public MediaView mediaView;
    public LinearLayout admobNativeBackground;
    public NativeAdLayout fanNativeAdLayout;
    public View startappNativeAd;
    public FrameLayout applovinNativeAd;
    public FrameLayout pangleNativeAd;
    public com.facebook.ads.NativeAd fanNativeAd;
    public View view;
    public final Activity activity;

    public NativeAdView(Activity activity) {
        this.activity = activity;
    }

    /** Nothing was served: the ad card stays hidden. */
    public void onNoFill(String network) {
        if (nativeAdViewContainer != null) {
            nativeAdViewContainer.setVisibility(View.GONE);
        }
        Log.d("AdNetwork", "[" + network + "] native: no fill");
    }
}
