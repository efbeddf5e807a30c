/*
 * Robolectric tests of the splash screen against the local exam server, started anew for each
 * test. They check which name the splash shows and which screen it opens after about three
 * seconds, once for a guest with app-open ads enabled and once for a logged-in school.
 */
package com.brisavio.client.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.brisavio.client.R;
import com.brisavio.client.Server;
import com.brisavio.client.db.SharedPref;
import com.brisavio.client.db.SharedPrefsch;
import com.brisavio.client.utils.config.AdsConfig;
import com.brisavio.client.utils.config.SharedPrefConfig;

import examserver.ExamServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ActivitySplashTest {

    ExamServer server;

    @Before
    public void setUp() throws Exception {
        // Server.start sets the brisavio.server property before the activity is built, so the
        // app's requests reach this server.
        server = Server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Checks the delay's window: no activity is started after 2.9 s of main-looper time, and one
     * is started by 3.1 s. Returns that activity's class name.
     */
    static String after3s(ActivitySplash splash) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void afterTheAppOpenAdAndThreeSecondsTheHomeScreenOpens() {
        AdsConfig ads = new AdsConfig();
        ads.ad_status = "1";
        ads.openad_status = "1";
        // Saved before the splash is built, so its startup reads the ads as enabled.
        new SharedPrefConfig(RuntimeEnvironment.getApplication()).saveAdsConfig(ads);
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        assertEquals(splash.getString(R.string.app_name), ((TextView) splash.findViewById(R.id.app_name)).getText().toString());
        assertEquals(MainActivity.class.getName(), after3s(splash));
    }

    @Test
    public void aLoggedInSchoolOpensTheUserScreenUnderItsName() {
        // With the login flag and a school name stored, the school's name replaces the app name
        // and the user screen opens instead of the home screen.
        new SharedPref(RuntimeEnvironment.getApplication()).saveSPBoolean(SharedPref.login, true);
        new SharedPrefsch(RuntimeEnvironment.getApplication()).setNama_sekolah("SMAN 1 Harapan");
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        assertEquals("SMAN 1 Harapan", ((TextView) splash.findViewById(R.id.app_name)).getText().toString());
        assertEquals(ActivityUser.class.getName(), after3s(splash));
    }
}
