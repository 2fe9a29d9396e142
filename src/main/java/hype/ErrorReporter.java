package hype;

import android.util.Log;

/** Logs errors and keeps the last one. */
public final class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();
    public Throwable last;

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void report(Throwable error) {
        Log.e("Launcher", "error", error);
        last = error;
    }

    /** Reports a bad argument without throwing. */
    public static void report(String message) {
        INSTANCE.report(new IllegalArgumentException(message));
    }

    /** Throws for a bad argument. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
