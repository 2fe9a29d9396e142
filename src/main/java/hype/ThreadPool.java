package hype;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;

/** A pool wrapping an executor; only what ExecutorUtils (reached from issue 7's HelpersKt) needs. */
public class ThreadPool extends ForkJoinPool {
    public final ExecutorService executor;

    public ThreadPool(ExecutorService executor) {
        this.executor = executor;
    }

    @Override
    public void shutdown() {
        executor.shutdown();
        super.shutdown();
    }
}
