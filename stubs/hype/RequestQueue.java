// Stand-in for a Compose runtime change queue (not served here): describes each entry.
package hype;

public final class RequestQueue {
    public static String enqueue(int flags, StateWriter writer) {
        return "key=" + writer.key + " flags=" + flags;
    }
}
