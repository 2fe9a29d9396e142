// Stand-in for Compose UI global snapshot observer state (not served here): registered entries under a lock.
package hype;

public final class ChoreographerState {
    public final Object lock = new Object();
    public boolean cancelled;
    public final CallbackList callbacks = new CallbackList();
}
