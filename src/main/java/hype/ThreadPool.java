package hype;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;

/**
 * A pool over executor; shutting it down shuts that executor down too.
 */
public class ThreadPool extends ForkJoinPool {
    public final ExecutorService executor;

    public ThreadPool(ExecutorService executor) {
        super(1);
        this.executor = executor;
    }

    @Override
    public void shutdown() {
        executor.shutdown();
        super.shutdown();
    }
}
