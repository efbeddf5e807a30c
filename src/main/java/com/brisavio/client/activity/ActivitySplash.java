/*
 * Runs the splash screen. It initializes ads, app setup and remote config, shows any saved school
 * logo, background and name, then routes the user onward. When both ad status flags are "1" and
 * the application holds an app-open ad, the ad runs first and navigation continues from its
 * callback. startMainActivity then waits three seconds and opens ActivityUser if the "login" flag
 * is set, or MainActivity otherwise.
 */
package com.brisavio.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brisavio.client.R;
import com.brisavio.client.db.SharedPref;
import com.brisavio.client.db.SharedPrefsch;
import com.brisavio.client.utils.cbt.Toolscbt;
import com.brisavio.client.utils.config.AdsManager;
import com.brisavio.client.utils.config.ConfigManager;
import com.brisavio.client.utils.config.SharedPrefConfig;
import com.mimikridev.ads.appopen.AppOpenAd;

public class ActivitySplash extends AppCompatActivity {

    public SharedPref sharedPref;
    public SharedPrefsch sharedPrefsch;
    public SharedPrefConfig pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        sharedPref = new SharedPref(this);
        sharedPrefsch = new SharedPrefsch(this);
        pref = new SharedPrefConfig(this);
        AdsManager adsManager = new AdsManager(this);
        adsManager.initializeAd();
        new Toolscbt(this).initapp();
        new ConfigManager(this).fetchConfig();

        // An empty stored URL skips Glide and keeps the layout's own image. Otherwise the
        // placeholder shows while loading, and DiskCacheStrategy.ALL caches both the source and
        // the resized image for later launches.
        if (!sharedPrefsch.getImg_logo().isEmpty()){
            ImageView imageView = findViewById(R.id.img_logo);
            Glide.with(this)
                    .load(sharedPrefsch.getImg_logo())
                    .placeholder(R.drawable.icon)
                    .thumbnail()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }

        if (!sharedPrefsch.getImg_bg().isEmpty()){
            ImageView imageView = findViewById(R.id.img_bg);
            Glide.with(this)
                    .load(sharedPrefsch.getImg_bg())
                    .placeholder(R.drawable.bg)
                    .thumbnail()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }

        TextView textView = findViewById(R.id.app_name);
        // With no saved school name, the app_name string resource is shown.
        if (sharedPrefsch.getNama_sekolah().isEmpty()){
            textView.setText(R.string.app_name);

        } else {
            textView.setText(sharedPrefsch.getNama_sekolah());

        }

        // The ad is shown only when both stored strings equal "1". For example, an ad status of
        // "1" with an open-ad status of "0" goes straight to startMainActivity.
        if (pref.getAd_status().equals("1") && pref.getOpenad_status().equals("1")){
            AppOpenAd appOpenAds = ((MyApplication) getApplication()).appOpenAds;
            // With no app-open ad held by MyApplication, navigation goes ahead without an ad.
            // Otherwise the three-second wait starts only after the ad's callback runs.
            if (appOpenAds != null) {
                appOpenAds.showApOnSplash(this, () -> startMainActivity());
            } else {
                startMainActivity();
            }
        } else {
            startMainActivity();
        }


    }

    public void startMainActivity() {
        // The key "login" is read straight from the underlying preferences. It must match the key
        // ActivityLogin writes through SharedPref.login for a logged-in user to skip the login
        // screen.
        if (sharedPref.sharedPreferences.getBoolean("login", false)) {
            // Both branches wait 3000 ms and call finish(), so Back from the next screen never
            // returns to the splash.
            new Handler().postDelayed(() -> {
                // Lanjutkan ke ActivityUser jika user sudah login
                startActivity(new Intent(getApplicationContext(), ActivityUser.class));
                finish();
            }, 3000);
        }  else {
            new Handler().postDelayed(() -> {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            }, 3000); // 3 detik

        }
    }


}
