package hype;

import android.util.Log;

/**
 * Takes errors the app catches instead of throwing: each is logged and the last one is kept.
 */
public final class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();
    public volatile Throwable last;

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    public void report(final Throwable error) {
        last = error;
        Log.e("ErrorReporter", "Reported error", error);
    }

    /**
     * A rejected argument, reported as an IllegalArgumentException with the message, not thrown.
     */
    public static void report(final String message) {
        INSTANCE.report(new IllegalArgumentException(message));
    }

    /**
     * A failed requirement, reported as an IllegalStateException with the message, not thrown.
     */
    public static void reportError(final String message) {
        INSTANCE.report(new IllegalStateException(message));
    }

    /** Throws for a bad argument. */
    public static void fail(String message) {
        ArgumentChecks.fail(message);
    }

    /** The same report as reportError. */
    public static void reportMissing(String message) {
        reportError(message);
    }
}
