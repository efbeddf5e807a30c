/*
 * Robolectric tests of the app's config code against a test server started before each test and
 * stopped after it. ConfigManager must copy the server's ad settings into SharedPrefConfig, and
 * checkapp must offer an update only once the installed version code is set lower. StatistikUtil
 * must post statistics and keep a stable device id, and the REST config call must refuse a wrong
 * key. Most tests first run fetch, so the server's settings are stored before anything else is
 * checked.
 */
package com.brisavio.client.utils.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.brisavio.client.Server;
import com.brisavio.client.rest.RestAdapter;
import com.brisavio.client.utils.security.Dataku;

import examserver.ExamServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

    ExamServer server;
    AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        server = Server.start();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * fetchConfig may return before the preferences are filled, so this blocks in Server.await
     * until the stored ad type reads admob, which serves as the sign that the server's answer has
     * been saved.
     */
    void fetch() throws Exception {
        SharedPrefConfig pref = new SharedPrefConfig(activity);
        new ConfigManager(activity).fetchConfig();
        Server.await(() -> pref.getAd_type().equals("admob"));
    }

    @Test
    public void fetchConfigFillsTheAdsSettingsFromTheServer() throws Exception {
        fetch();
        SharedPrefConfig pref = new SharedPrefConfig(activity);
        assertEquals("1", pref.getAd_status());
        assertEquals("1", pref.getOpenad_status());
        assertEquals("facebook", pref.getBackup_ads());
        assertEquals("admob-inter-1", pref.getAdmob_inter_id());
        assertEquals("pangle-open-1", pref.getPangle_app_open_id());
        // The interval comes back as an int, while the other settings are read as strings.
        assertEquals(3, pref.getInterAdInterval());
    }

    @Test
    public void checkappTellsOfAnUpdateOnlyBelowTheServersVersion() throws Exception {
        fetch();
        new ConfigManager(activity).checkapp();
        // With the package's default version code, checkapp shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());

        PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        // Setting the installed version code to 31 and reinstalling the package info makes the
        // next checkapp see an older app, so the update dialog must appear.
        info.versionCode = 31;
        shadowOf(activity.getPackageManager()).installPackage(info);
        new ConfigManager(activity).checkapp();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The click's work is posted to the main looper, so the looper is idled before checking
        // that an activity was started with a URI ending in the app's package id.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("id=com.brisavio.client"));
    }

    @Test
    public void statisticsAreSentWithTheKeyAndTheDeviceIdIsKept() throws Exception {
        // The answer is passed as the assertion message, so a failure shows what the server sent
        // back.
        String answer = StatistikUtil.postStatistik(activity);
        assertTrue(answer, answer.contains("\"status\":\"ok\""));
        String device = StatistikUtil.getDeviceId(activity);
        assertFalse(device.isEmpty());
        // A second post must keep the id stored by the first one.
        StatistikUtil.postStatistik(activity);
        assertEquals(device, StatistikUtil.getDeviceId(activity));

        // An id written straight into the default preferences under device_id is not kept: the
        // next post replaces it.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("device_id", "forged").commit();
        StatistikUtil.postStatistik(activity);
        assertNotEquals("forged", StatistikUtil.getDeviceId(activity));
    }

    @Test
    public void aWrongApiKeyIsRefused() throws Exception {
        // The config endpoint, called with the app's own package name but a wrong key, must answer
        // HTTP 401.
        assertEquals(401, RestAdapter.createAPI(Dataku.urlApiServer())
                .getConfig("wrong-key", activity.getPackageName()).execute().code());
    }
}
