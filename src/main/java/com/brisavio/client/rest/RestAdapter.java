/*
 * Builds one ApiInterface per call to createAPI, each with its own OkHttp client.
 */
package com.brisavio.client.rest;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestAdapter {

    /**
     * Callbacks run on the main thread, where the screens that enqueue the calls update views.
     */
    public static ApiInterface createAPI(String baseUrl) {
        // A server that is silent for 10 s on connect or 15 s on read makes the call fail into its
        // onFailure.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        Handler main = new Handler(Looper.getMainLooper());
        // Retrofit requires the base URL to end in a slash and throws IllegalArgumentException
        // otherwise.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(main::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiInterface.class);
    }
}
