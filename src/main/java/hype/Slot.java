package hype;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class Slot {
    public static final AtomicReferenceFieldUpdater<Slot, Object> owner =
            AtomicReferenceFieldUpdater.newUpdater(Slot.class, Object.class, "ownerRef");
    public static final AtomicReferenceFieldUpdater<Slot, Object> value =
            AtomicReferenceFieldUpdater.newUpdater(Slot.class, Object.class, "current");

    public volatile Object ownerRef;
    public volatile Object current;
    /** A link set atomically through updater. */
    public static final AtomicReferenceFieldUpdater<Slot, Slot> updater =
            AtomicReferenceFieldUpdater.newUpdater(Slot.class, Slot.class, "next");
    public volatile Slot next;
}
