package com.brisavio.client.models;

/**
 * A school account as the exam server sends it at login and on each session refresh.
 */
public class UserCbt {
    public String id;
    public String id_sch;
    public String nama_sekolah;
    public String nama_ujian;
    public String img_logo;
    public String img_bg;
    public String msg;
    public String custom_ua;
    public String color_app;
    public int clear_cache;
    public int btn_input;
    public int btn_scan;
    public int btn_buatqr;
    public int top_logo;
    public String aktif_dari;
    public String aktif_sampai;
    public String type_client;
    public int token_in_stat;
    public String token_in;
    public int token_out_stat;
    public String token_out;
    public int link_exit_stat;
    public String link_exit;
    public int blockapp_stat;

    public String getId() {
        return id;
    }
}
