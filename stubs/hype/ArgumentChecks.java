// Stand-in for Compose foundation's requirePrecondition (not served here).
package hype;

public final class ArgumentChecks {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
