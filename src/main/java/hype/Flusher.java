package hype;

/** Reporting helpers (issue 6's members only). */
public final class Flusher {
    /** Reports a null where a value was required, without throwing. */
    public static void reportNull(String message) {
        ErrorReporter.getInstance().report(new NullPointerException(message));
    }
}
