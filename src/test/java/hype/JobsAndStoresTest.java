/*
 * Covers several helpers. A holder launches, relaunches and cancels a job and routes failures to a
 * parent error handler. Other tests cover continuation types resumed on different threads, a
 * shared worker pool, a lazy value under a race, a step machine tied to a session, executor
 * shutdown helpers, delegate release, and a data store that migrates old shared preferences into a
 * file. Done and Pool are small fixtures, and DIRECT runs dispatched work on the calling thread so
 * most results can be checked right after the call.
 */
package hype;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JobsAndStoresTest {
    /**
     * Records the resumed result and releases a latch, so a test thread can wait for a resume that
     * happens on another thread.
     */
    static final class Done implements Completion {
        final CountDownLatch latch = new CountDownLatch(1);
        /**
         * Marked volatile so the awaiting thread reads the value written by the resuming thread.
         */
        volatile Object result;

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            this.result = result;
            latch.countDown();
        }

        /**
         * Fails the test if no resume arrives within five seconds, instead of hanging.
         */
        Object await() throws InterruptedException {
            assertTrue(latch.await(5, TimeUnit.SECONDS));
            return result;
        }
    }

    /**
     * A one-thread pool that also implements AwaitableExecutor, used to exercise the quiet
     * shutdown path for that type.
     */
    static final class Pool extends ThreadPoolExecutor implements AwaitableExecutor {
        Pool() {
            super(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        }
    }

    /**
     * Running runnables inline means a launched job starts inside relaunchJob itself.
     */
    private static final Dispatcher DIRECT = new Dispatcher(Runnable::run, Collections.emptyMap());

    @Test
    public void lazyJobHolderRelaunchesCancelsAndHandsErrorsOn() throws Throwable {
        // The body suspends on its own job, so each launch stays incomplete until it is cancelled.
        LazyJobHolder holder = new LazyJobHolder(DIRECT, (scope, job) -> SuspendingCalls.run((Job) job, (Completion) job));
        holder.relaunchJob();
        LaunchedJob first = holder.job;
        assertFalse(first.completed);
        // Relaunching while a job is running first cancels it with the message "Old job was still
        // running!".
        holder.relaunchJob();
        assertEquals("Old job was still running!", first.cancelCause.getMessage());
        assertTrue(first.completed);
        LaunchedJob second = holder.job;
        // cancelJob clears the field and cancels the job with a CancelReason.
        holder.cancelJob();
        assertNull(holder.job);
        assertTrue(second.cancelCause instanceof CancelReason);
        assertTrue(second.completed);

        // A failure reaches the parent handler of the given dispatcher with diagnostic info.
        List<Throwable> handled = new ArrayList<>();
        ErrorHandler parent = new ErrorHandler() {
            @Override
            public ContextKey getKey() {
                return ErrorHandlerKey.INSTANCE;
            }

            @Override
            public void handleError(Dispatcher context, Throwable throwable) {
                handled.add(throwable);
            }
        };
        RuntimeException boom = new RuntimeException("boom");
        // Layers the parent handler and an ErrorContext onto DIRECT; the failing body's throwable
        // reaches the handler with a DiagnosticInfo added as suppressed.
        Dispatcher context = DIRECT.provide(parent).provide(new ErrorContext("settings screen"));
        new LazyJobHolder(context, (scope, job) -> { throw boom; }).relaunchJob();
        assertEquals(Collections.singletonList(boom), handled);
        assertTrue(boom.getSuppressed()[0] instanceof DiagnosticInfo);

        // Without a parent handler the throwable is rethrown.
        assertThrows(IllegalStateException.class, () -> new LazyJobHolder(DIRECT, (scope, job) -> null)
                .handleError(Dispatcher.EMPTY, new IllegalStateException()));
    }

    @Test
    public void continuationsStoreTheResultFlagAndReenterTheirCall() throws Exception {
        // CoroutineState: a plain value only suspends again, the cancellation ends the call.
        Job job = new Job();
        Done waiting = new Done();
        // With no value yet, run suspends and registers a CoroutineState as a waiter on the job.
        assertSame(SuspendMarker.COROUTINE_SUSPENDED, SuspendingCalls.run(job, waiting));
        CoroutineState state = (CoroutineState) job.waiters.get(0);
        // A plain value is stored and moves the label to 1, but the completion is not resumed, so
        // its latch stays at 1.
        state.resumeWith("tick");
        assertEquals("tick", state.result);
        assertEquals(1, state.label);
        assertEquals(1, waiting.latch.getCount());
        CancellationException stop = new CancellationException("stop");
        // Cancelling the job resumes the completion with a Result.Failure holding the same
        // cancellation exception.
        job.cancel(stop);
        assertSame(stop, ((kotlin.Result.Failure) waiting.await()).exception);

        // ResumableContinuation: after the delay the runner's result goes through the callback.
        Done delayed = new Done();
        // The runner receives the Background mode, and after the delay the callback prefixes "laid
        // out " to its result.
        SuspendCalls.execute(value -> "laid out " + value, 10, (mode, j) -> mode.name(), delayed);
        assertEquals("laid out Background", delayed.await());

        // SuspendContinuation: the runner runs on the main looper.
        Done main = new Done();
        // Binder posts the runner to the main looper, so it completes only once the looper is
        // idled, and it then sees itself on the main thread.
        Binder.bind(ThreadMode.Main, (mode, j) -> Looper.myLooper() == Looper.getMainLooper(), main);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, main.await());

        // DelegatingContinuation: the inner task resumes on another thread, then the outer applies its step.
        Done chained = new Done();
        // The root continuation returns the result unchanged, so chained receives exactly what the
        // task produces.
        ContinuationBase root = new ContinuationBase(chained) {
            @Override
            public Object invokeSuspend(Object result) {
                return result;
            }
        };
        // The inner task adds one and the outer doubles, so 3 becomes (3 + 1) * 2 = 8; run returns
        // COROUTINE_SUSPENDED because the inner step resumes on another thread.
        SuspendingTask task = new SuspendingTask(new SuspendingTask(null, v -> (Integer) v + 1), v -> (Integer) v * 2);
        assertSame(SuspendMarker.COROUTINE_SUSPENDED, task.run(3, root));
        assertEquals(8, chained.await());
    }

    @Test
    public void sharedDispatcherRunsOnItsWorkers() throws Exception {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) SharedDispatchers.sharedDispatcher.executor;
        // The shared dispatcher's pool allows up to 81 threads.
        assertEquals(81, pool.getMaximumPoolSize());
        CountDownLatch ran = new CountDownLatch(1);
        String[] name = new String[1];
        SharedDispatchers.sharedDispatcher.execute(() -> {
            name[0] = Thread.currentThread().getName();
            ran.countDown();
        });
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // Its worker threads are named with the DefaultDispatcher-worker prefix.
        assertTrue(name[0].startsWith("DefaultDispatcher-worker"));
    }

    @Test
    public void safeLazyPublishesOneValueUnderARace() throws Exception {
        AtomicInteger computed = new AtomicInteger();
        // The latch holds each initializer until both have started, forcing two computations to
        // overlap.
        CountDownLatch both = new CountDownLatch(2);
        SafeLazy lazy = new SafeLazy(() -> {
            int n = computed.incrementAndGet();
            both.countDown();
            try {
                both.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return "value " + n;
        });
        // Before any getValue call, toString reports an uninitialized value and the initializer
        // has not run.
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertEquals(0, computed.get());

        Object[] seen = new Object[2];
        Thread other = new Thread(() -> seen[1] = lazy.getValue());
        other.start();
        seen[0] = lazy.getValue();
        other.join();
        // Both threads ran the initializer, yet both received the same published value, and
        // toString now shows it.
        assertEquals(2, computed.get());
        assertEquals(seen[0], seen[1]);
        assertEquals(seen[0], lazy.toString());
    }

    @Test
    public void stateStepperOpensAConnectionWhileASessionExists() {
        StepContext context = new StepContext(new Settings(), true, 0.5f);
        StateStepper stepper = new StateStepper(context, (byte) 0);
        // Without a session, advancing completes and opens no connection.
        assertEquals(Completed.RESULT, stepper.advance());
        assertNull(context.connection);

        // With a session present, the next advance opens a connection whose own stepper stays
        // pending, and a further advance attaches it.
        context.provided.put(LookupKeys.SESSION, new Session());
        stepper.advance();
        Connection connection = context.connection;
        assertEquals(Pending.RESULT, connection.stepper.advance());
        stepper.advance();
        assertEquals(Collections.singletonList(connection), context.attached);

        // Removing the session makes the next advance drop the connection and detach it.
        context.provided.remove(LookupKeys.SESSION);
        stepper.advance();
        assertNull(context.connection);
        assertTrue(context.attached.isEmpty());
    }

    @Test
    public void executorShutdownWaitsAndKeepsTheInterrupt() throws Exception {
        ExecutorService busy = Executors.newSingleThreadExecutor();
        AtomicBoolean finished = new AtomicBoolean();
        busy.submit(() -> {
            Thread.sleep(100);
            finished.set(true);
            return null;
        });
        // shutdownAndAwait returns only after the queued task has finished.
        ExecutorUtils.shutdownAndAwait(busy);
        assertTrue(finished.get());

        // Interrupted: shutdownNow stops the task, and the interrupt is restored afterwards.
        ExecutorService stuck = Executors.newSingleThreadExecutor();
        AtomicBoolean stopped = new AtomicBoolean();
        stuck.execute(() -> {
            try {
                Thread.sleep(60_000);
            } catch (InterruptedException e) {
                stopped.set(true);
            }
        });
        // With the caller already interrupted, the helper stops the sleeping task and sets the
        // caller's interrupt flag again; Thread.interrupted both checks and clears it.
        Thread.currentThread().interrupt();
        ExecutorUtils.shutdownAndAwaitTermination(stuck);
        assertTrue(Thread.interrupted());
        assertTrue(stopped.get());

        // The common pool is left running.
        ExecutorUtils.shutdownAndAwait(ForkJoinPool.commonPool());
        assertFalse(ForkJoinPool.commonPool().isShutdown());

        Pool pool = new Pool();
        pool.execute(() -> { });
        // The quiet variant leaves the AwaitableExecutor pool terminated.
        ExecutorUtils.shutdownAndAwaitQuietly(pool);
        assertTrue(pool.isTerminated());
    }

    @Test
    public void throwingShutdownFormsShutDownFirst() {
        ThreadPool threadPool = new ThreadPool(Executors.newSingleThreadExecutor());
        // The call throws NullPointerException, but only after the executor has been shut down.
        assertThrows(NullPointerException.class, () -> ExecutorUtils.shutdownExecutorOrThrow(threadPool));
        assertTrue(threadPool.executor.isShutdown());
        AtomicBoolean shut = new AtomicBoolean();
        // The same holds for shutdownOrThrow: the action runs before the exception.
        assertThrows(NullPointerException.class, () -> ExecutorUtils.shutdownOrThrow(() -> shut.set(true)));
        assertTrue(shut.get());
    }

    @Test
    public void releaseDetachesTheDelegateThenReleasesIt() {
        AtomicBoolean closed = new AtomicBoolean();
        Holder holder = new Holder();
        Delegate delegate = new Delegate(() -> closed.set(true));
        holder.delegate = delegate;
        delegate.holder = holder;
        // Releasing breaks both links between holder and delegate, then closes the delegate.
        new AbstractRelease(holder) { }.release();
        assertNull(holder.delegate);
        assertNull(delegate.holder);
        assertTrue(closed.get());
    }

    @Test
    public void dataStoreMigratesWritesAndRereadsItsFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences old = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Seeds the old shared preferences file named settings with a value to migrate.
        old.edit().putString("grid", "5x5").commit();
        DataStoreProvider provider = new DataStoreProvider(context, "settings");
        // Opening the provider moves the entry into the data store and empties the old
        // preferences.
        assertEquals("5x5", provider.dataStore.read("grid"));
        assertTrue(old.getAll().isEmpty());

        // Waiting on the returned future ensures the write has reached the file before the file
        // check.
        provider.dataStore.write("theme", "dark").get(5, TimeUnit.SECONDS);
        assertTrue(new File(context.getFilesDir(), "datastore/settings.preferences_pb").isFile());
        // A fresh provider with the same name reads the written value back from the file.
        assertEquals("dark", new DataStoreProvider(context, "settings").dataStore.read("theme"));
    }
}
