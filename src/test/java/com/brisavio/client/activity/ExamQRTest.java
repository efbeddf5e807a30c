/*
 * Robolectric tests of the exam web screen, each opened with the extras that a link or a QR scan
 * sends. They cover which address and user agent the WebView gets, and a timed exam that refuses
 * to be left early and offers a close button when time runs out. They also cover the exit-token
 * dialog for school links and the plain leave dialog opened from the home screen.
 */
package com.brisavio.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.brisavio.client.R;
import com.brisavio.client.db.SharedPrefsch;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ExamQRTest {

    /** The extras exactly as FragmentLink sends them for a school's link. */
    static ExamQR open(int timer, int timerStat, int exitTimer) {
        // timer, timerstat and exit_timer go in as ints, as the links screen sends them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamQR.class);
        intent.putExtra("url", "https://exam.sman1.test/mtk");
        intent.putExtra("timer", timer);
        intent.putExtra("timerstat", timerStat);
        intent.putExtra("exit_timer", exitTimer);
        intent.putExtra("useragent", "0");
        intent.putExtra("from", "link_ujian");
        return Robolectric.buildActivity(ExamQR.class, intent).setup().get();
    }

    @Test
    public void theAddressIsLoadedWithTheSchoolsUserAgent() {
        new SharedPrefsch(RuntimeEnvironment.getApplication()).setUa("SchoolBrowser/2");
        // With useragent "0", the agent stored for the school is applied.
        ExamQR exam = open(0, 0, 0);
        assertEquals("https://exam.sman1.test/mtk", shadowOf(exam.webView).getLastLoadedUrl());
        assertEquals("SchoolBrowser/2", exam.webView.getSettings().getUserAgentString());
        assertTrue(exam.webView.getSettings().getJavaScriptEnabled());

        // A QR intent carries its own agent text and no timer extras; that text is used as given.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamQR.class)
                .putExtra("url", "https://exam.test/").putExtra("useragent", "QRBrowser/1");
        ExamQR fromQr = Robolectric.buildActivity(ExamQR.class, intent).setup().get();
        assertEquals("QRBrowser/1", fromQr.webView.getSettings().getUserAgentString());
    }

    @Test
    public void aTimedExamClosesAtZeroAndRefusesLeavingBefore() {
        // A timer of 1 with exit_timer 1 means back is refused with a toast until the countdown
        // ends.
        ExamQR exam = open(1, 1, 1);
        exam.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(exam.isFinishing());
        assertEquals(exam.getString(R.string.toast_exittimer1), ShadowToast.getTextOfLatestToast());

        // 61 seconds of looper time is enough to run out a timer of 1 and show the time-up dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Dialog timeIsUp = ShadowDialog.getLatestDialog();
        assertTrue(timeIsUp.isShowing());
        timeIsUp.findViewById(R.id.btn_close).performClick();
        // Runs the work that the close button posted, after which the activity is finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(exam.isFinishing());
    }

    @Test
    public void aLinksExamLeavesOnlyWithTheExitToken() {
        SharedPrefsch sch = new SharedPrefsch(RuntimeEnvironment.getApplication());
        // A stored exit-token status of 1 makes back ask for the token before leaving.
        sch.setToken_out_stat(1);
        sch.setToken_out("KELUAR1");
        ExamQR exam = open(0, 0, 0);
        exam.getOnBackPressedDispatcher().onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.input_token);
        TextInputLayout layout = dialog.findViewById(R.id.lyt_input_token);

        // An empty field sets an error on the layout and keeps the exam open.
        dialog.findViewById(R.id.bt_exit).performClick();
        assertEquals(exam.getString(R.string.txt_token_warn), layout.getError().toString());
        // Only the exact stored token ends the exam; any other text leaves it running.
        input.setText("WRONG");
        dialog.findViewById(R.id.bt_exit).performClick();
        assertFalse(exam.isFinishing());
        input.setText("KELUAR1");
        dialog.findViewById(R.id.bt_exit).performClick();
        assertTrue(exam.isFinishing());
    }

    @Test
    public void elsewhereBackAsksToLeave() {
        // Opened from the home screen, back needs no token: the dialog's exit button finishes at
        // once.
        ExamQR exam = Robolectric.buildActivity(ExamQR.class, new Intent(RuntimeEnvironment.getApplication(), ExamQR.class)
                .putExtra("url", "https://exam.test/").putExtra("useragent", "0").putExtra("from", "main_activity")).setup().get();
        exam.getOnBackPressedDispatcher().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_exit).performClick();
        assertTrue(exam.isFinishing());
    }
}
