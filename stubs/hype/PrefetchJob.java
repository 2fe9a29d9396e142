// Stand-in for Compose foundation's prefetch request (not served here): precomposes its index unless cancelled.
package hype;

public final class PrefetchJob implements PrefetchHandle, Runnable {
    public final Composition composition;
    public final int index;
    public final Releasable releasable;
    public final Scheduler scheduler;
    public Delay pendingIndex;
    public boolean cancelled;

    public PrefetchJob(Composition composition, int index, Releasable releasable, Scheduler scheduler) {
        this.composition = composition;
        this.index = index;
        this.releasable = releasable;
        this.scheduler = scheduler;
    }

    @Override
    public void cancel() {
        // Only sets a flag here; Compose's cancel also disposes an already precomposed item.
        cancelled = true;
    }

    @Override
    public void run() {
        if (!cancelled) {
            composition.precompose(index);
        }
    }
}
