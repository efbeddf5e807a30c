package com.brisavio.client.activity;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher that stores the field's full text under "autoSave" after every edit.
 */
public final class MainActivity$2 implements TextWatcher {
    public final int classId;
    public final SharedPreferences val$prefs;

    public MainActivity$2(SharedPreferences sharedPreferences, int classId) {
        this.classId = classId;
        this.val$prefs = sharedPreferences;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // apply() writes asynchronously and does not block typing; the last edit's text is what
        // remains stored.
        this.val$prefs.edit().putString("autoSave", editable.toString()).apply();
    }
}
