package com.brisavio.client.utils.config;

import okhttp3.logging.HttpLoggingInterceptor;

// D8$$SyntheticClass
public final /* synthetic */ class StatistikUtil$$ExternalSyntheticLambda0 implements HttpLoggingInterceptor.Logger {
    /**
     * Set once in the constructor and never changed. It picks the target in each method that
     * switches on it. Methods without a switch ignore it, so any instance answers them whatever
     * its id.
     */
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ StatistikUtil$$ExternalSyntheticLambda0(int i) {
        this.$r8$classId = i;
    }

    @Override // okhttp3.logging.HttpLoggingInterceptor.Logger
    public final void log(String str) {
        // Sends OkHttp log lines to StatistikUtil.okHttpLog, which logs under the tag "OkHttp".
        StatistikUtil.okHttpLog(str);
    }
}
