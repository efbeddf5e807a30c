package com.mimikridev.ads.nativead;

import android.util.Log;
import android.view.View;

/**
 * Stand-in for the ad wrapper com.mimikridev.ads: the StartApp native button.
 */
public final class NativeAd$$ExternalSyntheticLambda0 implements View.OnClickListener {
    public final NativeAd nativeAd;

    public NativeAd$$ExternalSyntheticLambda0(NativeAd nativeAd, int classId) {
        this.nativeAd = nativeAd;
    }

    /** The StartApp call-to-action: no StartApp ad is ever shown, so there is nothing to open. */
    @Override
    public void onClick(View view) {
        Log.d("AdNetwork", "[startapp] native ad clicked");
    }
}
