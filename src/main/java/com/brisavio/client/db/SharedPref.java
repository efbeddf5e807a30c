/*
 * Reads and writes flags in one private preferences file through a single editor made in the
 * constructor. Every write goes through apply, so it is saved asynchronously, and missing keys
 * read as false or empty.
 */
package com.brisavio.client.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's session and app state.
 */
public class SharedPref {

    public static final String userid = "userid";
    public static final String userdata = "userdata";
    /**
     * Key of the flag that getisLogin reads; saveSPBoolean writes it under this key.
     */
    public static final String login = "login";
    /**
     * Key that SharedPrefsch uses to encrypt and decrypt the school's id.
     */
    public static final String ENCRYPTION_KEY = "brisavio-client-store";

    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;

    public SharedPref(Context context) {
        sharedPreferences = context.getSharedPreferences("com.brisavio.client", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public boolean isPremiumUser() {
        return sharedPreferences.getBoolean("premium", false);
    }

    public void setPremiumUser(boolean premium) {
        editor.putBoolean("premium", premium).apply();
    }

    public String getBtnbeli() {
        return sharedPreferences.getString("btn_beli", "");
    }

    public boolean getisLogin() {
        return sharedPreferences.getBoolean(login, false);
    }

    /**
     * Generic write for keys such as userid and userdata; the key is stored exactly as given.
     */
    public void saveSPString(String key, String value) {
        editor.putString(key, value).apply();
    }

    public void saveSPBoolean(String key, boolean value) {
        editor.putBoolean(key, value).apply();
    }

    public void setLastConfig(boolean lastConfig) {
        editor.putBoolean("lastconfig", lastConfig).apply();
    }

    public void setTypeUser(int typeUser) {
        editor.putInt("type_user", typeUser).apply();
    }
}
