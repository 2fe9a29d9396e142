// Stand-in for Compose runtime's debug assertion (not served here): counts failures and logs them without throwing.
package hype;

import android.util.Log;

public final class Assertions {
    public static int failures;

    public static void fail() {
        failures++;
        Log.w("Compose", "assertion failed");
    }
}
