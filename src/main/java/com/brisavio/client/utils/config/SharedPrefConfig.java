/*
 * Wraps one private preferences file. saveAdsConfig copies each public AdsConfig field by
 * reflection into a text value under the field's name. The getters read these back by literal
 * keys, so a renamed field no longer reaches its getter. Absent keys fall back to "0", "" or "1".
 * The interstitial counter and the booleans are stored as native int and boolean values rather
 * than text.
 */
package com.brisavio.client.utils.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Field;

/**
 * The remote ads config (every AdsConfig field under its own name), the interstitial counter and
 * the app settings that a pro login brings.
 */
public class SharedPrefConfig {

    /**
     * Key strings for boolean settings. This class only writes such values and doesn't read them.
     */
    public static final String Bahasa = "bahasa";
    public static final String DarkMode = "dark_mode";

    /**
     * Public, so ConfigManager reads and writes "app_config" in this same file directly.
     */
    public SharedPreferences sharedPreferences;

    public SharedPrefConfig(Context context) {
        sharedPreferences = context.getSharedPreferences("com.brisavio.client.config", Context.MODE_PRIVATE);
    }

    /** Stores each field of the server's ads config as text under the field's name. */
    public void saveAdsConfig(AdsConfig config) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // getFields yields only public fields, inherited ones included; non-public fields of
        // AdsConfig are never stored.
        for (Field field : AdsConfig.class.getFields()) {
            try {
                // A null value skips its key, so the earlier stored value survives. For example,
                // ad_status "1" is stored as "1", and a numeric field of 3 would be stored as "3".
                Object value = field.get(config);
                if (value != null) {
                    editor.putString(field.getName(), String.valueOf(value));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // apply writes to disk in the background, but later reads of this file see the new values
        // at once. ActivitySplashTest relies on this when it saves just before launching.
        editor.apply();
    }

    private String get(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    public String getAd_status() { return get("ad_status", "0"); }
    public String getOpenad_status() { return get("openad_status", "0"); }
    public String getAd_type() { return get("ad_type", ""); }
    public String getBackup_ads() { return get("backup_ads", ""); }
    public String getAdmob_banner_id() { return get("admob_banner_id", "0"); }
    public String getAdmob_inter_id() { return get("admob_inter_id", "0"); }
    public String getAdmob_native_id() { return get("admob_native_id", "0"); }
    public String getAdmob_reward_id() { return get("admob_reward_id", "0"); }
    public String getAdmob_app_open_id() { return get("admob_app_open_id", "0"); }
    public String getFan_banner_id() { return get("fan_banner_id", "0"); }
    public String getFan_inter_id() { return get("fan_inter_id", "0"); }
    public String getFan_native_id() { return get("fan_native_id", "0"); }
    public String getIronsource_app_id() { return get("ironsource_app_id", "0"); }
    public String getIronsource_banner_id() { return get("ironsource_banner_id", "0"); }
    public String getIronsource_inter_id() { return get("ironsource_inter_id", "0"); }
    public String getIronsource_reward_id() { return get("ironsource_reward_id", "0"); }
    public String getPangle_app_id() { return get("pangle_app_id", "0"); }
    public String getPangle_banner_id() { return get("pangle_banner_id", "0"); }
    public String getPangle_inter_id() { return get("pangle_inter_id", "0"); }
    public String getPangle_native_id() { return get("pangle_native_id", "0"); }
    public String getPangle_reward_id() { return get("pangle_reward_id", "0"); }
    public String getPangle_app_open_id() { return get("pangle_app_open_id", "0"); }

    public int getInterAdInterval() {
        // Stored as text, so a value that is not an integer, such as "" or "2.5", makes parseInt
        // throw.
        return Integer.parseInt(get("inter_ad_interval", "1"));
    }

    public int getAd_counter() {
        // Kept as an int under its own key, apart from the text-valued ads keys. It reads 1 until
        // set.
        return sharedPreferences.getInt("ad_counter", 1);
    }

    public void setAd_counter(int counter) {
        sharedPreferences.edit().putInt("ad_counter", counter).apply();
    }

    public void saveSPBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }
}
