/*
 * Keeps one exam session's settings in two preference stores and syncs them with remote servers.
 * initapp records a security type chosen by SDK level and requests the app block list. It then
 * derives the premium flag from the stored user type, client type and active-date window. cekuser0
 * and cekuser1 fetch the account from different API servers and copy its fields into preferences
 * when the status is "ok", or clear them through reset otherwise. All network calls are
 * asynchronous, so their results land after the caller returns, and cekad only sees what an
 * earlier sync stored.
 */
package com.brisavio.client.utils.cbt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.brisavio.client.R;
import com.brisavio.client.activity.MainActivity;
import com.brisavio.client.callback.CallbackBlok;
import com.brisavio.client.callback.CallbackLoginCbt;
import com.brisavio.client.db.SharedPref;
import com.brisavio.client.db.SharedPrefsch;
import com.brisavio.client.models.Blok;
import com.brisavio.client.models.Settings;
import com.brisavio.client.models.UserCbt;
import com.brisavio.client.rest.RestAdapter;
import com.brisavio.client.utils.security.Dataku;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each instance is bound to one Activity, which is both the Context for the preference stores and
 * the screen that gets finished or replaced.
 */
public class Toolscbt {

    private static final String TAG = "Toolscbt";
    /**
     * sharedPref holds app-wide flags such as login, type_user, premium and "date", while
     * sharedPrefsch holds the school and exam profile fields.
     */
    SharedPref sharedPref;
    SharedPrefsch sharedPrefsch;
    BlockedAppPreferences blockedAppPreferences;

    Activity activity;
    /**
     * Keeps the block-list request after blok returns; each blok call replaces it.
     */
    Call<CallbackBlok> callbackblok = null;
    Blok blok;
    Settings settings;

    public Toolscbt(Activity activity) {
        this.activity = activity;
        this.sharedPref = new SharedPref(activity);
        this.sharedPrefsch = new SharedPrefsch(activity);
    }

    /**
     * The two checks cover every SDK level, so exactly one value is written: 1 below Android O
     * (API 26), 2 from O upward. cekad runs right after blok is enqueued, so it uses stored data
     * and does not wait for the block list.
     */
    public void initapp(){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            SharedPreferences.Editor editor = sharedPref.editor;
            editor.putInt("security_type", 1);
            editor.apply();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            SharedPreferences.Editor editor = sharedPref.editor;
            editor.putInt("security_type", 2);
            editor.apply();
        }
        blok();
        cekad();
    }

    /**
     * Clears the same profile fields as reset but also sets premium to false, sets Logo_top to 1
     * rather than 0 and finishes the activity. It leaves the link-exit and block-app values as
     * they were.
     */
    public void logout(){
            SharedPreferences.Editor editor = sharedPref.editor;
            editor.putBoolean("login", false);
            editor.apply();
            sharedPref.setTypeUser(0);
            sharedPref.setPremiumUser(false);
            sharedPrefsch.setId("");
            sharedPrefsch.setId_sch("");
            sharedPrefsch.setNama_sekolah("");
            sharedPrefsch.setNama_ujian("");
            sharedPrefsch.setImg_logo("");
            sharedPrefsch.setImg_bg("");
            sharedPrefsch.setMsg("");
            sharedPrefsch.setUa("");
            sharedPrefsch.setColorapp("");
            sharedPrefsch.setClearCache(0);
            sharedPrefsch.setBtn_input(0);
            sharedPrefsch.setBtn_Scan(0);
            sharedPrefsch.setBtn_Buatqr(0);
            sharedPrefsch.setLogo_top(1);
            sharedPrefsch.setToken_in_stat(0);
            sharedPrefsch.setToken_in("");
            sharedPrefsch.setToken_out_stat(0);
            sharedPrefsch.setToken_out("");
            sharedPrefsch.setTypeClient("bulanan");

            Toast.makeText(activity,"Logout Succes",Toast.LENGTH_SHORT).show();
            // The new MainActivity is started before finish so there is always a screen to show,
            // and back does not return to this one.
            Intent i = new Intent(activity, MainActivity.class);
            activity.startActivity(i);
            activity.finish();

    }

    /**
     * The stored block list is replaced only on a non-null body with status "ok". Any other
     * result, including a network failure, which is only logged, leaves the previous list in
     * place.
     */
    public void blok(){
        callbackblok = RestAdapter.createAPI(Dataku.urlApiServer()).get_blok();
        callbackblok.enqueue(new Callback<CallbackBlok>() {
            @Override
            public void onResponse(Call<CallbackBlok> call, Response<CallbackBlok> response) {
                CallbackBlok res = response.body();
                if (res != null && res.status.equals("ok")) {
                    List<Blok> apps = res.posts;
                    saveBlockedApps(activity, apps);
                }
            }

            @Override
            public void onFailure(Call<CallbackBlok> call, Throwable t) {
                Log.e(TAG, "onFailure : " + t.getMessage());
            }

        });
    }

    /**
     * Static, so any Context can write the list without an instance. Writes to a separate
     * preference file under key "blocked" and replaces the whole set. The HashSet drops
     * duplicates: three entries naming two distinct packages store two names. An empty list stores
     * an empty set, which clears the earlier list.
     */
    public static void saveBlockedApps(Context context, List<Blok> apps) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.brisavio.client.blok", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        Set<String> packageNames = new HashSet<>();
        for (Blok app : apps) {
            packageNames.add(app.package_name);
        }

        editor.putStringSet("blocked", packageNames);
        editor.apply();
    }

    /**
     * Acts only when type_user is 1. "bulanan" defers to the active-date window, "permanen" grants
     * premium, and any other value or user type leaves the premium flag unchanged.
     */
    public void cekad() {
        if (sharedPref.sharedPreferences.getInt("type_user", 0) == 1) {
            String s = sharedPrefsch.sharedPreferences.getString("type_client", "bulanan");
            if (s.equals("bulanan")) {
                masa_aktif();
            }
            if (s.equals("permanen")) {
                sharedPref.setPremiumUser(true);
            }
        }
    }

    /**
     * Both stored dates are parsed as yyyy-MM-dd at midnight in the device's default time zone.
     * Premium is granted only while the current time lies strictly between them.
     */
    public void masa_aktif() {
        String s = sharedPrefsch.sharedPreferences.getString("aktif_sampai", "2027-11-20");
        String d = sharedPrefsch.sharedPreferences.getString("aktif_dari", "2023-10-20");
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date d2=null;
        Date d3=null;
        try {
            d2 = df.parse(d);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            d3 = df.parse(s);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Because the end bound is midnight at the start of aktif_sampai, that whole day already
        // counts as outside the window.
        long nowInMillis = System.currentTimeMillis();
        if (nowInMillis > d2.getTime() && nowInMillis < d3.getTime()) {
            Log.d(TAG, "aktif");
            sharedPref.setPremiumUser(true);
        } else {
            sharedPref.setPremiumUser(false);
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, and its only button finishes the
     * activity, so the user cannot continue past it.
     */
    public void last() {
        if (lastcon()) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
            alertDialog.setTitle(R.string.app_name);
            alertDialog.setMessage("Please connect to network or download the latest version from play store !");
            alertDialog.setPositiveButton("OK",(dialog, which) -> {
                activity.finish();
            });
            alertDialog.setCancelable(false);
            alertDialog.show();
        }
    }

    // True when the stored "date" is at least 30 days in the past.
    private boolean lastcon(){
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date p1 = null;
        long toYears;
        try {
            // A value that will not parse returns false, so no dialog is shown.
            p1 = df.parse(sharedPref.sharedPreferences.getString("date", "2029-01-01"));

        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        // toYears actually holds whole days, because the millisecond difference is divided by one
        // day and truncated. For example, 45 days and 3 hours ago gives 45 (true), 29 days and 23
        // hours gives 29 (false), and a future date gives a negative number (false).
        toYears = (new Date().getTime() - p1.getTime()) / (1000 * 60 * 60 * 24);
        if (toYears >= 30) {
            return  true;
        }else {
            return false;
        }
    }

    /**
     * Looks up the profile on the pro server by the stored school id and marks the user as type 1.
     * Unlike cekuser0 it stores color_app and does not overwrite id_sch. A null body, such as from
     * an error response, or a network failure leaves all stored state untouched.
     */
    public void cekuser1(){
        RestAdapter.createAPI(Dataku.apiServerPro()).getuserpro(sharedPrefsch.getId_sch()).enqueue(new Callback<CallbackLoginCbt>() {
            @Override
            public void onResponse(Call<CallbackLoginCbt> call, Response<CallbackLoginCbt> response) {
                CallbackLoginCbt resp = response.body();

                // Both "failed" and any other status end in reset, so only "ok" keeps the session.
                if (resp != null) {
                    UserCbt user = resp.user;
                    if (resp.status.equals("ok")) {
                        SharedPreferences.Editor editor = sharedPref.editor;
                        editor.putBoolean("login", true);
                        editor.apply();
                        sharedPref.setTypeUser(1);
                        sharedPrefsch.setNama_sekolah(user.nama_sekolah);
                        sharedPrefsch.setNama_ujian(user.nama_ujian);
                        sharedPrefsch.setImg_logo(user.img_logo);
                        sharedPrefsch.setImg_bg(user.img_bg);
                        sharedPrefsch.setMsg(user.msg);
                        sharedPrefsch.setUa(user.custom_ua);
                        sharedPrefsch.setClearCache(user.clear_cache);
                        sharedPrefsch.setBtn_input(user.btn_input);
                        sharedPrefsch.setBtn_Scan(user.btn_scan);
                        sharedPrefsch.setBtn_Buatqr(user.btn_buatqr);
                        sharedPrefsch.setLogo_top(user.top_logo);
                        sharedPrefsch.setColorapp(user.color_app);
                        // Each apply commits the pending edits to memory at once and writes them
                        // to disk in the background. masa_aktif later reads these two dates, but
                        // the premium flag changes only on the next cekad call.
                        SharedPreferences.Editor schEditor = sharedPrefsch.editor;
                        schEditor.putString("aktif_dari", user.aktif_dari);
                        schEditor.apply();
                        schEditor.putString("aktif_sampai", user.aktif_sampai);
                        schEditor.apply();
                        sharedPrefsch.setTypeClient(user.type_client);

                        //token
                        sharedPrefsch.setToken_in_stat(user.token_in_stat);
                        sharedPrefsch.setToken_in(user.token_in);
                        sharedPrefsch.setToken_out_stat(user.token_out_stat);
                        sharedPrefsch.setToken_out(user.token_out);

                        //link exit
                        sharedPrefsch.setLink_exit_stat(user.link_exit_stat);
                        sharedPrefsch.setLink_exit(user.link_exit);

                        sharedPrefsch.setBlock_app_stat(user.blockapp_stat);

                    } else if (resp.status.equals("failed")) {
                        reset();
                    } else {
                        reset();
                    }
                }
            }

            @Override
            public void onFailure(Call<CallbackLoginCbt> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Unlike logout, this does not touch the premium flag or finish the current activity, so the
     * current screen stays on the back stack behind the new MainActivity. It also clears link exit
     * and block-app status and sets Logo_top to 0.
     */
    private void reset(){
        SharedPreferences.Editor editor = sharedPref.editor;
        editor.putBoolean("login", false);
        editor.apply();
        sharedPref.setTypeUser(0);
        sharedPrefsch.setId("");
        sharedPrefsch.setId_sch("");
        sharedPrefsch.setNama_sekolah("");
        sharedPrefsch.setNama_ujian("");
        sharedPrefsch.setImg_logo("");
        sharedPrefsch.setImg_bg("");
        sharedPrefsch.setMsg("");
        sharedPrefsch.setUa("");
        sharedPrefsch.setColorapp("");
        sharedPrefsch.setClearCache(0);
        sharedPrefsch.setBtn_input(0);
        sharedPrefsch.setBtn_Scan(0);
        sharedPrefsch.setBtn_Buatqr(0);
        sharedPrefsch.setLogo_top(0);

        sharedPrefsch.setTypeClient("bulanan");

        //token
        sharedPrefsch.setToken_in_stat(0);
        sharedPrefsch.setToken_in("");
        sharedPrefsch.setToken_out_stat(0);
        sharedPrefsch.setToken_out("");

        //link exit
        sharedPrefsch.setLink_exit_stat(0);
        sharedPrefsch.setLink_exit("");

        sharedPrefsch.setBlock_app_stat(0);

        Toast.makeText(activity,"Session expired..",Toast.LENGTH_LONG).show();

        Intent i = new Intent(activity, MainActivity.class);
        activity.startActivity(i);
    }

    /**
     * The stored "id" is passed through SharedPrefsch.decrypt before being sent to the CBT server.
     * On "ok", this method sets type_user to 0 and stores the returned id_sch, which cekuser1
     * later reads as its lookup key.
     */
    public void cekuser0(){
        RestAdapter.createAPI(Dataku.apiServerCbt()).getuserfree(SharedPrefsch.decrypt(sharedPrefsch.sharedPreferences.getString("id", ""))).enqueue(new Callback<CallbackLoginCbt>() {
            @Override
            public void onResponse(Call<CallbackLoginCbt> call, Response<CallbackLoginCbt> response) {
                CallbackLoginCbt resp = response.body();
                if (resp != null) {
                    UserCbt user = resp.user;
                    if (resp.status.equals("ok")) {
                        SharedPreferences.Editor editor = sharedPref.editor;
                        editor.putBoolean("login", true);
                        editor.apply();
                        sharedPref.setTypeUser(0);
                        sharedPrefsch.setId_sch(user.id_sch);
                        sharedPrefsch.setNama_sekolah(user.nama_sekolah);
                        sharedPrefsch.setNama_ujian(user.nama_ujian);
                        sharedPrefsch.setImg_logo(user.img_logo);
                        sharedPrefsch.setImg_bg(user.img_bg);
                        sharedPrefsch.setMsg(user.msg);
                        sharedPrefsch.setUa(user.custom_ua);
                        sharedPrefsch.setClearCache(user.clear_cache);
                        sharedPrefsch.setBtn_input(user.btn_input);
                        sharedPrefsch.setBtn_Scan(user.btn_scan);
                        sharedPrefsch.setBtn_Buatqr(user.btn_buatqr);
                        sharedPrefsch.setLogo_top(user.top_logo);
                        SharedPreferences.Editor schEditor = sharedPrefsch.editor;
                        schEditor.putString("aktif_dari", user.aktif_dari);
                        schEditor.apply();
                        schEditor.putString("aktif_sampai", user.aktif_sampai);
                        schEditor.apply();
                        sharedPrefsch.setTypeClient(user.type_client);

                        //token
                        sharedPrefsch.setToken_in_stat(user.token_in_stat);
                        sharedPrefsch.setToken_in(user.token_in);
                        sharedPrefsch.setToken_out_stat(user.token_out_stat);
                        sharedPrefsch.setToken_out(user.token_out);

                        //link exit
                        sharedPrefsch.setLink_exit_stat(user.link_exit_stat);
                        sharedPrefsch.setLink_exit(user.link_exit);

                        sharedPrefsch.setBlock_app_stat(user.blockapp_stat);

                    } else if (resp.status.equals("failed")) {
                        reset();
                    } else {
                        reset();
                    }
                }

            }
            @Override
            public void onFailure(Call<CallbackLoginCbt> call0, Throwable t) {
                t.printStackTrace();
            }
        });

    }

}
