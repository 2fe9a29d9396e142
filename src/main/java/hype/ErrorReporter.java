package hype;

import android.util.Log;

/** Logs reported errors and keeps the last one. */
public final class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();
    public volatile Throwable last;

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public final void report(Throwable error) {
        last = error;
        Log.e("ErrorReporter", error.getMessage(), error);
    }

    public static void reportMissing(String message) {
        INSTANCE.report(new IllegalStateException(message));
    }
}
