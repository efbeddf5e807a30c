/*
 * Holds fixed ad-related settings shared through static members: a click delay, native ad style
 * keys, app-open ad flags and timeout, and a local host address.
 */
package com.brisavio.client.utils.config;

public class AdsConstant {

    public static final int DELAY_ACTION_CLICK = 250;

    // Native ad styles
    public static final String STYLE_MEDIUM = "medium";
    public static final String STYLE_SMALL = "small";
    public static final String STYLE_NEWS = "news";
    public static final String STYLE_RADIO = "radio";
    public static final String STYLE_STREAM = "stream";
    public static final String STYLE_VIDEO_SMALL = "video_small";
    public static final String STYLE_VIDEO_LARGE = "video_large";
    /**
     * The value "large" matches none of the STYLE_ constants above, while the exit-dialog value
     * equals STYLE_MEDIUM.
     */
    public static final String NATIVE_AD_STYLE_POST_DETAILS = "large";
    public static final String NATIVE_AD_STYLE_EXIT_DIALOG = "medium";
    public static final String STYLE_DEFAULT = "default";

    // Style used for native ads
    public static String NATIVE_STYLE = STYLE_NEWS;

    public static final boolean OPEN_ADS_ON_START = true;
    /**
     * This pair and the APP_OPEN_AD pair below are separate flags whose resume values differ.
     */
    public static final boolean OPEN_ADS_ON_RESUME = false;

    public static final boolean APP_OPEN_AD_ON_START = true;
    public static final boolean APP_OPEN_AD_ON_RESUME = true;

    /**
     * Not final, so it can be changed at runtime.
     */
    public static int APP_OPEN_AD_TIMEOUT = 100; // in milliseconds

    public static final boolean FORCE_TO_SHOW_APP_OPEN_AD_ON_START = false;

    /**
     * In the Android emulator, this address reaches the host machine.
     */
    public static final String LOCALHOST_ADDRESS = "10.0.2.2";
}
