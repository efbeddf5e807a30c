package com.unity3d.mediation;

import android.content.Context;

/**
 * Stand-in for Unity LevelPlay (com.unity3d.mediation): a banner size; no adaptive size is known.
 */
public class LevelPlayAdSize {
    public static final LevelPlayAdSize BANNER = new LevelPlayAdSize();

    public static LevelPlayAdSize createAdaptiveAdSize(Context context) {
        return null;
    }
}
