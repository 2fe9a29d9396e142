// Stand-in for Compose runtime's error log (not served here).
package hype;

import android.util.Log;

public final class Logger {
    public static void error(String message) {
        Log.e("Compose", message);
    }
}
