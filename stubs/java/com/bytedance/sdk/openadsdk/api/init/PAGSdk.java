package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;

/**
 * Stand-in for the Pangle SDK (com.bytedance.sdk.openadsdk): SDK start.
 */
public class PAGSdk {

    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }

    /** Nothing is ever served here, so the start fails. */
    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        callback.fail(4000, "Pangle is not available");
    }
}
