package com.facebook.ads;

/**
 * Stand-in for Meta Audience Network (com.facebook.ads): the native load listener.
 */
public interface NativeAdListener extends AdListener {
}
