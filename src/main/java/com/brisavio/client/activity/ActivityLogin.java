/*
 * Shows the login screen, loads an ad, opens a sign-up page in a browser, and logs a user in by
 * username alone. A tap on the login button reads the username field. Names starting with "cbt" go
 * to LoginMode and all others go to LoginModePro. Each path shows a progress dialog, sends a
 * Retrofit call and, on a non-null body, waits one second before saving the user to SharedPref and
 * SharedPrefsch and replacing this screen with ActivityUser. A network failure or an empty body
 * shows the "Whoops!" dialog instead.
 */
package com.brisavio.client.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.balysv.materialripple.MaterialRippleLayout;
import com.brisavio.client.R;
import com.brisavio.client.callback.CallbackLoginCbt;
import com.brisavio.client.db.SharedPref;
import com.brisavio.client.db.SharedPrefsch;
import com.brisavio.client.models.UserCbt;
import com.brisavio.client.rest.RestAdapter;
import com.brisavio.client.utils.MaterialProgressDialog;
import com.brisavio.client.utils.Tools;
import com.brisavio.client.utils.cbt.Toolscbt;
import com.brisavio.client.utils.config.AdsManager;
import com.brisavio.client.utils.config.SharedPrefConfig;
import com.brisavio.client.utils.security.Dataku;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityLogin extends AppCompatActivity {

    /**
     * Each login attempt builds this dialog anew, and its network callbacks dismiss it through
     * this field, so they act on whichever instance the field holds when they run.
     */
    public MaterialProgressDialog.Builder progressDialog;
    public SharedPref sharedPref;
    public SharedPrefsch sharedPrefsch;
    public AdsManager adsManager;
    /**
     * Holds the text read from the username field on the latest tap, which is passed on to the
     * chosen login method.
     */
    public String strUsername;

    /**
     * Because of setCancelable(false), Back or an outside touch does not close this dialog. Only
     * the OK button, whose listener is null, dismisses it.
     */
    public void dialogError(String mMessage) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setTitle("Whoops!").setMessage(mMessage)
                .setPositiveButton(android.R.string.ok, null).setCancelable(false);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        new Tools(this);

        // adsManager
        adsManager = new AdsManager(this);
        adsManager.initializeAd();

        // The stored ad type picks the ad format. The banner path needs nothing from this layout,
        // while the native path must style the native_ad container before loading into it.
        if (new SharedPrefConfig(this).getAd_type().equals("ironsource")){
            adsManager.loadBannerAd();
        } else {
            LinearLayout layoutNative = findViewById(R.id.native_ad);
            adsManager.setNativeAdStyle(layoutNative);
            adsManager.loadNativeAd();
        }


        sharedPref = new SharedPref(this);
        sharedPrefsch = new SharedPrefsch(this);


        // init view
        MaterialRippleLayout btnLogin = findViewById(R.id.btn_masuk);

        findViewById(R.id.txt_daftar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://cbt.portal.example/signup.php"));
                    // The intent is limited to one browser package. If that package cannot resolve
                    // it, the intent is wrapped in an "Open with" chooser, and an
                    // ActivityNotFoundException is only printed.
                    intent.setPackage("com.android.chrome");
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        // Jika Chrome tidak ditemukan, gunakan browser default untuk membuka URL
                        Intent defaultBrowserIntent = Intent.createChooser(intent, "Open with");
                        startActivity(defaultBrowserIntent);
                    }
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

            }
        });



        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is looked up on every tap. The null check covers a layout that lacks
                // the username view.
                TextInputEditText usernameInput = findViewById(R.id.username);

                if (usernameInput != null) {
                    // requireNonNull turns a null Editable into a NullPointerException instead of
                    // passing a null string on.
                    strUsername = Objects.requireNonNull(usernameInput.getText()).toString();
                    if (strUsername.isEmpty()){
                        Toast.makeText(ActivityLogin.this, R.string.txt_usernamelogin, Toast.LENGTH_SHORT).show();
                    } else {
                        // The match is case-sensitive. For example, "cbt123" goes to LoginMode,
                        // but "CBT123" and "abc" go to LoginModePro.
                        if (strUsername.startsWith("cbt")){
                            LoginMode(strUsername);
                        } else{
                            LoginModePro(strUsername);
                        }

                    }
                } else {
                    Toast.makeText(ActivityLogin.this, "Username field is missing", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Logs in against the server from Dataku.apiServerPro() and marks the session as user type 1.
     */
    private void LoginModePro(String username) {
        progressDialog = new MaterialProgressDialog.Builder(ActivityLogin.this);
        // The result of build() is stored back in the same field, so the later setMessage, show
        // and dismiss calls, including those in the callbacks, reach that object.
        progressDialog = progressDialog.build();
        progressDialog.setMessage("Processing login..");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // enqueue runs the request in the background, and Retrofit on Android delivers onResponse
        // and onFailure on the main thread, where the dialog calls below are allowed.
        Call<CallbackLoginCbt> callbackLoginCbtCall  = RestAdapter.createAPI(Dataku.apiServerPro()).LoginCbtPro(username);
        callbackLoginCbtCall.enqueue(new Callback<CallbackLoginCbt>() {

            @Override
            public void onFailure(Call<CallbackLoginCbt> call, Throwable t) {
                t.printStackTrace();
                // If the activity is closing, the method returns early so no dialog is attached to
                // a dead window. The progress dialog is then left undismissed.
                if(isFinishing() || isDestroyed()) {
                    return;
                }
                dialogError("Error");
                progressDialog.dismiss();
            }

            @Override
            public void onResponse(Call<CallbackLoginCbt> call, Response<CallbackLoginCbt> response) {
                if(isFinishing() || isDestroyed()) {
                    return;
                }

                CallbackLoginCbt resp = response.body();
                // Retrofit returns a null body for a non-2xx response as well as for an empty one,
                // so both cases end up on the error dialog.
                if (resp != null) {
                    UserCbt data = resp.user;

                    // A Handler made without arguments uses the current looper, which is the main
                    // thread here. The saves and the navigation run 1000 ms after the response
                    // arrives.
                    new Handler().postDelayed(() ->  {
                        // simpan ke sharedpref
                        sharedPref.saveSPString(SharedPref.userid, String.valueOf(data.getId()));
                        sharedPref.saveSPString(SharedPref.userdata, new Gson().toJson(data));
                        sharedPref.saveSPBoolean(SharedPref.login, true);
                        // The session is the school's: its settings come from the pro server.
                        sharedPrefsch.setId_sch(data.id_sch);
                        // Type 1 marks this path. Unlike LoginMode, this path saves only id_sch,
                        // not sharedPrefsch.setId, and calls cekuser1 instead of cekuser0.
                        sharedPref.setTypeUser(1);
                        new Toolscbt(ActivityLogin.this).cekuser1();

                        SharedPrefConfig sharedPrefnya = new SharedPrefConfig(ActivityLogin.this);

                        // Only this path copies the server's language and force-dark flags from
                        // resp.sistem into SharedPrefConfig.
                        sharedPrefnya.saveSPBoolean(SharedPrefConfig.Bahasa,resp.sistem.isLanguage());
                        sharedPrefnya.saveSPBoolean(SharedPrefConfig.DarkMode,resp.sistem.isForceDark());

                        // finish() takes the login screen off the back stack, so Back from
                        // ActivityUser does not return here.
                        startActivity(new Intent(getApplicationContext(), ActivityUser.class));
                        finish();
                        progressDialog.dismiss();

                    }, 1000);


                } else {
                    progressDialog.dismiss();
                    dialogError("Error");
                }
            }
        });
    }

    /**
     * Mirrors LoginModePro but uses Dataku.apiServerCbt() and LoginCbtFree, and marks the session
     * as user type 0.
     */
    private void LoginMode(String username) {
        progressDialog = new MaterialProgressDialog.Builder(ActivityLogin.this);
        progressDialog = progressDialog.build();
        progressDialog.setMessage("Processing login..");
        progressDialog.setCancelable(false);
        progressDialog.show();

        Call<CallbackLoginCbt> callbackLoginCbtCall  = RestAdapter.createAPI(Dataku.apiServerCbt()).LoginCbtFree(username);
        callbackLoginCbtCall.enqueue(new Callback<CallbackLoginCbt>() {

            @Override
            public void onFailure(Call<CallbackLoginCbt> call, Throwable t) {
                t.printStackTrace();
                if(isFinishing() || isDestroyed()) {
                    return;
                }
                dialogError("Error");
                progressDialog.dismiss();

            }

            @Override
            public void onResponse(Call<CallbackLoginCbt> call, Response<CallbackLoginCbt> response) {

                if(isFinishing() || isDestroyed()) {
                    return;
                }

                CallbackLoginCbt resp = response.body();
                if (resp != null) {
                    UserCbt data = resp.user;

                    new Handler().postDelayed(() ->  {
                        // simpan ke sharedpref
                        sharedPref.saveSPString(SharedPref.userid, String.valueOf(data.getId()));
                        sharedPref.saveSPString(SharedPref.userdata, new Gson().toJson(data));

                        sharedPref.saveSPBoolean(SharedPref.login, true);
                        // The session is the school's: its settings come from the free server.
                        sharedPrefsch.setId(data.getId());
                        sharedPrefsch.setId_sch(data.id_sch);
                        // Type 0 tells the two login paths apart for code that reads the user type
                        // later.
                        sharedPref.setTypeUser(0);
                        new Toolscbt(ActivityLogin.this).cekuser0();

                        // Here the dialog is dismissed before leaving the screen, while
                        // LoginModePro dismisses it after finish().
                        progressDialog.dismiss();

                        startActivity(new Intent(getApplicationContext(), ActivityUser.class));
                        finish();

                    }, 1000);


                } else {
                    progressDialog.dismiss();
                    dialogError("Error");
                }
            }
        });
    }

}
