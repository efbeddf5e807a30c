package com.mimikridev.ads.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad wrapper com.mimikridev.ads: the Ad Manager native template view.
 */
public class AdManagerTemplateView extends FrameLayout {
    public AdManagerTemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
