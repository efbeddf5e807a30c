/*
 * Collects device and app details and posts them as a form to a statistics endpoint on the app's
 * API server. Any device_id the server returns is stored in default SharedPreferences, so later
 * posts send it back. All requests share one OkHttp client, built once in the static initializer,
 * which logs full bodies to the Android log but redacts the API key header. postStatistik does the
 * blocking work. sendData runs it on a new thread, while postAndLog runs it on the caller's
 * thread.
 */
package com.brisavio.client.utils.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import com.brisavio.client.db.SharedPref;
import com.brisavio.client.db.SharedPrefsch;
import com.brisavio.client.utils.security.Dataku;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class StatistikUtil {
    /**
     * Shared by every call and built once in the static block, with a 10 second connect timeout
     * and a 15 second read timeout.
     */
    private static OkHttpClient client;
    private static final String PREF_DEVICE_ID = "device_id";

    static {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(
                StatistikUtil::okHttpLog // Method reference
        );
        // BODY level logs headers and the full request and response bodies, so form fields such as
        // device_id and username appear in the log.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // API key jangan sampai tercetak di log
        logging.redactHeader("X-API-KEY");

        client = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Post statistik lalu log hasilnya
     */
    public static void postAndLog(Context context) {
        postAndLogStatistik(context);
    }

    /**
     * Static logger untuk OkHttp
     */
    public static void okHttpLog(String message) {
        logOkHttp(message);
    }

    /**
     * Get device ID from SharedPreferences
     */
    public static String getDeviceId(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns an empty string until saveDeviceId has stored a value, so the first post sends
        // an empty device_id.
        return prefs.getString(PREF_DEVICE_ID, "");
    }

    /**
     * Post statistik dan log hasilnya di thread pemanggil
     */
    private static void postAndLogStatistik(Context context) {
        try {
            // Blocks the caller until the request finishes or times out, because postStatistik
            // runs the call synchronously.
            String result = postStatistik(context);
            Log.d("StatistikUtil", "Final result: " + result);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static logger untuk OkHttp
     */
    private static void logOkHttp(String msg) {
        Log.d("OkHttp", msg);
    }

    public static String postStatistik(Context context) throws IOException {
        String deviceId = getDeviceId(context);
        String username;

        // Get login state from SharedPref
        SharedPref sharedPref = new SharedPref(context);
        boolean isLoggedIn = sharedPref.getisLogin();

        // The username field carries the school id when logged in, and a fixed client name
        // otherwise.
        if (isLoggedIn) {
            // User sudah login - ambil id sekolah dari SharedPrefsch
            SharedPrefsch sharedPrefs = new SharedPrefsch(context);
            username = sharedPrefs.getId_sch();
        } else {
            // User belum login - use exambrowserclient
            username = "exambrowserclient";
        }

        String packageName = context.getPackageName();
        String appVersion;

        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            appVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Falls back to "unknown" so the form still carries an app_version field.
            appVersion = "unknown";
        }

        String brand = Build.BRAND;
        String model = Build.MODEL;
        String osVersion = "Android " + Build.VERSION.RELEASE;

        // Build form body with all required parameters
        FormBody.Builder formBuilder = new FormBody.Builder()
                .add("device_id", deviceId)
                .add("platform", "android")
                .add("package_name", packageName)
                .add("brand", brand)
                .add("model", model)
                .add("os_version", osVersion)
                .add("app_version", appVersion)
                .add("username", username);

        RequestBody formBody = formBuilder.build();

        // Get API key from Dataku
        String apiKey = Dataku.apiKeyStatistik();

        Request request = new Request.Builder()
                .url(Dataku.urlApiServer() + "statistik/cbt/post_statistik.php")
                .header("X-API-KEY", apiKey)
                .method("POST", formBody)
                .build();

        // Try-with-resources closes the response. Non-success codes and network failures are
        // returned as text instead of thrown, so callers receive a string in those cases.
        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                String responseBody = response.body().string();
                Log.d("StatistikUtil", "<<< Response: " + responseBody);

                if (responseBody.contains("device_id")) {
                    try {
                        // For a body such as {"status":"ok","device_id":"abc"}, the first split
                        // gives abc"} as its second part, and the second split cuts at the quote,
                        // giving abc. If the key is not followed by exactly ":" (for example, with
                        // a space), index 1 is missing and the exception is caught and ignored.
                        String deviceIdFromServer = responseBody.split("\"device_id\":\"")[1].split("\"")[0];
                        if (!deviceIdFromServer.isEmpty()) {
                            saveDeviceId(context, deviceIdFromServer);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The raw body is returned whether or not an id was extracted.
                return responseBody;
            } else {
                Log.e("StatistikUtil", "<<< Error response: " + response.code());
                return "Error: " + response.code();
            }
        } catch (IOException e) {
            Log.e("StatistikUtil", "<<< Network error: " + e.getMessage());
            return "Network error: " + e.getMessage();
        }
    }

    /**
     * Simpan device_id ke SharedPreferences
     */
    public static void saveDeviceId(Context context, String deviceId) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // apply writes to disk asynchronously, but getDeviceId sees the new value straight away
        // from the in-memory preferences.
        prefs.edit().putString(PREF_DEVICE_ID, deviceId).apply();
    }

    public static void sendData(Context context) {
        // Each call starts a fresh thread. The result is only logged, never handed back to the
        // caller.
        new Thread(() -> {
            String result = "";
            try {
                result = StatistikUtil.postStatistik(context);
                Log.d("StatistikUtil", "Final result: " + result);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Logger adapter that forwards to okHttpLog, the same target as the method reference used in
     * the static block.
     */
    public static final class OkHttpLogger implements HttpLoggingInterceptor.Logger {
        @Override
        public final void log(String message) {
            StatistikUtil.okHttpLog(message);
        }
    }
}
