// Stand-in for a Compose runtime change queue (not served here): keeps writers in order and describes each entry.
package hype;

import java.util.ArrayList;
import java.util.List;

public final class RequestQueue {
    public static final List<StateWriter> PENDING = new ArrayList<>();

    public static String enqueue(int flags, StateWriter writer) {
        String description = "key=" + writer.key + " flags=" + flags;
        PENDING.add(writer);
        return description;
    }
}
