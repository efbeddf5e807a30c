/*
 * Drives the app's home screen: onCreate sets up helpers, ads and the barcode-scan launcher,
 * clears the stored sharedPrefsch fields, registers a receiver for package add and remove
 * broadcasts, then wires each home card to an action. Scans started through barcodeLauncher return
 * to ScannerActivity.openExam with the scanned text, and the URL dialog hands the typed address to
 * FragmentLink.EnterExamClickListener. onResume runs BlockedAppUtils.checkBlockedApps only when
 * blockapp_stat is 1, and onDestroy unregisters the receiver and releases the purchase and banner
 * objects created in onCreate. The nested listener classes repeat the card, camera-button and
 * auto-save behaviour of onCreate's lambdas as standalone objects chosen by an int.
 */
package com.brisavio.client.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.brisavio.client.R;
import com.brisavio.client.databinding.ActivityMainBinding;
import com.brisavio.client.db.SharedPref;
import com.brisavio.client.db.SharedPrefsch;
import com.brisavio.client.fragment.FragmentLink;
import com.brisavio.client.utils.Tools;
import com.brisavio.client.utils.cbt.AppChangeReceiver;
import com.brisavio.client.utils.cbt.BlockedAppUtils;
import com.brisavio.client.utils.config.AdsManager;
import com.brisavio.client.utils.config.ConfigManager;
import com.brisavio.client.utils.config.SharedPrefConfig;
import com.brisavio.client.utils.config.StatistikUtil;
import com.brisavio.client.utils.iap.IapManager;
import com.brisavio.client.utils.security.CryptoUtil;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;

import java.util.Objects;

import u12b.ueduec.bi;

import u12bi.uefi.pk;

public class MainActivity extends AppCompatActivity {

    /**
     * These helpers are created in onCreate, and the nested listeners reach them through their
     * activity field, so none of them may be used before onCreate has run.
     */
    public SharedPref sharedPref;
    public SharedPrefsch sharedPrefsch;
    public Tools tools;

    public long exitTime = 0;

    /**
     * Registered in onCreate, before the activity starts, as the Activity Result API requires;
     * each launch opens the scanner with the given ScanOptions and passes the result contents to
     * ScannerActivity.openExam.
     */
    public ActivityResultLauncher<ScanOptions> barcodeLauncher;

    /**
     * Used by the cdads card to start a purchase and released in onDestroy.
     */
    public IapManager iapManager;

    /**
     * Drives interstitial, banner and native ads; the banner is resumed in onResume and destroyed
     * in onDestroy.
     */
    public AdsManager adsManager;

    /**
     * Kept as a field so that onDestroy unregisters the same instance that onCreate registered.
     */
    public AppChangeReceiver appChangeReceiver;




    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Both calls run before super.onCreate and before any content view is set.
        pk.process(this);
        bi.b(this);

        super.onCreate(savedInstanceState);

        ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        tools = new Tools(this);

        adsManager = new AdsManager(this);

        sharedPref = new SharedPref(this);

        sharedPrefsch = new SharedPrefsch(this);

        // The statistics send and config check come first; then the ad calls run in the order
        // initialize, GDPR consent update, interstitial load, each time the activity is created.
        StatistikUtil.sendData(this);
        ConfigManager configManager = new ConfigManager(this);
        configManager.checkapp();

        adsManager.initializeAd();
        adsManager.updateGdprConsentStatus();
        adsManager.loadInterstitialAd();

        SharedPrefConfig sharedPrefConfig = new SharedPrefConfig(this);

        // Only the exact value ironsource selects the banner; any other ad_type, including an
        // empty one, takes the native-ad path.
        if (sharedPrefConfig.getAd_type().equals("ironsource")) {

            adsManager.loadBannerAd();

        } else {
            // findViewById works here because setContentView above installed the binding's root;
            // the native ad view is inflated without a parent, appended to the native_ad
            // container, and only then is loadNativeAd called.
            LinearLayout main = findViewById(R.id.native_ad);
            View nativead = View.inflate(this,com.mimikridev.ads.R.layout.view_native_ad_news,null);
            main.addView(nativead);
            adsManager.loadNativeAd();
        }

        // The lambda captures this activity, and result.getContents() is passed to openExam
        // without any check.
        barcodeLauncher = registerForActivityResult(new ScanContract(),
                result -> ScannerActivity.openExam(this, result.getContents()));

        iapManager = new IapManager(this);

        // Clears the five sharedPrefsch strings to empty on every creation, so values stored
        // earlier are not seen by anything that reads them after this point.
        sharedPrefsch.setNama_sekolah("");
        sharedPrefsch.setNama_ujian("");
        sharedPrefsch.setImg_logo("");
        sharedPrefsch.setImg_bg("");
        sharedPrefsch.setMsg("");

        // Daftarkan BroadcastReceiver di onCreate
        appChangeReceiver = new AppChangeReceiver();
        // The package data scheme is required because package added and removed broadcasts carry a
        // package URI, and a filter without a matching scheme does not receive them.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");

        // Context.RECEIVER_EXPORTED and the three-argument overload exist only from API 33, so
        // older devices use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(appChangeReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(appChangeReceiver, filter);
        }

        // version app
        binding.versiapp.setText("v 3.4");

        // Premium users see cdpro and cdads is hidden; otherwise cdpro is hidden and cdads depends
        // on the btn_beli value.
        if (sharedPref.isPremiumUser()) {

            binding.cdpro.setVisibility(View.VISIBLE);
            binding.cdads.setVisibility(View.GONE);

        } else {

            binding.cdpro.setVisibility(View.GONE);


            // With on, cdads is shown and its text is btn_beli_txt decrypted with
            // SharedPref.ENCRYPTION_KEY; an absent key decrypts from an empty string.
            if (sharedPref.getBtnbeli().equals("on")) {

                binding.cdads.setVisibility(View.VISIBLE);
                binding.txtads.setText(CryptoUtil.decryptBase64StringToString(sharedPref.sharedPreferences.getString("btn_beli_txt", ""),SharedPref.ENCRYPTION_KEY));

            }

            // A separate if rather than else, so a btn_beli value that is neither on nor off
            // leaves cdads as the layout defined it.
            if (sharedPref.getBtnbeli().equals("off")) {

                binding.cdads.setVisibility(View.GONE);

            }
        }

        // Opens the URL dialog; FEATURE_NO_TITLE must be requested before setContentView, and the
        // WRAP_CONTENT sizes in lp are only applied after dialog.show().
        binding.cdinputurl.setOnClickListener(view -> {

            final Dialog dialog = new Dialog(MainActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dg_inputurl);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            View bt_close = dialog.findViewById(R.id.bt_close);
            bt_close.setOnClickListener(v -> dialog.dismiss());

            TextInputEditText etUrl = dialog.findViewById(R.id.input_address);
            TextInputLayout tiUrl = dialog.findViewById(R.id.input_layout_address);


            // The default preferences hold autoSave; the field is prefilled from it and every edit
            // writes the text back, so the last typed address reappears the next time the dialog
            // opens.
            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
            etUrl.setText(prefs.getString("autoSave", ""));
            etUrl.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    prefs.edit().putString("autoSave", editable.toString()).apply();
                }
            });

            // The error is decided once, from the prefilled text when the dialog opens; later
            // typing only saves the text and neither sets nor clears the error.
            if (Objects.requireNonNull(etUrl.getText()).toString().trim().isEmpty()) {
                tiUrl.setError(getString(R.string.txt_inputurl_err_msg));
            } else {
                tiUrl.setErrorEnabled(false);
            }

            // getWindow() here is the activity's window, so the hidden-keyboard mode applies to
            // the main screen rather than the dialog.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            View btn_enter = dialog.findViewById(R.id.btn_enter);
            // The listener receives the same preferences, field, layout and dialog used above,
            // plus the int argument 1.
            btn_enter.setOnClickListener(new FragmentLink.EnterExamClickListener(this,prefs,etUrl,tiUrl,dialog,1));
            dialog.show();
            // Set after show(), so the WRAP_CONTENT width and height replace the window's
            // attributes once the dialog is on screen.
            dialog.getWindow().setAttributes(lp);
        });

        binding.cdscanqr.setOnClickListener(view -> {
            // scanner defaults to camerax when unset, so only a stored value other than camerax
            // leads to the camera-choice dialog that uses barcodeLauncher.
            if (sharedPref.sharedPreferences.getString("scanner", "camerax").equals("camerax")){
                startActivity(new Intent(getBaseContext(), ScannerActivity.class));
            }else {

                final Dialog dialog = new Dialog(MainActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dg_camera);
                dialog.setCancelable(true);
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

                View bt_depan = dialog.findViewById(R.id.bt_depan);
                // bt_depan scans with camera id 1; bt_belakang scans with camera id 0 and shows
                // the volume-key flash tip. Both beep, keep the barcode image, lock orientation,
                // and dismiss the dialog after launching.
                bt_depan.setOnClickListener(view15 -> {

                    ScanOptions options = new ScanOptions();
                    options.addExtra("SCAN_CAMERA_ID", 1);
                    options.addExtra("BEEP_ENABLED", true);
                    options.addExtra("BARCODE_IMAGE_ENABLED", true);
                    options.addExtra("SCAN_ORIENTATION_LOCKED", true);
                    barcodeLauncher.launch(options);
                    dialog.dismiss();
                });

                View bt_belakang = dialog.findViewById(R.id.bt_belakang);
                bt_belakang.setOnClickListener(view14 -> {

                    ScanOptions options = new ScanOptions();
                    options.addExtra("PROMPT_MESSAGE", "Tips : Volume + (flash on)  &&  Volume - (flash off)");
                    options.addExtra("SCAN_CAMERA_ID", 0);
                    options.addExtra("BEEP_ENABLED", true);
                    options.addExtra("BARCODE_IMAGE_ENABLED", true);
                    options.addExtra("SCAN_ORIENTATION_LOCKED", true);
                    barcodeLauncher.launch(options);
                    dialog.dismiss();
                });

                dialog.show();
                dialog.getWindow().setAttributes(lp);

            }

        });

        //generate qr
        binding.cdcustomqr.setOnClickListener(v -> {
            // The interstitial is requested right after the next activity is started, in the same
            // click; the login card does the same.
            startActivity(new Intent(getBaseContext(), GenerateqrActivity.class));
            adsManager.showInterstitialAd();
        });

        binding.cdlogin.setOnClickListener(v -> {
            startActivity(new Intent(getBaseContext(), ActivityLogin.class));
            adsManager.showInterstitialAd();
        });

        // cdads starts a purchase, while cdpro only confirms premium status with a toast.
        binding.cdads.setOnClickListener(v -> iapManager.purchase(MainActivity.this));
        binding.cdpro.setOnClickListener(v -> Toast.makeText(this, "You are a premium user", Toast.LENGTH_SHORT).show());
        binding.cdabout.setOnClickListener(v -> tools.dg_about());
        binding.cdfeature.setOnClickListener(v -> tools.dg_feature());
        binding.cdrateus.setOnClickListener(v -> tools.rateApp());
        binding.cdshare.setOnClickListener(view -> tools.share());
        binding.cdmore.setOnClickListener(view -> tools.more());
        binding.cdreport.setOnClickListener(view -> tools.dg_report());

        // Enabled from the start, so every back press goes to tools.exitApp instead of the default
        // finish; because this activity is passed as lifecycle owner, the callback is removed when
        // the activity is destroyed.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(
                true
        ) {
            @Override
            public void handleOnBackPressed() {
                tools.exitApp();
            }
        };

        this.getOnBackPressedDispatcher().addCallback(
                this,
                onBackPressedCallback
        );
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // unregisterReceiver needs the instance registered in onCreate; after that the purchase
        // object is released and the banner destroyed.
        unregisterReceiver(appChangeReceiver);

        iapManager.release();

        adsManager.destroyBannerAd();

    }

    @Override
    public void onResume() {
        super.onResume();


        // blockapp_stat defaults to 0, so the blocked-app check runs only when it was stored as
        // exactly 1, and then on every resume, including the first one after onCreate.
        if (1 == sharedPrefsch.sharedPreferences.getInt("blockapp_stat", 0)) {
            // Periksa aplikasi yang diblokir saat onResume
            BlockedAppUtils.checkBlockedApps(MainActivity.this);
        }

        // Called whichever ad path onCreate chose.
        adsManager.resumeBannerAd();

    }

    /**
     * Single click handler for the home cards, selected by card. Values 0 to 11 map to fixed
     * actions; any other value opens ActivityLogin followed by an interstitial.
     */
    public static final class HomeCardClickListener implements View.OnClickListener {
        /**
         * card picks the branch in onClick; activity supplies tools, the managers and
         * barcodeLauncher, so it must have finished onCreate.
         */
        public final int card;
        public final MainActivity activity;

        public HomeCardClickListener(MainActivity activity, int card) {
            this.card = card;
            this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
            switch (card) {
                // Cases 0 to 4 and 6 to 8 call one helper each; for example card 0 rates through
                // tools.rateApp, while card 5 opens the store listing itself.
                case 0:
                    activity.tools.rateApp();
                    return;
                case 1:
                    activity.iapManager.purchase(activity);
                    return;
                case 2:
                    Toast.makeText(activity, "You are a premium user", Toast.LENGTH_SHORT).show();
                    return;
                case 3:
                    activity.tools.dg_about();
                    return;
                case 4:
                    activity.tools.dg_feature();
                    return;
                case 5:
                    // The market scheme needs an app that handles it; if none resolves,
                    // ActivityNotFoundException sends the same listing to the web address instead.
                    try {
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.brisavio.client")));
                        return;
                    } catch (ActivityNotFoundException unused) {
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=com.brisavio.client")));
                        return;
                    }
                case 6:
                    activity.tools.share();
                    return;
                case 7:
                    activity.tools.more();
                    return;
                case 8:
                    activity.tools.dg_report();
                    return;
                case 9:
                    // Builds the same URL dialog as the cdinputurl card, but with
                    // Tools.DismissClickListener for close and AutoSaveWatcher for saving.
                    Dialog dialog = new Dialog(activity);
                    // The window feature must be requested before setContentView.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dg_inputurl);
                    dialog.setCancelable(true);
                    Window window = dialog.getWindow();
                    // Throws NullPointerException at once if the dialog has no window, before any
                    // attribute is read.
                    Objects.requireNonNull(window);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new Tools.DismissClickListener(dialog));
                    TextInputEditText textInputEditText = dialog.findViewById(R.id.input_address);
                    TextInputLayout textInputLayout = dialog.findViewById(R.id.input_layout_address);
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
                    textInputEditText.setText(defaultSharedPreferences.getString("autoSave", ""));
                    // Writes each edit to autoSave in the same default preferences the field was
                    // just filled from.
                    textInputEditText.addTextChangedListener(new AutoSaveWatcher(defaultSharedPreferences));
                    Editable editable = textInputEditText.getText();
                    Objects.requireNonNull(editable);
                    // Checked once, when the dialog opens, just as in the onCreate dialog.
                    if (editable.toString().trim().isEmpty()) {
                        textInputLayout.setError(activity.getString(R.string.txt_inputurl_err_msg));
                    } else {
                        textInputLayout.setErrorEnabled(false);
                    }
                    // Set on the activity's window.
                    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    dialog.findViewById(R.id.btn_enter).setOnClickListener(new FragmentLink.EnterExamClickListener(activity, defaultSharedPreferences, textInputEditText, textInputLayout, dialog, 1));
                    dialog.show();
                    // Applied after show(), matching the order used in onCreate.
                    dialog.getWindow().setAttributes(layoutParams);
                    return;
                case 10:
                    // An unset scanner value counts as camerax, so the dialog below only appears
                    // for a stored value other than camerax.
                    if (activity.sharedPref.sharedPreferences.getString("scanner", "camerax").equals("camerax")) {
                        activity.startActivity(new Intent(activity.getBaseContext(), ScannerActivity.class));
                        return;
                    }
                    Dialog dialog2 = new Dialog(activity);
                    dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog2.setContentView(R.layout.dg_camera);
                    dialog2.setCancelable(true);
                    Window window2 = dialog2.getWindow();
                    Objects.requireNonNull(window2);
                    window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams();
                    layoutParams2.copyFrom(dialog2.getWindow().getAttributes());
                    layoutParams2.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams2.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    // 0 and 1 select the two camera setups in CameraButtonClickListener.
                    dialog2.findViewById(R.id.bt_depan).setOnClickListener(new CameraButtonClickListener(activity, dialog2, 0));
                    dialog2.findViewById(R.id.bt_belakang).setOnClickListener(new CameraButtonClickListener(activity, dialog2, 1));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(layoutParams2);
                    return;
                case 11:
                    // Case 11 and default both start an activity and then request an interstitial.
                    activity.startActivity(new Intent(activity.getBaseContext(), GenerateqrActivity.class));
                    activity.adsManager.showInterstitialAd();
                    return;
                default:
                    // default covers every int outside 0 to 11, so for example card 12 or card -1
                    // opens ActivityLogin.
                    activity.startActivity(new Intent(activity.getBaseContext(), ActivityLogin.class));
                    activity.adsManager.showInterstitialAd();
                    return;
            }
        }
    }

    /**
     * Click handler for the two dg_camera buttons. Button 0 scans with camera id 1. Any other value
     * scans with camera id 0 and shows the flash tip. Both paths dismiss the dialog after launching.
     */
    public static final class CameraButtonClickListener implements View.OnClickListener {
        /**
         * Set to 0 for bt_depan and 1 for bt_belakang by case 10 of HomeCardClickListener.
         */
        public final int button;
        public final MainActivity activity;
        public final Dialog dialog;

        public CameraButtonClickListener(MainActivity activity, Dialog dialog, int button) {
            this.button = button;
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View view) {
            switch (button) {
                case 0:
                    ScanOptions options = new ScanOptions();
                    options.addExtra("SCAN_CAMERA_ID", 1);
                    options.addExtra("BEEP_ENABLED", true);
                    options.addExtra("BARCODE_IMAGE_ENABLED", true);
                    options.addExtra("SCAN_ORIENTATION_LOCKED", true);
                    // The scan request is issued before the dialog is dismissed; the result
                    // arrives through the launcher registered in onCreate and goes to
                    // ScannerActivity.openExam.
                    activity.barcodeLauncher.launch(options);
                    dialog.dismiss();
                    return;
                default:
                    // Same options as case 0 except for the camera id and the added
                    // PROMPT_MESSAGE; any button value other than 0 lands here, such as 1 or 7.
                    ScanOptions options2 = new ScanOptions();
                    options2.addExtra("PROMPT_MESSAGE", "Tips : Volume + (flash on)  &&  Volume - (flash off)");
                    options2.addExtra("SCAN_CAMERA_ID", 0);
                    options2.addExtra("BEEP_ENABLED", true);
                    options2.addExtra("BARCODE_IMAGE_ENABLED", true);
                    options2.addExtra("SCAN_ORIENTATION_LOCKED", true);
                    activity.barcodeLauncher.launch(options2);
                    dialog.dismiss();
                    return;
            }
        }
    }

    /**
     * Saves the field's full text under autoSave after each change; apply() writes asynchronously
     * so typing is not blocked, and an emptied field stores an empty string, which then prefills
     * the next dialog as empty.
     */
    public static final class AutoSaveWatcher implements TextWatcher {
        public final SharedPreferences prefs;

        public AutoSaveWatcher(SharedPreferences sharedPreferences) {
            this.prefs = sharedPreferences;
        }

        /**
         * Only afterTextChanged does work because it sees the final text; the other two callbacks
         * are required by TextWatcher and are left empty.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            this.prefs.edit().putString("autoSave", editable.toString()).apply();
        }
    }
}
