package com.unity3d.mediation;

/**
 * Stand-in for Unity LevelPlay (com.unity3d.mediation): the start listener.
 */
public interface LevelPlayInitListener {
    void onInitFailed(LevelPlayAdError error);

    void onInitSuccess();
}
