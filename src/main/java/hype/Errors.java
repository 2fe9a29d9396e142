package hype;

/** Failures under another name; Check holds the logic. */
public final class Errors {
    public static void fail(String message) {
        Check.fail(message);
    }
}
