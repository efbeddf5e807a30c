package com.brisavio.client.models;

/**
 * One entry of the server's block list.
 */
public class Blok {
    public String package_name;
}
