package com.brisavio.client.utils.cbt;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brisavio.client.db.SharedPrefsch;

/**
 * Registered by the open screen for package additions and removals: checks the installed apps
 * against the block list again when the school blocks apps.
 */
public class AppChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context instanceof Activity && new SharedPrefsch(context).getBlockapp_stat() == 1) {
            BlockedAppUtils.checkBlockedApps((Activity) context);
        }
    }
}
