/*
 * Collects a URL and three optional settings from a form, joins them into one string and hands it,
 * with a file name, to QRActivity. The form's five fields are restored from the default
 * SharedPreferences on start. Both buttons write them back there only while the lastconfig flag is
 * true; that flag is kept in the SharedPref store and toggled by the switch. Blank optional fields
 * are sent as "0", so the payload always has four parts. An interstitial ad is requested on every
 * tap of the create button, whether or not the input passed.
 */
package com.brisavio.client.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.balysv.materialripple.MaterialRippleLayout;
import com.brisavio.client.R;
import com.brisavio.client.db.SharedPref;
import com.brisavio.client.utils.Tools;
import com.brisavio.client.utils.config.AdsManager;
import com.brisavio.client.utils.config.SharedPrefConfig;
import com.brisavio.client.utils.security.Dataku;
import com.google.android.material.switchmaterial.SwitchMaterial;

public class GenerateqrActivity extends AppCompatActivity {

    public AdsManager adsManager;
    public SharedPref sharedPref;
    public SwitchMaterial switch_lastconfig;


    public EditText et_url, et_lamates, et_useragent, et_pesan, et_namafile;
    public MaterialRippleLayout btn_buatqr, btn_clearform;

    public String url, lamates, useragent, pesan;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generateqr);
        final Tools tools = new Tools(this);
        adsManager = new AdsManager(this);
        sharedPref = new SharedPref(this);

        // The ad_type setting picks the ad format: "ironsource" loads a banner, and any other
        // value loads a native ad styled into the native_ad layout.
        if (new SharedPrefConfig(this).getAd_type().equals("ironsource")) {
            adsManager.loadBannerAd();
        } else {

            LinearLayout native_ad = findViewById(R.id.native_ad);
            adsManager.setNativeAdStyle(native_ad);
            adsManager.loadNativeAd();
        }


        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.baseline_chevron_left_24);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.txt_customqr_bar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tools.setSystemBarColor(this);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        switch_lastconfig = findViewById(R.id.switch_lastconfig);
        // A missing lastconfig entry counts as true, so a first run saves the form.
        if (sharedPref.sharedPreferences.getBoolean("lastconfig", true)) {
            switch_lastconfig.setChecked(true);
        } else {
            switch_lastconfig.setChecked(false);
        }

        // Only the flag is written here; the fields are saved later by the buttons, not when the
        // switch is toggled.
        switch_lastconfig.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                sharedPref.setLastConfig(true);
            } else {
                sharedPref.setLastConfig(false);
            }
        });


        // The back press and the toolbar arrow both just finish, leaving the form values as last
        // saved.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
            }
        });

        et_url = findViewById(R.id.et_url);
        et_lamates = findViewById(R.id.et_lamates);
        et_useragent = findViewById(R.id.et_useragent);
        et_pesan = findViewById(R.id.et_pesan);
        et_namafile = findViewById(R.id.et_namafile);
        btn_buatqr = findViewById(R.id.btn_buatqr);
        btn_clearform = findViewById(R.id.btn_clearform);

        // Fields are refilled from the default preferences, not from the SharedPref store; a
        // missing key gives an empty field.
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(GenerateqrActivity.this);
        et_url.setText(sharedPrefs.getString("et_url", ""));
        et_lamates.setText(sharedPrefs.getString("et_lamates", ""));
        et_useragent.setText(sharedPrefs.getString("et_useragent", ""));
        et_pesan.setText(sharedPrefs.getString("et_pesan", ""));
        et_namafile.setText(sharedPrefs.getString("et_namafile", ""));


        btn_clearform.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                et_url.setText("");
                et_lamates.setText("");
                et_useragent.setText("");
                et_pesan.setText("");
                et_namafile.setText("");
                // With lastconfig on, the now-empty fields are stored too, so the next launch
                // opens blank instead of restoring the old values.
                if (sharedPref.sharedPreferences.getBoolean("lastconfig", true)) {
                    SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(GenerateqrActivity.this);
                    // Each key goes through its own editor and apply, which writes in the
                    // background without blocking the click.
                    sharedPrefs.edit().putString("et_url", et_url.getText().toString()).apply();
                    sharedPrefs.edit().putString("et_lamates", et_lamates.getText().toString()).apply();
                    sharedPrefs.edit().putString("et_useragent", et_useragent.getText().toString()).apply();
                    sharedPrefs.edit().putString("et_pesan", et_pesan.getText().toString()).apply();
                    sharedPrefs.edit().putString("et_namafile", et_namafile.getText().toString()).apply();
                }
            }
        });


        btn_buatqr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are saved before validation, so a rejected form with an empty URL is
                // still remembered.
                if (sharedPref.sharedPreferences.getBoolean("lastconfig", true)) {
                    SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(GenerateqrActivity.this);
                    sharedPrefs.edit().putString("et_url", et_url.getText().toString()).apply();
                    sharedPrefs.edit().putString("et_lamates", et_lamates.getText().toString()).apply();
                    sharedPrefs.edit().putString("et_useragent", et_useragent.getText().toString()).apply();
                    sharedPrefs.edit().putString("et_pesan", et_pesan.getText().toString()).apply();
                    sharedPrefs.edit().putString("et_namafile", et_namafile.getText().toString()).apply();
                }
                // Only the URL is required, and a URL made only of spaces is not empty, so it
                // passes.
                if (et_url.getText().toString().isEmpty()) {
                    Toast.makeText(GenerateqrActivity.this, getResources().getString(R.string.txt_inputurl_err_msg), Toast.LENGTH_LONG).show();
                } else {
                    url = et_url.getText().toString();
                    // For example, URL "a", empty lamates, empty useragent and pesan "hi" give a +
                    // key + 0 + key + 0 + key + hi, where key is Dataku.keyUnix().
                    if (et_lamates.getText().toString().isEmpty()) {
                        lamates = "0";
                    } else {
                        lamates = et_lamates.getText().toString();
                    }
                    if (et_useragent.getText().toString().isEmpty()) {
                        useragent = "0";
                    } else {
                        useragent = et_useragent.getText().toString();
                    }
                    if (et_pesan.getText().toString().isEmpty()) {
                        pesan = "0";
                    } else {
                        pesan = et_pesan.getText().toString();
                    }


                    // QR payload: the four fields joined by the key separator
                    String patokan_qr = url + Dataku.keyUnix() + lamates + Dataku.keyUnix() + useragent + Dataku.keyUnix() + pesan;
                    // The file name is passed as typed, even when empty, alongside the joined
                    // payload under the data extra.
                    Intent next = new Intent(getBaseContext(), QRActivity.class);
                    next.putExtra("namafile", et_namafile.getText().toString());
                    next.putExtra("data", patokan_qr);
                    startActivity(next);
                }
                // Runs after both branches, so the interstitial follows a rejected tap as well as
                // a launch of QRActivity.
                adsManager.showInterstitialAd();
            }
        });

    }

}
