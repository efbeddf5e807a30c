package com.facebook.ads;

/**
 * Stand-in for Meta Audience Network (com.facebook.ads): a load error.
 */
public class AdError {
    public static final AdError NO_FILL = new AdError();
}
