package com.brisavio.client.models;

/**
 * One exam link of a school, as the server sends it and as DBHelper stores it in tbl_url.
 */
public class Url {
    public String id;
    public String id_sch;
    public String id_url;
    public String url_name;
    public String url_link;
    public int url_type;
    public String color_btn;
    public String color_txt;
    public int timer;
    public int timer_stat;
    public int exit_timer;
}
