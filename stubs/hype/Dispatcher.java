// Stand-in for kotlinx.coroutines' CoroutineContext and CoroutineDispatcher: keyed elements plus the executor that runs work.
package hype;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class Dispatcher {
    public static final Dispatcher EMPTY = new Dispatcher((Executor) null, Collections.emptyMap());

    /** Runs the work; null leaves it to the shared dispatcher. */
    public final Executor executor;
    public final Map<ContextKey, ContextElement> elements;
    public final List<Object> queue = new ArrayList<>();

    /** Runs at most parallelism tasks at once on threads of the target. */
    public Dispatcher(DispatchTarget target, int parallelism) {
        ThreadPoolExecutor pool = new ThreadPoolExecutor(parallelism, parallelism, 10, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), target);
        pool.allowCoreThreadTimeOut(true);
        this.executor = pool;
        this.elements = Collections.emptyMap();
    }

    public Dispatcher(Executor executor, Map<ContextKey, ContextElement> elements) {
        this.executor = executor;
        this.elements = elements;
    }

    public Dispatcher provide(ContextElement element) {
        Map<ContextKey, ContextElement> map = new LinkedHashMap<>(elements);
        map.put(element.getKey(), element);
        return new Dispatcher(executor, Collections.unmodifiableMap(map));
    }

    /** This context plus the other; the other's executor and entries win. */
    public Dispatcher plus(Dispatcher other) {
        Map<ContextKey, ContextElement> map = new LinkedHashMap<>(elements);
        map.putAll(other.elements);
        return new Dispatcher(other.executor != null ? other.executor : executor, Collections.unmodifiableMap(map));
    }

    public ContextElement lookup(ContextKey key) {
        return elements.get(key);
    }

    public void execute(Runnable task) {
        (executor != null ? executor : SharedDispatchers.sharedDispatcher.executor).execute(task);
    }

    /** Queues the task in order. */
    public void dispatch(int kind, Object task) {
        queue.add(task);
    }
}
