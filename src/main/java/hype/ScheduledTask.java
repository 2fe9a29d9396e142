package hype;

import java.util.concurrent.ScheduledFuture;

/**
 * A task Scheduler will run; the future tells when it has run.
 */
public final class ScheduledTask {
    public final ScheduledFuture<?> future;

    public ScheduledTask(ScheduledFuture<?> future) {
        this.future = future;
    }
}
