/*
 * Shows the exam links saved in the local database as a two-column grid, then asks the server for
 * a fresh list and refreshes the grid from the result. The server and endpoint depend on the
 * stored "type_user" value, and only 0 and 1 send a request. A successful response replaces the
 * stored links and reloads the grid; a failed request reloads the stored ones. Tapping a link
 * opens a token dialog whose input is compared with the stored "token_in" value. A match starts
 * ExamQR with that link's settings, while three wrong entries trigger a per-user-type check.
 * EnterExamClickListener packs the same token flow, plus two manual-URL flows, into one listener.
 */
package com.brisavio.client.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.brisavio.client.R;
import com.brisavio.client.activity.DBHelper;
import com.brisavio.client.activity.ExamQR;
import com.brisavio.client.activity.MainActivity;
import com.brisavio.client.adapter.AdapterUrl;
import com.brisavio.client.callback.CallbackUrl;
import com.brisavio.client.db.SharedPref;
import com.brisavio.client.db.SharedPrefsch;
import com.brisavio.client.models.Url;
import com.brisavio.client.rest.RestAdapter;
import com.brisavio.client.utils.Tools;
import com.brisavio.client.utils.cbt.Toolscbt;
import com.brisavio.client.utils.security.Dataku;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentLink extends Fragment {

    public RecyclerView recyclerView;
    public AdapterUrl adapterUrl;
    public View rootView;
    public Activity activity;
    public SharedPref sharedPref;
    public SharedPrefsch sharedPrefsch;
    public LinearLayout lyt_nodata;
    public Toolscbt toolscbt;

    /**
     * Counts wrong token entries across dialogs, since each tap builds a new dialog but this field
     * lives on the fragment; it is reset to 0 on a correct token and after the third miss, and
     * EnterExamClickListener reads and writes the same counter.
     */
    public int tokenAttempts = 0;
    public DBHelper dbHelper;

    public FragmentLink() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is assumed to be an Activity; this reference is the context for preferences,
        // toasts and intents created later in onCreateView and the listeners.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_link, container, false);
        sharedPref = new SharedPref(activity);
        Tools tools = new Tools(activity);
        toolscbt = new Toolscbt(activity);
        sharedPrefsch = new SharedPrefsch(activity);

        dbHelper = DBHelper.getInstance(activity);
        dbHelper = new DBHelper(activity);

        lyt_nodata = rootView.findViewById(R.id.lyt_nodata);
        recyclerView = rootView.findViewById(R.id.recyclerView);

        ArrayList<Url> initialItems = new ArrayList<>();
        // The adapter starts with an empty list; loadDataFromDatabase and the network callbacks
        // fill it later.
        adapterUrl = new AdapterUrl(activity, recyclerView, initialItems);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapterUrl);
        // Each tap inflates and shows a new token dialog for the tapped Url u; nothing from an
        // earlier dialog is reused except tokenAttempts.
        adapterUrl.setOnItemClickListener((v, u, position) -> {

            // Menggunakan LayoutInflater
            LayoutInflater inflaterAlertDialog = LayoutInflater.from(getContext());

            // Inflate the layout using the inflater
            View dialogView = inflaterAlertDialog.inflate(R.layout.row_alert_token, null);

            // Membuat AlertDialog builder
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setView(dialogView);

            // Membuat instance dari input teks, layout input, dan button
            TextInputEditText etxtToken = dialogView.findViewById(R.id.etxt_token);
            TextInputLayout til = dialogView.findViewById(R.id.txt_til);

            // Set data
            etxtToken.setText("");

            Button btn1 = dialogView.findViewById(R.id.btn_masuk_ujian);

            // The positive button gets a null listener here so AlertDialog does not dismiss on its
            // own; the real listener is attached after show(), which lets an empty token keep the
            // dialog open with an error.
            builder.setPositiveButton("Apply", null);
            builder.setNegativeButton("Cancel", (dialog, which) -> {
                dialog.dismiss();
            });

            // Membuat dialog dari builder
            AlertDialog dialog = builder.create();

            // Set windowSoftInputMode to stateAlwaysVisible
            if (dialog.getWindow() != null) {
                // Keeps the soft keyboard up while the dialog is shown, so the token field can be
                // typed into at once.
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }

            // show() must run before getButton, because AlertDialog only creates its buttons once
            // the dialog is shown; called earlier, the button would be null.
            dialog.show();

            // Menemukan tombol Apply setelah dialog ditampilkan
            View applyButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);

            // Menambahkan listener untuk tombol Apply
            applyButton.setOnClickListener(view -> {
                // Surrounding spaces are dropped, so " 1234 " is compared as "1234".
                String inputText = etxtToken.getText().toString().trim();

                // Periksa apakah input kosong
                if (inputText.isEmpty()) {
                    // An empty entry only sets the field error; it neither counts as an attempt
                    // nor dismisses the dialog.
                    til.setError(getString(R.string.txt_token_warn));
                } else {
                    til.setErrorEnabled(false);

                    // Periksa apakah input sesuai dengan token
                    if (inputText.equals(sharedPrefsch.sharedPreferences.getString("token_in", ""))) {
                        Toast.makeText(activity, getString(R.string.txt_token_toast1), Toast.LENGTH_SHORT).show();
                        tokenAttempts = 0;
                        // The Url's link and timer fields go to ExamQR as extras, with "useragent"
                        // fixed to "0".
                        Intent intent = new Intent(activity, ExamQR.class);
                        intent.putExtra("url", u.url_link);
                        intent.putExtra("timer", u.timer);
                        intent.putExtra("timerstat", u.timer_stat);
                        intent.putExtra("exit_timer", u.exit_timer);
                        intent.putExtra("useragent", "0");
                        intent.putExtra("from", "link_ujian"); //dikirmkan agar bisa membedakan
                        Log.d("ExamQR", "exit_timer kirim" + u.exit_timer);
                        startActivity(intent);
                    } else {
                        // Tingkatkan jumlah percobaan
                        tokenAttempts++;
                        // Periksa apakah percobaan sudah mencapai 3
                        if (tokenAttempts >= 3) {
                            Toast.makeText(activity, getString(R.string.txt_token_toast2), Toast.LENGTH_SHORT).show();
                            // A type_user other than 0 or 1 matches no case, so no check runs but
                            // the counter is still reset.
                            switch (sharedPref.sharedPreferences.getInt("type_user", 0)) {
                                case 0:
                                    toolscbt.cekuser0();
                                    break;
                                case 1:
                                    toolscbt.cekuser1();
                                    break;
                            }
                            tokenAttempts = 0;
                        } else {
                            // Tampilkan pesan toast biasa
                            Toast.makeText(activity, getString(R.string.txt_token_toast3) + tokenAttempts, Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Any non-empty submission, right or wrong, closes the dialog; to try again
                    // the user taps the link, which opens a new dialog.
                    dialog.dismiss();
                }
            });

            // For type 0 the dialog shows the stored "min_harga" number and its extra button runs
            // cekuser0; for type 1 the button runs cekuser1; for any other type the button gets no
            // listener.
            switch (sharedPref.sharedPreferences.getInt("type_user", 0)) {
                case 0:
                    int min_harga0 = sharedPref.sharedPreferences.getInt("min_harga", 0);
                    TextView tokmin0 = dialogView.findViewById(R.id.tok);
                    tokmin0.setText(String.valueOf(min_harga0));

                    btn1.setOnClickListener(view -> toolscbt.cekuser0());
                    break;

                case 1:
                    btn1.setOnClickListener(view -> toolscbt.cekuser1());
                    break;
            }
        });

        // Cached links are shown straight away so the grid is not empty while the network request
        // below is running.
        loadDataFromDatabase();

        // The server request is picked by type_user; for any other value no request is made and
        // only the cached links stay on screen.
        switch (sharedPref.sharedPreferences.getInt("type_user", 0)) {
            case 0:

                String id_sch0 = sharedPrefsch.getId_sch();
                // enqueue runs the request in the background, and Retrofit on Android calls
                // onResponse/onFailure on the main thread, so the views can be touched directly in
                // them.
                Call<CallbackUrl> call0 = RestAdapter.createAPI(Dataku.apiServerCbt()).getUrlFree(Dataku.apiKey(), id_sch0);
                call0.enqueue(new Callback<CallbackUrl>() {
                    @Override
                    public void onResponse(Call<CallbackUrl> call, Response<CallbackUrl> response) {
                        CallbackUrl resp = response.body();
                        // Only status "ok" with a non-null list is stored: the table is emptied,
                        // dropped and rebuilt before the new rows go in, then the grid is reloaded
                        // from the database.
                        if (resp != null && "ok".equals(resp.status) && resp.posts != null) {
                            dbHelper.getWritableDatabase().execSQL("DELETE FROM tbl_url");
                            DBHelper.db.execSQL("DROP TABLE IF EXISTS tbl_url");
                            // The table must be created again before addListUrl runs, because the
                            // DROP on the previous line removed it.
                            dbHelper.createTableURL(DBHelper.db);
                            dbHelper.addListUrl(resp.posts);
                            loadDataFromDatabase();

                        } else if (resp != null && resp.posts != null) {
                            adapterUrl.clearItems();
                            adapterUrl.insertData(resp.posts);
                            // An empty posts list shows the no-data layout in place of the grid.
                            if (resp.posts.size() == 0) {
                                lyt_nodata.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                lyt_nodata.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    // A null body (such as an HTTP error) matches neither branch above, so the
                    // cached list stays; a network failure instead reloads from the database.
                    @Override
                    public void onFailure(Call<CallbackUrl> call, Throwable t) {
                        t.printStackTrace();
                        loadDataFromDatabase();
                    }
                });

                break;

            case 1:

                String id_sch1 = sharedPrefsch.getId_sch();

                // Same flow as type 0, but against the server from apiServerPro and the getUrlPro
                // endpoint.
                Call<CallbackUrl> call1 = RestAdapter.createAPI(Dataku.apiServerPro()).getUrlPro(Dataku.apiKey(), id_sch1);
                call1.enqueue(new Callback<CallbackUrl>() {
                    @Override
                    public void onResponse(Call<CallbackUrl> call, Response<CallbackUrl> response) {
                        CallbackUrl resp = response.body();
                        if (resp != null && "ok".equals(resp.status) && resp.posts != null) {
                            dbHelper.getWritableDatabase().execSQL("DELETE FROM tbl_url");
                            DBHelper.db.execSQL("DROP TABLE IF EXISTS tbl_url");
                            dbHelper.createTableURL(DBHelper.db);
                            dbHelper.addListUrl(resp.posts);
                            loadDataFromDatabase();

                        } else if (resp != null && resp.posts != null) {
                            adapterUrl.clearItems();
                            adapterUrl.insertData(resp.posts);
                            if (resp.posts.size() == 0) {
                                lyt_nodata.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                lyt_nodata.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CallbackUrl> call, Throwable t) {
                        t.printStackTrace();
                        loadDataFromDatabase();
                    }
                });

                break;
        }

        return rootView;
    }


    /**
     * Replaces the adapter's items with every row that getAllUrl returns and switches between the
     * grid and the no-data layout by count; it is safe to call again after each refresh.
     */
    public void loadDataFromDatabase() {
        adapterUrl.clearItems();
        ArrayList<Url> items = dbHelper.getAllUrl();

        adapterUrl.insertData(items);
        if (items.size() == 0) {
            lyt_nodata.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            lyt_nodata.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes nothing to outState, so when the view is created again its list comes back from the
     * database and the network.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * One click listener serving three dialogs, chosen by form. 0 is the token check in
     * FragmentLink, 1 is manual URL input in MainActivity, and any other value is manual URL input in
     * FragmentHome. The runtime types of owner and data depend on form.
     */
    public static final class EnterExamClickListener implements View.OnClickListener {
        public final int form;
        /**
         * A FragmentLink when form is 0, a MainActivity when form is 1, and a FragmentHome for any
         * other value; the handler methods cast it to that type.
         */
        public final Object owner;
        public final TextInputEditText input;
        public final TextInputLayout inputLayout;
        /**
         * A Url for form 0 and SharedPreferences otherwise; this must agree with form, or the cast
         * in the handler throws.
         */
        public final Object data;
        public final Dialog dialog;

        /**
         * Token-check form. form is always 0 and data holds the Url.
         */
        public EnterExamClickListener(FragmentLink link, TextInputEditText text, TextInputLayout layout,
                Url url, Dialog dialog) {
            this.form = 0;
            this.owner = link;
            this.input = text;
            this.inputLayout = layout;
            this.data = url;
            this.dialog = dialog;
        }

        /**
         * URL-input form, where data holds SharedPreferences. form must not be 0, or onTokenClick's
         * casts throw ClassCastException.
         */
        public EnterExamClickListener(Object owner, SharedPreferences preferences, TextInputEditText text,
                TextInputLayout layout, Dialog dialog, int form) {
            this.form = form;
            this.owner = owner;
            this.data = preferences;
            this.input = text;
            this.inputLayout = layout;
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View view) {
            // The form set by the constructor picks one of three handlers; any value other than 0
            // or 1 goes to the FragmentHome handler.
            switch (form) {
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
            // Mirrors the inline listener in onCreateView: an empty, trimmed entry sets the error
            // and keeps the dialog open without counting an attempt.
            if (input.getText().toString().trim().isEmpty()) {
                inputLayout.setError(link.getString(R.string.txt_token_warn));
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
                // Same outcome as the switch in onCreateView: type 0 runs cekuser0, type 1 runs
                // cekuser1, other types run neither, and the counter is reset in every case.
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
            // Reached only for a non-empty entry, whether or not it matched.
            dialog.dismiss();
        }

        // Manual URL input in MainActivity
        private void onMainActivityUrlClick() {
            MainActivity activity = (MainActivity) owner;
            SharedPreferences preferences = (SharedPreferences) data;
            // The raw text, even when empty, is saved under "autoSave" before it is checked;
            // commit writes it synchronously.
            preferences.edit().putString("autoSave", input.getText().toString()).commit();
            if (input.getText().toString().trim().isEmpty()) {
                inputLayout.setError(activity.getString(R.string.txt_inputurl_err_msg));
                return;
            }
            inputLayout.setErrorEnabled(false);
            // The dialog is closed before ExamQR starts; an empty entry returned earlier and left
            // it open.
            dialog.dismiss();
            // A manual URL is started with timer and timerstat set to 0 and no "exit_timer" extra,
            // unlike the token path, which passes the Url's values.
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
            // Same save-then-validate order as the MainActivity handler, but errors and the intent
            // use the FragmentHome as context.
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
            // FragmentHome launches also send "from" as "main_activity", so ExamQR cannot tell
            // these two manual-URL sources apart.
            intent.putExtra("from", "main_activity");
            home.startActivity(intent);
        }
    }
}
