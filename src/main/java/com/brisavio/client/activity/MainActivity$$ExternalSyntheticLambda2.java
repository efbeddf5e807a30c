package com.brisavio.client.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.brisavio.client.R;
import com.brisavio.client.fragment.FragmentLink$$ExternalSyntheticLambda2;
import com.brisavio.client.utils.Tools$$ExternalSyntheticLambda3;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

/**
 * Single click handler for the home cards, selected by classId. Values 0 to 11 map to fixed
 * actions; any other value opens ActivityLogin followed by an interstitial.
 */
public final class MainActivity$$ExternalSyntheticLambda2 implements View.OnClickListener {
    public final int classId;
    public final MainActivity activity;

    public MainActivity$$ExternalSyntheticLambda2(MainActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int classId = this.classId;
        MainActivity activity = this.activity;
        switch (classId) {
            case 0:
                activity.tools.rateApp();
                return;
            case 1:
                activity.iapManager.purchase(activity);
                return;
            case 2:
                Toast.makeText(activity, "You are a premium user", 0).show();
                return;
            case 3:
                activity.tools.dg_about();
                return;
            case 4:
                activity.tools.dg_feature();
                return;
            case 5:
                // The Play Store app is tried first through market:. If no activity handles it,
                // the web store page is opened instead.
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
                Dialog dialog = new Dialog(activity);
                // 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dg_inputurl);
                dialog.setCancelable(true);
                Window window = dialog.getWindow();
                Objects.requireNonNull(window);
                // 0 is Color.TRANSPARENT.
                window.setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                // -2 is WindowManager.LayoutParams.WRAP_CONTENT.
                layoutParams.width = -2;
                layoutParams.height = -2;
                dialog.findViewById(R.id.bt_close).setOnClickListener(new Tools$$ExternalSyntheticLambda3(dialog, 6));
                TextInputEditText textInputEditText = (TextInputEditText) dialog.findViewById(R.id.input_address);
                TextInputLayout textInputLayout = (TextInputLayout) dialog.findViewById(R.id.input_layout_address);
                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
                textInputEditText.setText(defaultSharedPreferences.getString("autoSave", ""));
                // Saves every change to "autoSave" in the default preferences.
                textInputEditText.addTextChangedListener(new MainActivity$2(defaultSharedPreferences, 0));
                Editable editable = textInputEditText.getText();
                Objects.requireNonNull(editable);
                if (editable.toString().trim().isEmpty()) {
                    textInputLayout.setError(activity.getString(R.string.txt_inputurl_err_msg));
                } else {
                    textInputLayout.setErrorEnabled(false);
                }
                // 3 is SOFT_INPUT_STATE_ALWAYS_HIDDEN, set on the activity's window.
                activity.getWindow().setSoftInputMode(3);
                dialog.findViewById(R.id.btn_enter).setOnClickListener(new FragmentLink$$ExternalSyntheticLambda2(activity, defaultSharedPreferences, textInputEditText, textInputLayout, dialog, 1));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                return;
            case 10:
                // When no "scanner" value is stored, "camerax" is used, which opens
                // ScannerActivity.
                if (activity.sharedPref.sharedPreferences.getString("scanner", "camerax").equals("camerax")) {
                    activity.startActivity(new Intent(activity.getBaseContext(), ScannerActivity.class));
                    return;
                }
                Dialog dialog2 = new Dialog(activity);
                dialog2.requestWindowFeature(1);
                dialog2.setContentView(R.layout.dg_camera);
                dialog2.setCancelable(true);
                Window window2 = dialog2.getWindow();
                Objects.requireNonNull(window2);
                window2.setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams();
                layoutParams2.copyFrom(dialog2.getWindow().getAttributes());
                layoutParams2.width = -2;
                layoutParams2.height = -2;
                // 0 and 1 select the two camera setups in MainActivity$$ExternalSyntheticLambda19.
                dialog2.findViewById(R.id.bt_depan).setOnClickListener(new MainActivity$$ExternalSyntheticLambda19(activity, dialog2, 0));
                dialog2.findViewById(R.id.bt_belakang).setOnClickListener(new MainActivity$$ExternalSyntheticLambda19(activity, dialog2, 1));
                dialog2.show();
                dialog2.getWindow().setAttributes(layoutParams2);
                return;
            case 11:
                activity.startActivity(new Intent(activity.getBaseContext(), GenerateqrActivity.class));
                activity.adsManager.showInterstitialAd();
                return;
            default:
                activity.startActivity(new Intent(activity.getBaseContext(), ActivityLogin.class));
                activity.adsManager.showInterstitialAd();
                return;
        }
    }
}
