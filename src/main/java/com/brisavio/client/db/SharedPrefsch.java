/*
 * Stores the school's server settings in their own private preferences file, separate from
 * SharedPref's. String values go through get, which never returns null, and int flags default to
 * 0. Every setter writes through one shared editor with apply. Only the id is encrypted, with
 * SharedPref.ENCRYPTION_KEY, and decrypt reverses it with the same key.
 */
package com.brisavio.client.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.brisavio.client.utils.security.CryptoUtil;

/**
 * The logged-in school's settings, as the server sent them. The school's id is stored encrypted.
 */
public class SharedPrefsch {

    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;

    public SharedPrefsch(Context context) {
        sharedPreferences = context.getSharedPreferences("com.brisavio.client.sch", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * Reverses setId's encryption with the same key. Values that setId stored as empty were never
     * encrypted.
     */
    public static String decrypt(String value) {
        return CryptoUtil.decryptBase64StringToString(value, SharedPref.ENCRYPTION_KEY);
    }

    private String get(String key) {
        String value = sharedPreferences.getString(key, "");
        // Guards against a stored null, so callers such as FragmentHome can call isEmpty directly.
        return value == null ? "" : value;
    }

    private void put(String key, String value) {
        editor.putString(key, value).apply();
    }

    private void put(String key, int value) {
        editor.putInt(key, value).apply();
    }

    public void setId(String id) {
        // An empty id is stored as empty rather than encrypted, so empty still means no id. A null
        // id throws NullPointerException on isEmpty.
        put("id", id.isEmpty() ? "" : CryptoUtil.encryptToBase64String(id, SharedPref.ENCRYPTION_KEY));
    }

    public String getId_sch() { return get("id_sch"); }
    public void setId_sch(String value) { put("id_sch", value); }
    public String getNama_sekolah() { return get("nama_sekolah"); }
    public void setNama_sekolah(String value) { put("nama_sekolah", value); }
    public String getNama_ujian() { return get("nama_ujian"); }
    public void setNama_ujian(String value) { put("nama_ujian", value); }
    public String getImg_logo() { return get("img_logo"); }
    public void setImg_logo(String value) { put("img_logo", value); }
    public String getImg_bg() { return get("img_bg"); }
    public void setImg_bg(String value) { put("img_bg", value); }
    public String getMsg() { return get("msg"); }
    public void setMsg(String value) { put("msg", value); }
    public String getUa() { return get("ua"); }
    public void setUa(String value) { put("ua", value); }
    public void setColorapp(String value) { put("colorapp", value); }
    public void setClearCache(int value) { put("clear_cache", value); }
    /**
     * Card flags: FragmentHome shows a card only for 1, so the default 0 and any other value hide
     * it.
     */
    public int getBtn_input() { return sharedPreferences.getInt("btn_input", 0); }
    public void setBtn_input(int value) { put("btn_input", value); }
    public int getBtn_Scan() { return sharedPreferences.getInt("btn_scan", 0); }
    public void setBtn_Scan(int value) { put("btn_scan", value); }
    public int getBtn_Buatqr() { return sharedPreferences.getInt("btn_buatqr", 0); }
    public void setBtn_Buatqr(int value) { put("btn_buatqr", value); }
    public void setLogo_top(int value) { put("logo_top", value); }
    public void setToken_in(String value) { put("token_in", value); }
    public void setToken_in_stat(int value) { put("token_in_stat", value); }
    public String getToken_out() { return get("token_out"); }
    public void setToken_out(String value) { put("token_out", value); }
    /**
     * ExamQR asks for the exit token only when this is 1 and the exam came from a school link.
     */
    public int getToken_out_stat() { return sharedPreferences.getInt("token_out_stat", 0); }
    public void setToken_out_stat(int value) { put("token_out_stat", value); }
    public void setTypeClient(String value) { put("type_client", value); }
    public void setLink_exit(String value) { put("link_exit", value); }
    public void setLink_exit_stat(int value) { put("link_exit_stat", value); }
    public int getBlockapp_stat() { return sharedPreferences.getInt("blockapp_stat", 0); }
    /**
     * Despite the setter's name, it writes blockapp_stat, the key that getBlockapp_stat reads.
     */
    public void setBlock_app_stat(int value) { put("blockapp_stat", value); }
}
