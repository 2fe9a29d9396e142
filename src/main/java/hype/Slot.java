package hype;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class Slot {
    public static final AtomicReferenceFieldUpdater<Slot, Object> owner =
            AtomicReferenceFieldUpdater.newUpdater(Slot.class, Object.class, "ownerRef");
    public static final AtomicReferenceFieldUpdater<Slot, Object> value =
            AtomicReferenceFieldUpdater.newUpdater(Slot.class, Object.class, "current");

    public volatile Object ownerRef;
    public volatile Object current;
}
