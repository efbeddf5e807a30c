/*
 * Builds the home page from the stored school settings. It loads the logo, fills the school, exam
 * and message texts, and shows each of the three entry cards only when its flag is 1. The host
 * activity captured in onAttach serves as the context for the settings store, the intents and the
 * address dialog. The scan and make cards start their activities. The input card opens inputUrl,
 * whose dialog prefills the last saved address, keeps saving while the user types, and hands the
 * entry to FragmentLink's listener.
 */
package com.brisavio.client.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brisavio.client.R;
import com.brisavio.client.activity.GenerateqrActivity;
import com.brisavio.client.activity.MainActivity;
import com.brisavio.client.activity.ScannerActivity;
import com.brisavio.client.db.SharedPrefsch;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The user screen's first page: the school's logo, name, exam name and message, and the entries to
 * type an exam address, scan a QR code and make one, each shown as the school's settings say.
 */
public class FragmentHome extends Fragment {

    public Activity activity;
    public View rootView;
    public SharedPrefsch sharedPrefsch;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so activity is set by the time the view is built. A
        // host that is not an Activity would throw ClassCastException.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        sharedPrefsch = new SharedPrefsch(activity);

        // An empty logo URL skips Glide, so the layout's own image stays. Otherwise the
        // placeholder shows while the image loads, and both the original and the resized image are
        // cached on disk.
        if (!sharedPrefsch.getImg_logo().isEmpty()) {
            Glide.with(this)
                    .load(sharedPrefsch.getImg_logo())
                    .placeholder(R.drawable.icon)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into((ImageView) rootView.findViewById(R.id.img_logo));
        }
        ((TextView) rootView.findViewById(R.id.nama_sekolah)).setText(sharedPrefsch.getNama_sekolah());
        ((TextView) rootView.findViewById(R.id.nama_ujian)).setText(sharedPrefsch.getNama_ujian());
        ((TextView) rootView.findViewById(R.id.msg)).setText(sharedPrefsch.getMsg());

        View cardInput = rootView.findViewById(R.id.card_inputurl);
        View cardScan = rootView.findViewById(R.id.card_qr);
        View cardMake = rootView.findViewById(R.id.card_buatqr);
        // Visibility tests equality with 1, so a card stays GONE for 0, the value an unsaved flag
        // reads as.
        cardInput.setVisibility(sharedPrefsch.getBtn_input() == 1 ? View.VISIBLE : View.GONE);
        cardScan.setVisibility(sharedPrefsch.getBtn_Scan() == 1 ? View.VISIBLE : View.GONE);
        cardMake.setVisibility(sharedPrefsch.getBtn_Buatqr() == 1 ? View.VISIBLE : View.GONE);

        cardInput.setOnClickListener(v -> inputUrl());
        cardScan.setOnClickListener(v -> startActivity(new Intent(activity, ScannerActivity.class)));
        cardMake.setOnClickListener(v -> startActivity(new Intent(activity, GenerateqrActivity.class)));
        return rootView;
    }

    /** The typed-address dialog, as on the home screen. */
    public void inputUrl() {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dg_inputurl);
        // A transparent window background lets the dialog layout's own shape show instead of the
        // default frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        TextInputEditText etUrl = dialog.findViewById(R.id.input_address);
        TextInputLayout tiUrl = dialog.findViewById(R.id.input_layout_address);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Prefills the last address stored under autoSave in the default preferences, which is
        // empty the first time. The watcher is given the same preferences.
        etUrl.setText(prefs.getString("autoSave", ""));
        etUrl.addTextChangedListener(new MainActivity.AutoSaveWatcher(prefs));
        dialog.findViewById(R.id.btn_enter).setOnClickListener(
                new FragmentLink.EnterExamClickListener(this, prefs, etUrl, tiUrl, dialog, 2));
        dialog.show();
    }
}
