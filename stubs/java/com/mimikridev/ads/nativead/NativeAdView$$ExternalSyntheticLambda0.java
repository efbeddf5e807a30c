package com.mimikridev.ads.nativead;

import android.util.Log;
import android.view.View;

/**
 * Stand-in for the ad wrapper com.mimikridev.ads: the StartApp native button.
 */
public final class NativeAdView$$ExternalSyntheticLambda0 implements View.OnClickListener {
    public final NativeAdView nativeAdView;

    public NativeAdView$$ExternalSyntheticLambda0(NativeAdView nativeAdView, int classId) {
        this.nativeAdView = nativeAdView;
    }

    /** The StartApp call-to-action: no StartApp ad is ever shown, so there is nothing to open. */
    @Override
    public void onClick(View view) {
        Log.d("AdNetwork", "[startapp] native ad clicked");
    }
}
