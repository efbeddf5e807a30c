package com.facebook.ads;

/**
 * Stand-in for Meta Audience Network (com.facebook.ads): a loaded or failed ad.
 */
public interface Ad {
}
