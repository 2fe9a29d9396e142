package hype;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class Scheduler {
    public static final Scheduler INSTANCE = new Scheduler();

    public final ScheduledExecutorService timer =
            Executors.newSingleThreadScheduledExecutor(new DispatchTarget("Scheduler"));

    /**
     * Runs task after timeout ms: on the dispatcher when one is given, else on the timer thread.
     */
    public ScheduledTask schedule(long timeout, Runnable task, Dispatcher dispatcher) {
        Runnable run = dispatcher == null ? task : () -> dispatcher.execute(task);
        return new ScheduledTask(timer.schedule(run, timeout, TimeUnit.MILLISECONDS));
    }
}
