/*
 * Boots the app under Robolectric against a local exam server and follows the chain of activities
 * that starts at the manifest's launcher entry. Each activity is built and set up, the main looper
 * is idled, and the activity it started next is built in turn, until one starts nothing. That last
 * activity is laid out at 720 by 1280, its visible texts are printed by the recursive print walk,
 * and it is drawn to a PNG file. With -Dlogin=true, the login flag is stored before the first
 * activity is created.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brisavio.client.db.SharedPref;

import examserver.ExamServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Path;
import java.time.Duration;

/**
 * Starts the app as Android does, with Robolectric as the device: the exam server stand-in runs,
 * the launcher activity of the manifest starts, and each screen that it opens follows. Prints the
 * screen where the app lands and writes its picture to target/screen.png. -Dlogin=true starts it
 * as after a login.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ExamServer server = new ExamServer(Path.of("stubs/server/data.json"));
        server.start(0);
        // The server's reported address is published as the brisavio.server system property before
        // any activity is built.
        System.setProperty("brisavio.server", server.address());
        if (Boolean.getBoolean("login")) {
            new SharedPref(RuntimeEnvironment.getApplication()).saveSPBoolean(SharedPref.login, true);
        }

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Throws IndexOutOfBoundsException if the package declares no launcher activity; if
        // several match, the first one is used.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Intent intent = launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        Activity screen = null;
        while (intent != null) {
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            // Idling four seconds of main-looper time lets posted and delayed work, such as
            // timers, run. Any activity that work starts is then recorded before the next one is
            // read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            intent = shadowOf(screen).getNextStartedActivity();
        }

        System.out.println("Screen: " + screen.getClass().getSimpleName());
        View root = screen.getWindow().getDecorView();
        // An exact 720 by 1280 measure and layout give each view real bounds, which print needs
        // for its off-screen checks and draw needs for the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        print(root);
        Bitmap picture = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/screen.png");
        server.stop();
    }

    static void print(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // A view and its whole subtree are skipped when hidden, zero-height or wholly outside the
        // 720-pixel width. For example, a pager page at x -720 with width 720 ends at 0 and is
        // dropped.
        if (!view.isShown() || at[0] >= 720 || at[0] + view.getWidth() <= 0 || view.getHeight() == 0) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
