// Stand-in for a Compose runtime linked slot (not served here): a link set atomically through updater.
package hype;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class Slot {
    public static final AtomicReferenceFieldUpdater<Slot, Slot> updater =
            AtomicReferenceFieldUpdater.newUpdater(Slot.class, Slot.class, "next");
    public volatile Slot next;
}
