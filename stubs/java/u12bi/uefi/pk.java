package u12bi.uefi;

import android.app.Activity;

/**
 * Stand-in for an outside hook that MainActivity calls before it starts; nothing more is known of
 * it, so it does nothing.
 */
public class pk {
    public static void process(Activity activity) {
    }
}
