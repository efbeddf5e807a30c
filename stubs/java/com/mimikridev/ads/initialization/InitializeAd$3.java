package com.mimikridev.ads.initialization;

/**
 * Stand-in for the ad wrapper com.mimikridev.ads: the backup network's LevelPlay start listener,
 * which answers as the primary's does.
 */
public class InitializeAd$3 extends InitializeAd$1 {
    public InitializeAd$3(InitializeAd initializeAd) {
        super(initializeAd);
    }
}
