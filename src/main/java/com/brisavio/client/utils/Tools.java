/*
 * Gathers actions the screens share around one activity. Static helpers set the theme and the bar
 * colours, and instance methods open dialogs or start intents. The private dialog builder gives
 * each small dialog no title, makes it cancelable and wires its bt_close button to
 * DismissClickListener. exitApp and dg_logout are the exits: the first finishes the wrapped
 * activity on confirmation, and the second hands logout to Toolscbt.
 */
package com.brisavio.client.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.brisavio.client.R;
import com.brisavio.client.utils.cbt.Toolscbt;
import com.brisavio.client.utils.config.SharedPrefConfig;

/**
 * The screens' shared actions: theme and bar colours, the about, features, report, exit and logout
 * dialogs, and the store links.
 */
public class Tools {

    public static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.brisavio.client";

    public final Activity activity;

    public Tools(Activity activity) {
        this.activity = activity;
    }

    /** Before setContentView: the dark theme when the school's settings ask for it. */
    public static void getTheme(Activity activity) {
        // A missing DarkMode flag reads as false and gives the light theme.
        boolean dark = new SharedPrefConfig(activity).sharedPreferences.getBoolean(SharedPrefConfig.DarkMode, false);
        activity.setTheme(dark ? R.style.AppDarkTheme : R.style.AppTheme);
    }

    public static void setNavigation(Activity activity) {
        // The navigation bar and the status bar both take colorPrimaryDark, so changing that
        // colour changes both.
        activity.getWindow().setNavigationBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
    }

    public static void setSystemBarColor(Activity activity) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
    }

    /**
     * Every layout passed here must contain bt_close; otherwise findViewById returns null and
     * setting the listener throws.
     */
    private Dialog dialog(int layout) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCancelable(true);
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog));
        return dialog;
    }

    public void dg_about() {
        Dialog dialog = dialog(R.layout.dg_about);
        ((TextView) dialog.findViewById(R.id.tv_version)).setText("v 3.4");
        dialog.show();
    }

    public void dg_feature() {
        dialog(R.layout.dg_fitur).show();
    }

    /** The user's text goes out in an e-mail to the maker. */
    public void dg_report() {
        Dialog dialog = dialog(R.layout.dg_report);
        EditText text = dialog.findViewById(R.id.txt_report);
        // ACTION_SENDTO with a mailto URI limits the chooser to mail apps. The typed text becomes
        // the body and the report label the subject.
        dialog.findViewById(R.id.btn_send).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@brisavio.example"));
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.btn_report));
            intent.putExtra(Intent.EXTRA_TEXT, text.getText().toString());
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.btn_report_send)));
            dialog.dismiss();
        });
        dialog.show();
    }

    public void rateApp() {
        // The market scheme needs a store app; without one, startActivity throws
        // ActivityNotFoundException and the web store page opens instead.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.brisavio.client")));
        } catch (ActivityNotFoundException unused) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)));
        }
    }

    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is the share message, a space, and the store page link.
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.btn_share_txt) + " " + STORE_PAGE);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.btn_share)));
    }

    public void more() {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/developer?id=Brisavio")));
    }

    public void exitApp() {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dg_exit);
        dialog.findViewById(R.id.bt_cancel).setOnClickListener(new DismissClickListener(dialog));
        // Confirming dismisses the dialog, then finishes only the activity this Tools wraps;
        // cancel just dismisses.
        dialog.findViewById(R.id.bt_exit).setOnClickListener(v -> {
            dialog.dismiss();
            activity.finish();
        });
        dialog.show();
    }

    public void dg_logout() {
        // Cancel has no listener, so it only closes the alert; logout runs only from the positive
        // button.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.btn_logout)
                .setPositiveButton(R.string.btn_logout, (d, which) -> new Toolscbt(activity).logout())
                .setNegativeButton(R.string.btn_dialog_cancel, null)
                .show();
    }

    /**
     * Closes its dialog.
     */
    public static final class DismissClickListener implements View.OnClickListener {
        /**
         * Held so that one listener instance closes exactly the dialog it was built for.
         */
        public final Dialog dialog;

        public DismissClickListener(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View view) {
            dialog.dismiss();
        }
    }
}
