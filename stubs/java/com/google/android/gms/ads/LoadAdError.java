package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads): a load error.
 */
public class LoadAdError {
}
