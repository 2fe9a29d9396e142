// Stand-in for kotlinx.coroutines' scheduler behind a dispatcher: makes its named daemon worker threads.
package hype;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class DispatchTarget implements ThreadFactory {
    public final String name;
    public final AtomicInteger count = new AtomicInteger();

    public DispatchTarget(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable task) {
        Thread thread = new Thread(task, name + "-" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
