/*
 * Drives MainActivity under Robolectric with an ExamServer started before each test and stopped
 * after it, tapping the cards of the start screen and checking the dialogs and intents that
 * follow. Each test gets a fresh activity from setUp. click taps a card and then drains the main
 * looper, so work posted by the tap has run before the assertions. next removes the next started
 * intent from the queue, so calls to next must come in the same order as the clicks that started
 * them.
 */
package com.brisavio.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brisavio.client.R;
import com.brisavio.client.Server;
import com.google.android.material.textfield.TextInputLayout;

import examserver.ExamServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * One server per test: started in setUp and stopped in tearDown, so no state carries between
     * tests.
     */
    ExamServer server;
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = Server.start();
        // setup() runs the activity through create, start and resume, so its views exist before
        // any test taps them.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A tap on a card: MaterialRippleLayout hands its clicks to its child. */
    void click(int id) {
        ((ViewGroup) main.findViewById(id)).getChildAt(0).performClick();
        // Without draining the looper, dialogs and intents the click posts would not exist yet
        // when the test looks for them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    Intent next() {
        // getNextStartedActivity consumes the intent it returns, so a second call yields the
        // intent started after it, or null once none are left.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void aTypedAddressOpensTheExamAndAnEmptyOneIsRefused() {
        assertEquals("v 3.4", ((TextView) main.findViewById(R.id.versiapp)).getText().toString());
        click(R.id.cdinputurl);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextInputLayout layout = dialog.findViewById(R.id.input_layout_address);
        // With the address field still empty, Enter must keep the dialog open and put the error
        // message on the layout instead of starting anything.
        dialog.findViewById(R.id.btn_enter).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.txt_inputurl_err_msg), layout.getError().toString());

        ((EditText) dialog.findViewById(R.id.input_address)).setText("https://exam.test/ujian");
        // Once an address is typed, the same button closes the dialog and starts ExamQR, with the
        // address as the url extra.
        dialog.findViewById(R.id.btn_enter).performClick();
        assertFalse(dialog.isShowing());
        Intent exam = next();
        assertEquals(ExamQR.class.getName(), exam.getComponent().getClassName());
        assertEquals("https://exam.test/ujian", exam.getStringExtra("url"));
    }

    @Test
    public void theCardsOpenTheirScreens() {
        click(R.id.cdlogin);
        assertEquals(ActivityLogin.class.getName(), next().getComponent().getClassName());
        click(R.id.cdcustomqr);
        assertEquals(GenerateqrActivity.class.getName(), next().getComponent().getClassName());
        click(R.id.cdscanqr);
        assertEquals(ScannerActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void theDialogsAndTheStoreLinks() {
        click(R.id.cdabout);
        Dialog about = ShadowDialog.getLatestDialog();
        assertEquals("v 3.4", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        about.findViewById(R.id.bt_close).performClick();
        assertFalse(about.isShowing());

        click(R.id.cdfeature);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tvFeatures));

        click(R.id.cdreport);
        Dialog report = ShadowDialog.getLatestDialog();
        ((EditText) report.findViewById(R.id.txt_report)).setText("The timer stops");
        report.findViewById(R.id.btn_send).performClick();
        // The started intent carries the mail intent in its EXTRA_INTENT extra, so the test
        // unwraps it to check the SENDTO action and the typed report text.
        Intent mail = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("The timer stops", mail.getStringExtra(Intent.EXTRA_TEXT));

        click(R.id.cdrateus);
        // The rate card opens the market URI for the app's own package, com.brisavio.client.
        assertEquals("market://details?id=com.brisavio.client", next().getDataString());
        click(R.id.cdshare);
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.brisavio.client"));
        click(R.id.cdmore);
        assertTrue(next().getDataString().contains("developer"));
    }

    @Test
    public void backAsksAndExitFinishes() {
        // Back goes through the dispatcher and must show the exit dialog rather than finish at
        // once.
        main.getOnBackPressedDispatcher().onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // Cancel dismisses the dialog and leaves the activity running; only the exit button of a
        // second dialog finishes it.
        exit.findViewById(R.id.bt_cancel).performClick();
        assertFalse(main.isFinishing());
        main.getOnBackPressedDispatcher().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_exit).performClick();
        assertTrue(main.isFinishing());
    }
}
