// Stand-in for Compose UI's checkPrecondition (not served here).
package hype;

public final class StateChecks {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
