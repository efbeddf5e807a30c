/*
 * Checks that MainActivity warns of installed packages named in a stored block list, both when it
 * opens and when a package arrives while it is open, and that the list itself is fetched from the
 * server. setUp writes two package names under the key blocked in the preferences file
 * com.brisavio.client.blok before each test. install registers a package with Robolectric's
 * package manager, and blockApps stores the Block_app_stat setting that the tests show must be 1
 * for any warning. assertWarnsOf checks that the latest dialog names the package and that its
 * uninstall button starts ACTION_DELETE for it.
 */
package com.brisavio.client.utils.cbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brisavio.client.R;
import com.brisavio.client.Server;
import com.brisavio.client.activity.MainActivity;
import com.brisavio.client.db.SharedPrefsch;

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

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class BlockedAppsTest {

    static final String CHEAT = "com.example.cheatnotes";
    ExamServer server;

    @Before
    public void setUp() throws Exception {
        server = Server.start();
        // commit writes synchronously, so the list is stored before any activity in the test is
        // built.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.brisavio.client.blok", 0).edit()
                .putStringSet("blocked", Set.of(CHEAT, "com.example.screenshare")).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // Only packages installed through the shadow package manager are visible to the app's
        // package lookups in these tests.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static void blockApps(int stat) {
        new SharedPrefsch(RuntimeEnvironment.getApplication()).setBlock_app_stat(stat);
    }

    static void assertWarnsOf(MainActivity main, String packageName) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(packageName, ((TextView) dialog.findViewById(R.id.app_name)).getText().toString());
        dialog.findViewById(R.id.btn_uninstall).performClick();
        Intent uninstall = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        // The uninstall intent targets the package through a package: URI.
        assertEquals("package:" + packageName, uninstall.getDataString());
    }

    @Test
    public void resumingWithABlockedAppInstalledWarnsOfIt() {
        blockApps(1);
        install(CHEAT);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertWarnsOf(main, CHEAT);
    }

    @Test
    public void noWarningWithoutABlockedAppOrWhenTheSchoolAllowsThem() {
        blockApps(1);
        // Setting 1 with no blocked package installed shows no dialog.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());

        // With setting 0, even an installed blocked package gives no warning, so a warning needs
        // both conditions.
        blockApps(0);
        install(CHEAT);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void anAppInstalledWhileTheScreenIsOpenIsCaught() {
        blockApps(1);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        // Installing here sends no broadcast, so the test checks that appChangeReceiver is
        // registered for ACTION_PACKAGE_ADDED and delivers the intent itself.
        install(CHEAT);
        MainActivity main = controller.get();
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + CHEAT));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(added).contains(main.appChangeReceiver));
        // Android hands a receiver that an activity registered that activity as its context.
        main.appChangeReceiver.onReceive(main, added);
        assertWarnsOf(main, CHEAT);
    }

    @Test
    public void theServersBlockListIsStored() throws Exception {
        // Emptying the stored list first means the wait below can only pass once blok has stored
        // the server's list, which holds the same two names.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.brisavio.client.blok", 0).edit().clear().commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        new Toolscbt(main).blok();
        Server.await(() -> !BlockedAppPreferences.getBlockedApps(main).isEmpty());
        assertEquals(Set.of(CHEAT, "com.example.screenshare"), BlockedAppPreferences.getBlockedApps(main));
    }
}
