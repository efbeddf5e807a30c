/*
 * Checks which package names on the stored block list are installed and shows one dialog naming
 * them. Each row carries the app's label, its icon and a button that opens the system uninstall
 * screen. The last dialog is kept in a static field, so a repeated check (such as from
 * AppChangeReceiver after a package change) replaces the warning instead of stacking another one.
 */
package com.brisavio.client.utils.cbt;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brisavio.client.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Warns of installed apps that the school's block list names, and offers to uninstall each.
 */
public class BlockedAppUtils {

    /**
     * Shared by all calls. It keeps the last dialog, and with it that dialog's activity, until the
     * next check.
     */
    private static AlertDialog shown;

    public static void checkBlockedApps(Activity activity) {
        PackageManager pm = activity.getPackageManager();
        List<String> installed = new ArrayList<>();
        for (String packageName : BlockedAppPreferences.getBlockedApps(activity)) {
            try {
                // Only its success matters: NameNotFoundException means the package is absent, so
                // the name is skipped.
                pm.getPackageInfo(packageName, 0);
                installed.add(packageName);
            } catch (PackageManager.NameNotFoundException notInstalled) {
                // not installed: nothing to warn of
            }
        }
        // Dismisses before the empty check, so uninstalling the last blocked app still closes the
        // old warning.
        if (shown != null && shown.isShowing()) {
            shown.dismiss();
        }
        if (installed.isEmpty()) {
            return;
        }
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        for (String packageName : installed) {
            View row = LayoutInflater.from(activity).inflate(R.layout.item_blocked_app, list, false);
            // Starts as the package name. If the lookup fails, the row keeps this text and the
            // icon stays at the layout's default.
            CharSequence label = packageName;
            try {
                label = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0));
                ((ImageView) row.findViewById(R.id.app_icon)).setImageDrawable(pm.getApplicationIcon(packageName));
            } catch (PackageManager.NameNotFoundException e) {
                // removed meanwhile: the name stays
            }
            ((TextView) row.findViewById(R.id.app_name)).setText(label);
            // ACTION_DELETE with a package: URI opens the system uninstall prompt. Any removal
            // comes back as a package broadcast, which can run this check again.
            row.findViewById(R.id.btn_uninstall).setOnClickListener(v ->
                    activity.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName))));
            list.addView(row);
        }
        // Back and outside taps can't close the dialog; OK, which has no listener, only closes it.
        shown = new AlertDialog.Builder(activity)
                .setTitle(R.string.txt_detect1)
                .setMessage(R.string.txt_detect2)
                .setView(list)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
