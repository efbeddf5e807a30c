package com.brisavio.client.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.brisavio.client.R;
import com.brisavio.client.activity.ExamQR;
import com.brisavio.client.activity.MainActivity;
import com.brisavio.client.models.Url;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * One click listener serving three dialogs, chosen by classId. 0 is the token check in
 * FragmentLink, 1 is manual URL input in MainActivity, and any other value is manual URL input in
 * FragmentHome. The runtime types of owner and data depend on classId.
 */
public final class FragmentLink$$ExternalSyntheticLambda2 implements View.OnClickListener {
    public final int classId;
    public final Object owner;
    public final TextInputEditText input;
    public final TextInputLayout inputLayout;
    public final Object data;
    public final Dialog dialog;

    /**
     * Token-check form. classId is always 0 and data holds the Url.
     */
    public FragmentLink$$ExternalSyntheticLambda2(FragmentLink link, TextInputEditText text, TextInputLayout layout,
            Url url, Dialog dialog) {
        this.classId = 0;
        this.owner = link;
        this.input = text;
        this.inputLayout = layout;
        this.data = url;
        this.dialog = dialog;
    }

    /**
     * URL-input form, where data holds SharedPreferences. classId must not be 0, or onTokenClick's
     * casts throw ClassCastException.
     */
    public FragmentLink$$ExternalSyntheticLambda2(Object owner, SharedPreferences preferences, TextInputEditText text,
            TextInputLayout layout, Dialog dialog, int classId) {
        this.classId = classId;
        this.owner = owner;
        this.data = preferences;
        this.input = text;
        this.inputLayout = layout;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                onTokenClick();
                return;
            case 1:
                onMainActivityUrlClick();
                return;
            default:
                onHomeUrlClick();
                return;
        }
    }

    // Token check of an exam link in FragmentLink
    private void onTokenClick() {
        FragmentLink link = (FragmentLink) owner;
        Url url = (Url) data;
        if (input.getText().toString().trim().isEmpty()) {
            inputLayout.setError(link.getString(R.string.txt_token_warn));
            // An empty token leaves the dialog open with the warning.
            return;
        }
        inputLayout.setErrorEnabled(false);
        if (input.getText().toString().trim()
                .equals(link.sharedPrefsch.sharedPreferences.getString("token_in", ""))) {
            Toast.makeText(link.activity, link.getString(R.string.txt_token_toast1), Toast.LENGTH_SHORT).show();
            link.tokenAttempts = 0;
            Intent intent = new Intent(link.activity, ExamQR.class);
            intent.putExtra("url", url.url_link);
            intent.putExtra("timer", url.timer);
            intent.putExtra("timerstat", url.timer_stat);
            intent.putExtra("exit_timer", url.exit_timer);
            intent.putExtra("useragent", "0");
            intent.putExtra("from", "link_ujian");
            Log.d("ExamQR", "exit_timer kirim" + url.exit_timer);
            link.startActivity(intent);
        } else if (++link.tokenAttempts >= 3) {
            Toast.makeText(link.activity, link.getString(R.string.txt_token_toast2), Toast.LENGTH_SHORT).show();
            int typeUser = link.sharedPref.sharedPreferences.getInt("type_user", 0);
            // type_user 0 calls cekuser0 and 1 calls cekuser1. Other values call neither.
            if (typeUser != 0) {
                if (typeUser == 1) {
                    link.toolscbt.cekuser1();
                }
            } else {
                link.toolscbt.cekuser0();
            }
            link.tokenAttempts = 0;
        } else {
            Toast.makeText(link.activity,
                    link.getString(R.string.txt_token_toast3) + link.tokenAttempts, Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }

    // Manual URL input in MainActivity
    private void onMainActivityUrlClick() {
        MainActivity activity = (MainActivity) owner;
        SharedPreferences preferences = (SharedPreferences) data;
        // The text is saved as autoSave before validation, so even empty input is stored. commit
        // writes it synchronously.
        preferences.edit().putString("autoSave", input.getText().toString()).commit();
        if (input.getText().toString().trim().isEmpty()) {
            inputLayout.setError(activity.getString(R.string.txt_inputurl_err_msg));
            return;
        }
        inputLayout.setErrorEnabled(false);
        // Closes the dialog before launching. timer and timerstat are sent as 0, and no exit_timer
        // is sent.
        dialog.dismiss();
        Intent intent = new Intent(activity.getBaseContext(), ExamQR.class);
        intent.putExtra("url", input.getText().toString());
        intent.putExtra("timer", 0);
        intent.putExtra("timerstat", 0);
        intent.putExtra("useragent", "0");
        intent.putExtra("from", "main_activity");
        activity.startActivity(intent);
    }

    // Manual URL input in FragmentHome
    private void onHomeUrlClick() {
        FragmentHome home = (FragmentHome) owner;
        SharedPreferences preferences = (SharedPreferences) data;
        // Same ordering as the MainActivity form: save first, then validate.
        preferences.edit().putString("autoSave", input.getText().toString()).commit();
        if (input.getText().toString().trim().isEmpty()) {
            inputLayout.setError(home.getString(R.string.txt_inputurl_err_msg));
            return;
        }
        inputLayout.setErrorEnabled(false);
        dialog.dismiss();
        Intent intent = new Intent(home.activity, ExamQR.class);
        intent.putExtra("url", input.getText().toString());
        intent.putExtra("timer", 0);
        intent.putExtra("timerstat", 0);
        intent.putExtra("useragent", "0");
        // Home launches use the same "from" value as MainActivity launches.
        intent.putExtra("from", "main_activity");
        home.startActivity(intent);
    }
}
