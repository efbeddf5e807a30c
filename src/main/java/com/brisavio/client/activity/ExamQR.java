/*
 * Shows an exam page in a WebView with JavaScript and DOM storage on, optionally under a
 * countdown, and controls how the screen may be left. onCreate reads every setting from the
 * launching intent and loads the page. For timerstat 1 it starts a CountDownTimer whose ticks
 * update the on-screen clock and whose finish calls timeIsUp. The timeRunning flag, true while
 * that timer runs, is shared with the back-press callback, which refuses, asks for the exit token
 * or offers the exit dialog. onDestroy cancels the timer.
 */
package com.brisavio.client.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.brisavio.client.R;
import com.brisavio.client.db.SharedPrefsch;
import com.brisavio.client.utils.Tools;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Locale;

/**
 * The exam browser: the "url" extra in a full-screen WebView. A timed exam ("timerstat" 1) counts
 * "timer" minutes down and closes at zero; with "exit_timer" 1 it can't be left before then. A
 * school link's exam ("from" "link_ujian") asks for the school's exit token when one is set.
 */
public class ExamQR extends AppCompatActivity {

    public WebView webView;
    public SharedPrefsch sharedPrefsch;
    public CountDownTimer countDownTimer;
    /**
     * Stays false when no timer runs, so exit_timer on its own never blocks back.
     */
    public boolean timeRunning = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam);
        sharedPrefsch = new SharedPrefsch(this);

        String url = getIntent().getStringExtra("url");
        String useragent = getIntent().getStringExtra("useragent");
        int timer = getIntent().getIntExtra("timer", 0);
        int timerstat = getIntent().getIntExtra("timerstat", 0);
        int exitTimer = getIntent().getIntExtra("exit_timer", 0);
        boolean fromLink = "link_ujian".equals(getIntent().getStringExtra("from"));

        webView = findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // "0" means no user agent of the exam's own; the school's one is used when it has one.
        if (useragent != null && !useragent.equals("0")) {
            settings.setUserAgentString(useragent);
        } else if (!sharedPrefsch.getUa().isEmpty()) {
            settings.setUserAgentString(sharedPrefsch.getUa());
        }
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);

        TextView txtTimer = findViewById(R.id.txt_timer);
        if (timerstat == 1) {
            txtTimer.setVisibility(View.VISIBLE);
            timeRunning = true;
            // The long literal keeps the product in long arithmetic, so 45 minutes gives 2,700,000
            // ms. A timer of 0 with timerstat 1 finishes at once and closes the exam.
            countDownTimer = new CountDownTimer(timer * 60_000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Formats the time left as minutes and seconds: 754,000 ms left is 754 s,
                    // shown as 12:34. Past 99 minutes the minute part simply grows.
                    long seconds = millisUntilFinished / 1000;
                    txtTimer.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
                }

                @Override
                public void onFinish() {
                    timeRunning = false;
                    txtTimer.setText(R.string.txt_countdown_finish);
                    timeIsUp();
                }
            }.start();
        }

        // An enabled callback takes over every back press, so the activity never closes through
        // the default back handling.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // The running-timer lock is checked first, so even a link exam with an exit token
                // can't be left early.
                if (exitTimer == 1 && timeRunning) {
                    Toast.makeText(ExamQR.this, R.string.toast_exittimer1, Toast.LENGTH_SHORT).show();
                } else if (fromLink && sharedPrefsch.getToken_out_stat() == 1) {
                    askExitToken();
                } else {
                    new Tools(ExamQR.this).exitApp();
                }
            }
        });
    }

    private Dialog dialog(int layout) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        return dialog;
    }

    /** The time is up: the dialog says so, and the exam closes with it. */
    public void timeIsUp() {
        // The dialog is not cancelable, so back and outside taps can't close it. The close button
        // dismisses it, and the dismiss listener then finishes the exam.
        Dialog dialog = dialog(R.layout.dialog_timeisup);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.btn_close).setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(d -> finish());
        dialog.show();
    }

    public void askExitToken() {
        Dialog dialog = dialog(R.layout.dg_token);
        TextInputEditText input = dialog.findViewById(R.id.input_token);
        TextInputLayout inputLayout = dialog.findViewById(R.id.lyt_input_token);
        dialog.findViewById(R.id.bt_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.bt_exit).setOnClickListener(v -> {
            // The entry is trimmed and compared case-sensitively with the stored token_out. A
            // match closes the dialog and finishes the exam; anything else leaves both open with
            // an error, and cancel only closes the dialog.
            String token = input.getText() == null ? "" : input.getText().toString().trim();
            if (token.isEmpty()) {
                inputLayout.setError(getString(R.string.txt_token_warn));
            } else if (token.equals(sharedPrefsch.getToken_out())) {
                dialog.dismiss();
                finish();
            } else {
                inputLayout.setError(getString(R.string.txt_token_msg));
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending onFinish from opening the time-up dialog on a destroyed
        // activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
