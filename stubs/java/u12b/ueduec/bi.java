package u12b.ueduec;

import android.app.Activity;

/**
 * Stand-in for an outside hook that MainActivity calls before it starts; nothing more is known of
 * it, so it does nothing.
 */
public class bi {
    public static void b(Activity activity) {
    }
}
