// Stand-in for Kotlin's closeFinally fallback (not served as a helper here): warns about a value it cannot close.
package hype;

import android.util.Log;

public final class Fallback {
    public static int warnings;

    public static void warnUnknown() {
        warnings++;
        Log.w("Fallback", "Nothing to close or release");
    }
}
