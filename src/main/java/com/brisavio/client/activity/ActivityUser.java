/*
 * Runs the main screen after login. It applies the theme, sets up navigation and a banner ad,
 * sends statistics, runs the app config check and prepares the database. It registers a receiver
 * for package install and removal events for as long as the activity lives. A ViewPager tied to
 * the bottom navigation holds the pages. Back returns to the first page, and on that page Back
 * needs a second press within two seconds to exit. onResume checks for blocked apps when the
 * school's flag is 1 and resumes the banner. onDestroy unregisters the receiver and destroys the
 * banner.
 */
package com.brisavio.client.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brisavio.client.R;
import com.brisavio.client.db.SharedPref;
import com.brisavio.client.db.SharedPrefsch;
import com.brisavio.client.utils.Tools;
import com.brisavio.client.utils.ViewPagerHelper;
import com.brisavio.client.utils.cbt.AppChangeReceiver;
import com.brisavio.client.utils.cbt.BlockedAppUtils;
import com.brisavio.client.utils.config.AdsManager;
import com.brisavio.client.utils.config.ConfigManager;
import com.brisavio.client.utils.config.StatistikUtil;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class ActivityUser extends AppCompatActivity {

    public BottomNavigationView navigation;
    public ViewPager viewPager;
    /**
     * Holds the time of the last Back press that showed the exit toast. Its initial 0 makes the
     * first press always show the toast.
     */
    public long exitTime = 0;
    public ViewPagerHelper viewPagerHelper;
    public SharedPrefsch sharedPrefsch;
    public AdsManager adsManager;
    public AppChangeReceiver appChangeReceiver;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Tools.getTheme(this);

        new Tools(this);

        adsManager = new AdsManager(this);

        new SharedPref(this);

        sharedPrefsch = new SharedPrefsch(this);

        setContentView(R.layout.activity_user2);


        Tools.setNavigation(this);


        viewPagerHelper = new ViewPagerHelper(this);
        // Send Statistik

        StatistikUtil.sendData(this);

        new ConfigManager(this).checkapp();

        adsManager.initializeAd();
        adsManager.loadBannerAd();
        adsManager.updateGdprConsentStatus();

        // Make sure DBHelper instance is not null
        if (DBHelper.dbInstance == null) {
            // Initialize DBHelper instance
            DBHelper.dbInstance = new DBHelper(this);
            DBHelper.db = DBHelper.dbInstance.getWritableDatabase();
        }

        new DBHelper(this);

        appChangeReceiver = new AppChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a "package:" data URI, so without this scheme the filter would
        // match none of them.
        filter.addDataScheme("package");

        // The flag argument exists from API 33, where RECEIVER_EXPORTED lets broadcasts sent from
        // outside the app reach the receiver. Older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(appChangeReceiver, filter, RECEIVER_EXPORTED);
        } else{
            registerReceiver(appChangeReceiver, filter);
        }



        CoordinatorLayout parent_view = findViewById(R.id.parent_view);

        navigation = findViewById(R.id.navigation);
        // Clearing first makes the menu come only from navigation_default.
        navigation.getMenu().clear();
        navigation.inflateMenu(R.menu.navigation_default);
        navigation.setBackgroundColor(ContextCompat.getColor(this, R.color.color_light_bottom_navigation));
        navigation.setLabelVisibilityMode(BottomNavigationView.LABEL_VISIBILITY_LABELED);


        viewPager = findViewById(R.id.viewpager);
        // The helper links page changes to the navigation items, with page 0 shown first.
        viewPagerHelper.setupViewPagerDefault(viewPager,navigation,null);
        viewPager.setCurrentItem(0);

        if (!sharedPrefsch.getImg_bg().isEmpty()){
            ImageView imageView = findViewById(R.id.image_bg);
            Glide.with(this)
                    .load(sharedPrefsch.getImg_bg())
                    .placeholder(R.drawable.bg)
                    .thumbnail()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }


        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Example on page 0: a press at 10000 ms shows the toast and sets exitTime. A
                // press at 11500 ms gives a difference of 1500, which is at most 2000, so the
                // activity finishes. A press at 12500 ms would show the toast again instead.
                if (viewPager == null || viewPager.getCurrentItem() == 0) {
                    if (System.currentTimeMillis() - exitTime > 2000) {
                        Toast.makeText(ActivityUser.this, R.string.press_again_exit_app, Toast.LENGTH_SHORT).show();
                        exitTime = System.currentTimeMillis();
                    } else {
                        finish();
                    }
                } else {
                    // On any other page, Back goes to page 0 and checks the home item so the
                    // navigation bar matches the page.
                    viewPager.setCurrentItem(0);
                    navigation.getMenu().findItem(R.id.home).setChecked(true);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // This pairs with the registration in onCreate, which always runs, so the receiver is
        // registered here.
        unregisterReceiver(appChangeReceiver);
        adsManager.destroyBannerAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The blocked-app check runs on every resume, including a return from another app, but
        // only when the stored flag is exactly 1.
        if (1 == sharedPrefsch.getBlockapp_stat()) {
            BlockedAppUtils.checkBlockedApps(this); // Check for blocked apps
        }
        adsManager.resumeBannerAd();
    }
}
