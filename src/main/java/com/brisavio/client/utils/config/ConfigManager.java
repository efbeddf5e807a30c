/*
 * Fetches the remote config asynchronously. The ads part is stored through
 * SharedPrefConfig.saveAdsConfig, and the app part is stored as JSON under "app_config" in the
 * same preferences file. checkapp reads that stored JSON, not the network reply, so it acts on the
 * last successful fetch and never waits for one still in flight. It compares the installed
 * versionCode with the stored thresholds and may show a dialog whose button opens a link.
 */
package com.brisavio.client.utils.config;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.brisavio.client.rest.RestAdapter;
import com.brisavio.client.utils.security.Dataku;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The remote config: fetchConfig stores the server's ads config in SharedPrefConfig and its app
 * config for checkapp, which tells of an update or a move to another app.
 */
public class ConfigManager {

    private static final String TAG = "ConfigManager";
    private final Activity activity;
    private final SharedPrefConfig pref;

    public ConfigManager(Activity activity) {
        this.activity = activity;
        this.pref = new SharedPrefConfig(activity);
    }

    public void fetchConfig() {
        RestAdapter.createAPI(Dataku.urlApiServer()).getConfig(Dataku.apiKey(), activity.getPackageName())
                .enqueue(new Callback<CallbackConfig>() {
                    @Override
                    public void onResponse(Call<CallbackConfig> call, Response<CallbackConfig> response) {
                        CallbackConfig config = response.body();
                        // A missing body, or a status of false, stores nothing, and the old values
                        // stay.
                        if (config != null && config.status) {
                            if (config.ads_config != null) {
                                pref.saveAdsConfig(config.ads_config);
                            }
                            // When app_config is null, Gson writes the text "null", which checkapp
                            // parses back to null and then stops.
                            pref.sharedPreferences.edit()
                                    .putString("app_config", new Gson().toJson(config.app_config)).apply();
                        }
                    }

                    @Override
                    public void onFailure(Call<CallbackConfig> call, Throwable t) {
                        Log.e(TAG, "fetchConfig: " + t.getMessage());
                    }
                });
    }

    /**
     * A redirect notice when app_redirect_status is 1, else an update notice when the installed
     * version is below app_version_min (then it can't be put aside) or app_version_update.
     */
    public void checkapp() {
        // The default "null" parses to null as well, so before any fetch no dialog is shown.
        AppConfig config = new Gson().fromJson(pref.sharedPreferences.getString("app_config", "null"), AppConfig.class);
        if (config == null) {
            return;
        }
        long version;
        try {
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        String link;
        if (config.app_redirect_status == 1) {
            link = config.app_redirect_url;
        } else if (version < config.app_version_min || version < config.app_version_update) {
            link = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        } else {
            return;
        }
        // A redirect is never cancelable, whatever the version. The button opens the redirect URL
        // or the app's store page.
        new AlertDialog.Builder(activity)
                .setTitle(config.app_dialog_title)
                .setMessage(config.app_dialog_desc)
                .setCancelable(version >= config.app_version_min && config.app_redirect_status != 1)
                .setPositiveButton(config.app_dialog_btn_ok, (dialog, which) ->
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link))))
                .show();
    }
}
