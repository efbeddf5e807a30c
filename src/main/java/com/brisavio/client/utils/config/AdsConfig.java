/*
 * Plain data holder for ad settings: public mutable fields and an empty no-argument constructor
 * with no logic or validation. Every field keeps Java's default (0 or null) until something
 * assigns it.
 */
package com.brisavio.client.utils.config;

public class AdsConfig {
    public int id;
    public String package_name;
    public int versi_apk_max;
    public int versi_apk_min;
    public int test_mode;
    public String ad_status;
    public String openad_status;

    // AdMob ID
    public String admob_app_id;
    public String admob_banner_id;
    public String admob_inter_id;
    public String admob_native_id;
    public String admob_reward_id;
    public String admob_app_open_id;

    // Facebook ID
    public String fan_banner_id;
    public String fan_inter_id;
    public String fan_native_id;

    // Ironsource ID
    public String ironsource_app_id;
    public String ironsource_banner_id;
    public String ironsource_inter_id;
    public String ironsource_native_id;
    public String ironsource_reward_id;

    // Pangle ID
    public String pangle_app_id;
    public String pangle_banner_id;
    public String pangle_inter_id;
    public String pangle_native_id;
    public String pangle_reward_id;
    public String pangle_app_open_id;
    public String ad_type;
    public String admob_pub_id;
    public int inter_ad_interval;
    public int native_ad_interval;
    public int native_ad_index;

    public String date_time;

    /**
     * The empty constructor sets nothing, so a fresh instance has null strings and zero ints.
     */
    public AdsConfig() {
    }

    /**
     * These fields are declared after the constructor, but with no initializers they still default
     * to null and 0 like the rest.
     */
    public String backup_ads;
    public int is_active;
}
