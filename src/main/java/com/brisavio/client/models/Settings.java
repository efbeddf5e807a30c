package com.brisavio.client.models;

/**
 * The app settings that a pro login brings.
 */
public class Settings {
    public boolean language;
    public boolean force_dark;

    public boolean isLanguage() {
        return language;
    }

    public boolean isForceDark() {
        return force_dark;
    }
}
