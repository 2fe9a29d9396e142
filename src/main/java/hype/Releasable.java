package hype;

import java.util.concurrent.Semaphore;

/**
 * A resource used under its lock and released later; the release takes the lock too. Tag 22
 * guards a prefetch.
 */
public class Releasable {
    public final Semaphore lock = new Semaphore(1);
    public volatile boolean released;

    public Releasable(byte tag) {
    }

    public Semaphore getLock() {
        return lock;
    }

    public void scheduleRelease(long ms) {
        Scheduler.INSTANCE.schedule(ms, () -> {
            lock.acquireUninterruptibly();
            released = true;
            lock.release();
        }, null);
    }
}
