package com.brisavio.client.utils.security;

import com.brisavio.client.utils.config.AdsConstant;

/**
 * The server addresses and keys. The addresses come from the "brisavio.server" setting (a system
 * property); without it they point at the host machine as an emulator sees it.
 */
public class Dataku {

    public static String urlApiServer() {
        return System.getProperty("brisavio.server", "http://" + AdsConstant.LOCALHOST_ADDRESS + ":8080/");
    }

    public static String apiServerCbt() {
        return urlApiServer() + "cbt/";
    }

    public static String apiServerPro() {
        return urlApiServer() + "pro/";
    }

    public static String apiKey() {
        return "brisavio-client-api";
    }

    public static String apiKeyStatistik() {
        return "brisavio-client-statistik";
    }

    /** The QR code's marker, and the key its payload is encrypted with. */
    public static String keyId() {
        return "EBCQR";
    }

    /** Separates the QR code's fields; "|" never stands unescaped in an address. */
    public static String keyUnix() {
        return "|";
    }
}
