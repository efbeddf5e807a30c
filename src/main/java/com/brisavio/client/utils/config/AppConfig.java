/*
 * Plain data holder for app settings: name, icon, update dialog text, version thresholds, and a
 * redirect status with its URL.
 */
package com.brisavio.client.utils.config;

public class AppConfig {

    public int id;
    public String app_icon;
    public String nama_apk;
    public String package_name;
    public String app_dialog_title;
    public int app_version_update;
    public int app_version_min;
    public String app_dialog_desc;
    public String app_dialog_btn_ok;
    public int app_redirect_status;
    public String app_redirect_url;

    public AppConfig() {
    }

}
