package hype;

import android.os.Handler;
import android.os.Looper;

/** The app's execution contexts; PRIMARY is the main thread. */
public final class ExecutionContexts {
    public static final ExecutionContext PRIMARY = new ExecutionContext(new Handler(Looper.getMainLooper()));

    private ExecutionContexts() {
    }
}
