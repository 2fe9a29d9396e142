/*
 * A node with three volatile references, each of which can be compare-and-set without locks
 * through its static field updater.
 */
package hype;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class Slot {
    /**
     * Each updater needs its named field to be volatile and of the given type; renaming ownerRef,
     * current or next makes class initialisation fail.
     */
    public static final AtomicReferenceFieldUpdater<Slot, Object> ownerUpdater =
            AtomicReferenceFieldUpdater.newUpdater(Slot.class, Object.class, "ownerRef");
    public static final AtomicReferenceFieldUpdater<Slot, Object> currentUpdater =
            AtomicReferenceFieldUpdater.newUpdater(Slot.class, Object.class, "current");

    public volatile Object ownerRef;
    public volatile Object current;
    /** A link set atomically through nextUpdater. */
    public static final AtomicReferenceFieldUpdater<Slot, Slot> nextUpdater =
            AtomicReferenceFieldUpdater.newUpdater(Slot.class, Slot.class, "next");
    public volatile Slot next;
}
