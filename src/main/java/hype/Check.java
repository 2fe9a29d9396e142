package hype;

/** Failures under another name; StateChecks holds the logic. */
public final class Check {
    public static void fail(String message) {
        StateChecks.fail(message);
    }
}
