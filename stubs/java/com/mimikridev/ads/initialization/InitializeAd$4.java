package com.mimikridev.ads.initialization;

/**
 * Stand-in for the ad wrapper com.mimikridev.ads: the backup network's Pangle start listener,
 * which answers as the primary's does.
 */
public class InitializeAd$4 extends InitializeAd$2 {
    public InitializeAd$4(InitializeAd initializeAd) {
        super(initializeAd);
    }
}
