/*
 * Reads the stored block list as a new, modifiable copy of the "blocked" string set, which is
 * empty when nothing is stored.
 */
package com.brisavio.client.utils.cbt;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * The block list that Toolscbt.saveBlockedApps stores.
 */
public class BlockedAppPreferences {

    public static Set<String> getBlockedApps(Context context) {
        return new HashSet<>(context.getSharedPreferences("com.brisavio.client.blok", Context.MODE_PRIVATE)
                .getStringSet("blocked", new HashSet<>()));
    }
}
