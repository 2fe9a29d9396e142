// Stand-in for AndroidX tracing Trace (not served here): sets a platform trace counter.
package hype;

import android.os.Trace;

public final class TraceUtils {
    public static void setCounter(String name, int value) {
        Trace.setCounter(name, value);
    }
}
