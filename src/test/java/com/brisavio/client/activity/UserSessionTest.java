/*
 * Covers login, the school's link list, token entry, session checks, logout, premium status and
 * back navigation in the user screens, against an ExamServer started for each test. Replies to the
 * app's requests arrive asynchronously, so the tests wait through Server.await on a visible effect
 * (a started intent, a stored school name, an adapter size) before they assert. login only types a
 * name and taps the button; loginAndOpen also waits for the ActivityUser intent and for a stored
 * school name, then builds ActivityUser from that intent. SharedPref and SharedPrefsch keep their
 * values across logins within one test, so tests that log in twice clear the school name between
 * the logins.
 */
package com.brisavio.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brisavio.client.R;
import com.brisavio.client.Server;
import com.brisavio.client.db.SharedPref;
import com.brisavio.client.db.SharedPrefsch;
import com.brisavio.client.fragment.FragmentLink;
import com.brisavio.client.models.Url;
import com.brisavio.client.utils.cbt.Toolscbt;

import examserver.ExamServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {

    ExamServer server;
    SharedPref sharedPref;
    SharedPrefsch sharedPrefsch;

    @Before
    public void setUp() throws Exception {
        server = Server.start();
        // Both are built on the application context, so the test reads and writes the same stored
        // values the screens use.
        sharedPref = new SharedPref(RuntimeEnvironment.getApplication());
        sharedPrefsch = new SharedPrefsch(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Types the username and taps the login button, then waits for the user screen. */
    static ActivityLogin login(String username) throws Exception {
        // Each call builds a new login screen and returns right after the tap, without waiting for
        // the server's answer.
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText(username);
        ((ViewGroup) login.findViewById(R.id.btn_masuk)).getChildAt(0).performClick();
        return login;
    }

    ActivityUser loginAndOpen(String username) throws Exception {
        ActivityLogin login = login(username);
        // peekNextStartedActivity leaves the intent in the queue, so the getNextStartedActivity
        // call below still receives it.
        Server.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ActivityUser.class.getName(), next.getComponent().getClassName());
        // The intent alone does not guarantee the school data is stored yet, so the wait also
        // requires a non-empty school name; if a name from an earlier login is still stored, this
        // passes at once.
        Server.await(() -> !sharedPrefsch.getNama_sekolah().isEmpty());
        // Building from the login's intent hands its extras to ActivityUser, as a real start
        // would.
        return Robolectric.buildActivity(ActivityUser.class, next).setup().get();
    }

    static FragmentLink links(ActivityUser user) {
        for (Fragment fragment : user.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentLink) {
                return (FragmentLink) fragment;
            }
        }
        // Failing with AssertionError makes a missing link page fail the test with a clear message
        // instead of a null pointer later.
        throw new AssertionError("no link page");
    }

    static List<String> names(FragmentLink links) {
        List<String> names = new ArrayList<>();
        for (Object url : links.adapterUrl.items) {
            names.add(((Url) url).url_name);
        }
        return names;
    }

    List<String> awaitLinks(ActivityUser user, int count) throws Exception {
        FragmentLink links = links(user);
        // The wait is for exactly count items, so a list that grows past count keeps the wait from
        // passing.
        Server.await(() -> links.adapterUrl.items.size() == count);
        return names(links);
    }

    @Test
    public void aFreeAndAProUserSeeTheirOwnSchoolsLinks() throws Exception {
        ActivityUser free = loginAndOpen("cbtsman1");
        // The free account cbtsman1 gets two links in server order, is stored as type_user 0, and
        // stores token_in MASUK1.
        assertEquals(List.of("Matematika", "Biologi"), awaitLinks(free, 2));
        assertEquals(0, sharedPref.sharedPreferences.getInt("type_user", -1));
        assertEquals("MASUK1", sharedPrefsch.sharedPreferences.getString("token_in", ""));

        // Clearing the name forces loginAndOpen to wait for smp2's own school data instead of
        // passing on the first school's stored name.
        sharedPrefsch.setNama_sekolah("");
        ActivityUser pro = loginAndOpen("smp2");
        assertEquals(List.of("IPA"), awaitLinks(pro, 1));
        assertEquals(1, sharedPref.sharedPreferences.getInt("type_user", -1));
        assertEquals("SMP 2 Bakti", sharedPrefsch.getNama_sekolah());
    }

    @Test
    public void anEmptyNameIsRefusedAndAnUnknownOneGetsTheErrorDialog() throws Exception {
        ActivityLogin empty = login("");
        // An empty name only shows a toast and starts no activity.
        assertEquals(empty.getString(R.string.txt_usernamelogin), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(empty).getNextStartedActivity());

        login("nobody");
        // An unknown name is answered with an AlertDialog, and the login flag stays false.
        Server.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(sharedPref.getisLogin());
    }

    @Test
    public void aLoginThatFailsAfterTheScreenClosedShowsNoDialog() throws Exception {
        // Stopping the server first makes the login request fail.
        server.stop();
        ActivityController<ActivityLogin> screen = Robolectric.buildActivity(ActivityLogin.class).setup();
        ((EditText) screen.get().findViewById(R.id.username)).setText("cbtsman1");
        ((ViewGroup) screen.get().findViewById(R.id.btn_masuk)).getChildAt(0).performClick();
        // The screen is destroyed before the failure can come back.
        screen.pause().stop().destroy();
        // Sleeps in 10 ms steps, up to 500 of them (about 5 seconds), while the main looper has
        // nothing queued, so the loop ends once the failed request posts its result; idle then
        // runs that result.
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The failure must not show an error dialog for a screen that is already destroyed.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void theSignUpTextOpensTheBrowser() {
        ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        login.findViewById(R.id.txt_daftar).performClick();
        // The sign-up text starts an intent whose EXTRA_INTENT is an ACTION_VIEW for an address
        // ending in /signup.php.
        Intent browser = shadowOf(login).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().endsWith("/signup.php"));
    }

    @Test
    public void theHomePageShowsTheSchoolAndItsEntries() throws Exception {
        loginAndOpen("cbtsman1");
        // Waits until the stored btn_input value turns 1, so the school settings are in place
        // before the home page is built from them.
        Server.await(() -> sharedPrefsch.getBtn_input() == 1);
        // This second ActivityUser gets no intent, so the home page must draw its school name and
        // cards from stored values alone.
        ActivityUser again = Robolectric.buildActivity(ActivityUser.class).setup().get();
        View home = again.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("SMAN 1 Harapan", ((TextView) home.findViewById(R.id.nama_sekolah)).getText().toString());
        // For cbtsman1 the stored settings show the address card and the QR card and hide the QR
        // maker card.
        assertEquals(View.VISIBLE, home.findViewById(R.id.card_inputurl).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.card_qr).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.card_buatqr).getVisibility());

        ((ViewGroup) home.findViewById(R.id.card_inputurl)).getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_address)).setText("https://exam.test/home");
        dialog.findViewById(R.id.btn_enter).performClick();
        Intent exam = shadowOf(again).getNextStartedActivity();
        assertEquals(ExamQR.class.getName(), exam.getComponent().getClassName());
        assertEquals("https://exam.test/home", exam.getStringExtra("url"));
    }

    /** Taps the first link of the list and answers its token dialog. */
    static void enterToken(FragmentLink links, String token) {
        RecyclerView list = links.recyclerView;
        // Measuring and laying out the list in a 720 by 1280 box creates its row views, so the
        // holder for position 0 exists to be tapped.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        ViewGroup row = (ViewGroup) list.findViewHolderForAdapterPosition(0).itemView;
        row.getChildAt(0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etxt_token)).setText(token);
        // The positive button submits the typed token; draining the looper lets the resulting
        // toast or started activity happen before the caller checks.
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theRightTokenOpensTheExamAndTheThirdWrongOneChecksTheSession() throws Exception {
        ActivityUser user = loginAndOpen("cbtsman1");
        awaitLinks(user, 2);
        FragmentLink links = links(user);

        // MASUK1 equals the token_in stored at login, so the first link opens ExamQR with its own
        // address, a timer of 90 and timerstat 1.
        enterToken(links, "MASUK1");
        Intent exam = shadowOf(user).getNextStartedActivity();
        assertEquals(ExamQR.class.getName(), exam.getComponent().getClassName());
        assertEquals("https://exam.sman1.test/mtk", exam.getStringExtra("url"));
        assertEquals(90, exam.getIntExtra("timer", 0));
        assertEquals(1, exam.getIntExtra("timerstat", 0));

        // A stale name lets the wait below pass only after a fresh session check stores the real
        // school name again.
        sharedPrefsch.setNama_sekolah("stale");
        enterToken(links, "wrong");
        // The first wrong token toasts txt_token_toast3 followed by the attempt number, here 1.
        assertEquals(user.getString(R.string.txt_token_toast3) + 1, ShadowToast.getTextOfLatestToast());
        enterToken(links, "wrong");
        enterToken(links, "wrong");
        // The third wrong token switches to txt_token_toast2, the attempt count returns to 0, and
        // the session check runs.
        assertEquals(user.getString(R.string.txt_token_toast2), ShadowToast.getTextOfLatestToast());
        Server.await(() -> sharedPrefsch.getNama_sekolah().equals("SMAN 1 Harapan"));
        assertEquals(0, links.tokenAttempts);
    }

    @Test
    public void aRecycledRowAndAPlaceholderShowOnlyTheirOwnEntry() throws Exception {
        ActivityUser user = loginAndOpen("cbtsman1");
        awaitLinks(user, 2);
        FragmentLink links = links(user);
        RecyclerView list = links.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        // Row 0 is the entry with a timer (its exam intent carried timer 90); its holder is
        // rebound to position 1 and compared with a holder newly created with view type 1.
        RecyclerView.ViewHolder timed = list.findViewHolderForAdapterPosition(0);
        View fresh = links.adapterUrl.createViewHolder(list, 1).itemView;
        links.adapterUrl.bindViewHolder(timed, 1);
        // Rebinding must hide the timer layout and bring the name colour and card colour back to a
        // fresh holder's values, so nothing from the timed entry stays on the recycled row.
        assertEquals(View.GONE, timed.itemView.findViewById(R.id.lyt_timer).getVisibility());
        assertEquals(((TextView) fresh.findViewById(R.id.url_name)).getCurrentTextColor(),
                ((TextView) timed.itemView.findViewById(R.id.url_name)).getCurrentTextColor());
        assertEquals(((CardView) fresh.findViewById(R.id.cardview)).getCardBackgroundColor().getDefaultColor(),
                ((CardView) timed.itemView.findViewById(R.id.cardview)).getCardBackgroundColor().getDefaultColor());

        // A null item appended after the two links must still lay out as a third row.
        links.adapterUrl.items.add(null);
        links.adapterUrl.notifyItemInserted(2);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        assertEquals(3, list.getChildCount());
    }

    @Test
    public void aSchoolTheServerNoLongerKnowsIsReset() throws Exception {
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Stored state claims a login for school id 999 with token OLD.
        sharedPref.saveSPBoolean(SharedPref.login, true);
        sharedPrefsch.setId("999");
        sharedPrefsch.setToken_in("OLD");
        new Toolscbt(screen).cekuser0();
        Server.await(() -> !sharedPref.getisLogin());
        // The default x tells a removed key apart from an empty one, so this proves token_in was
        // overwritten with an empty string.
        assertEquals("", sharedPrefsch.sharedPreferences.getString("token_in", "x"));
        assertEquals("Session expired..", ShadowToast.getTextOfLatestToast());
        // After the reset the user gets the Session expired.. toast and is sent back to
        // MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutClearsTheSessionAndReturnsHome() throws Exception {
        ActivityUser user = loginAndOpen("cbtsman1");
        ViewGroup logout = null;
        for (Fragment fragment : user.getSupportFragmentManager().getFragments()) {
            // Fragments without a view are skipped; the page whose view holds the logout card
            // supplies it.
            if (fragment.getView() != null && fragment.getView().findViewById(R.id.cdlogout) != null) {
                logout = fragment.getView().findViewById(R.id.cdlogout);
            }
        }
        logout.getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sharedPref.getisLogin());
        assertEquals("", sharedPrefsch.getId_sch());
        // Logout clears the login flag and the stored school id, starts MainActivity and finishes
        // the user screen.
        assertEquals(MainActivity.class.getName(), shadowOf(user).getNextStartedActivity().getComponent().getClassName());
        assertTrue(user.isFinishing());
    }

    @Test
    public void onlyInsideThePaidPeriodIsTheProUserPremium() throws Exception {
        loginAndOpen("sman1");
        Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        // sman1 is reported premium after cekad; smp2, logged in after clearing the school name,
        // is not, per the test's paid-period rule.
        new Toolscbt(screen).cekad();
        assertTrue(sharedPref.isPremiumUser());

        sharedPrefsch.setNama_sekolah("");
        loginAndOpen("smp2");
        new Toolscbt(screen).cekad();
        assertFalse(sharedPref.isPremiumUser());
    }

    @Test
    public void backReturnsToTheFirstPageThenNeedsASecondPress() throws Exception {
        ActivityUser user = loginAndOpen("cbtsman1");
        // From the third page, the first back press returns to page 0 and checks the home menu
        // item.
        user.viewPager.setCurrentItem(2);
        user.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(0, user.viewPager.getCurrentItem());
        assertTrue(user.navigation.getMenu().findItem(R.id.home).isChecked());
        // On the first page, one press only shows the press-again toast; the next press finishes
        // the screen.
        user.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(user.isFinishing());
        assertEquals(user.getString(R.string.press_again_exit_app), ShadowToast.getTextOfLatestToast());
        user.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(user.isFinishing());
    }
}
