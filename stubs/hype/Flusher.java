// Stand-in for Compose UI's error helper (not served here): just the members this app calls.
package hype;

public final class Flusher {
    public static void fail(String message) {
        throw new UnsupportedOperationException(message);
    }
}
