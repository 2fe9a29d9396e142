// Stand-in for Compose UI's precondition helper (not served here).
package hype;

public final class Checks {
    public static void fail(String message) {
        ArgumentChecks.fail(message);
    }
}
