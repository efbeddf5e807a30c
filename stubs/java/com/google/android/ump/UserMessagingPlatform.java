package com.google.android.ump;

import android.content.Context;

/**
 * Stand-in for Google's User Messaging Platform (com.google.android.ump): the entry point.
 */
public class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation();
    }
}
