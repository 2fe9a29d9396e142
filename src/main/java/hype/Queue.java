/*
 * Holds three volatile reference slots, each paired with a static AtomicReferenceFieldUpdater so
 * callers can compare-and-set them on any Queue instance.
 */
package hype;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Lock-free queue ends, changed only through the updaters below.
 */
public final class Queue {
    public static final AtomicReferenceFieldUpdater<Queue, Object> head =
            AtomicReferenceFieldUpdater.newUpdater(Queue.class, Object.class, "headValue");
    public static final AtomicReferenceFieldUpdater<Queue, Object> tail =
            AtomicReferenceFieldUpdater.newUpdater(Queue.class, Object.class, "tailValue");
    public static final AtomicReferenceFieldUpdater<Queue, Object> alternate =
            AtomicReferenceFieldUpdater.newUpdater(Queue.class, Object.class, "alternateValue");

    /**
     * These fields must stay volatile, non-static and named as the updaters' strings, or
     * newUpdater throws when the class loads.
     */
    public volatile Object headValue;
    public volatile Object tailValue;
    public volatile Object alternateValue;
}
