// Stand-in for a Compose runtime node (not served here): an atomically swapped slot and scheduled jobs.
package hype;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class Node {
    public static final AtomicReferenceFieldUpdater<Node, Slot> updater =
            AtomicReferenceFieldUpdater.newUpdater(Node.class, Slot.class, "slot");
    public volatile Slot slot;
    public final List<Runnable> scheduled = new ArrayList<>();

    /** Keeps the job for the node to run later. */
    public void schedule(Runnable job) {
        scheduled.add(job);
    }
}
