package com.facebook.ads;

/**
 * Stand-in for Meta Audience Network (com.facebook.ads): banner size.
 */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
