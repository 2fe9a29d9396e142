package hype;

public final class Flusher {
    /** Pushes out what the process has buffered for its standard streams. */
    public static void flush() {
        System.out.flush();
        System.err.flush();
    }

    /** Reports a null where a value was required, without throwing. */
    public static void reportNull(String message) {
        ErrorReporter.getInstance().report(new NullPointerException(message));
    }

    public static void fail(String message) {
        throw new UnsupportedOperationException(message);
    }
}
