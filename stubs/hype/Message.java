// Stand-in for a Compose foundation prefetch request entry (not served here): 1 urgent, 0 normal.
package hype;

public final class Message {
    public final int priority;
    public final PrefetchJob job;

    public Message(int priority, PrefetchJob job) {
        this.priority = priority;
        this.job = job;
    }
}
