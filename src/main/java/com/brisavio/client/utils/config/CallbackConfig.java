/*
 * Bundles a status flag with one AppConfig and one AdsConfig.
 */
package com.brisavio.client.utils.config;

public class CallbackConfig {
    public boolean status;
    public AppConfig app_config;
    public AdsConfig ads_config;

    public CallbackConfig() {
    }
}
