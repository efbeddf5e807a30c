package com.unity3d.mediation;

import android.content.Context;

/**
 * Stand-in for Unity LevelPlay (com.unity3d.mediation): the SDK start.
 */
public class LevelPlay {
    /** Nothing is ever served here, so the start fails. */
    public static void init(Context context, LevelPlayInitRequest request, LevelPlayInitListener listener) {
        listener.onInitFailed(new LevelPlayAdError("LevelPlay is not available"));
    }
}
