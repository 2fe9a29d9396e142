/*
 * Static helpers that shut executors down. Each await variant calls shutdown and then waits in
 * one-day slices until the executor terminates. On the first interrupt during that wait it
 * switches to shutdownNow, and once done it sets the thread's interrupt flag again. Every helper
 * does nothing when the API level is above M and the argument is the common ForkJoinPool, so that
 * shared pool is left running on those versions.
 */
package hype;

import android.os.Build;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorUtils {

    public static void doNothing() {
    }

    public static void shutdownAndAwait(final ExecutorService executorService) {
        // On API levels up to M this check passes for any executor, including the common pool.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || executorService != ForkJoinPool.commonPool()) {
            // An executor that has already terminated returns at once, and the interrupt flag is
            // left untouched.
            if(!executorService.isTerminated()) {
                var wasInterrupted = false;
                executorService.shutdown();
                while(true) {
                    try {
                        // Only a true return from awaitTermination ends the loop. A timeout after
                        // one day just starts another wait, so this call can block without limit.
                        if(executorService.awaitTermination(1L, TimeUnit.DAYS)) break;
                    }
                    catch(final InterruptedException e) {
                        // Force shutdown on the first interrupt, then keep waiting
                        if(!wasInterrupted) {
                            wasInterrupted = true;
                            executorService.shutdownNow();
                        }
                    }
                }

                if(wasInterrupted) {
                    // The catch above swallowed the interrupt, so it is restored here for callers
                    // that check the flag.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Shuts the pool down only while its underlying executor has not yet terminated.
     */
    public static void shutdownExecutorOrThrow(final ThreadPool threadPool) {
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || threadPool != ForkJoinPool.commonPool()) {
            if(!threadPool.executor.isTerminated()) {
                threadPool.shutdown();
                throw null;
            }
        }
    }

    public static void shutdownOrThrow(final ShutdownExecutor executor) {
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || executor != ForkJoinPool.commonPool()) {
            executor.shutdown();
            throw null;
        }
    }

    /**
     * Same shutdown-and-wait sequence as shutdownAndAwait, for any ExecutorService.
     */
    public static void shutdownAndAwaitTermination(final ExecutorService executorService) {
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || executorService != ForkJoinPool.commonPool()) {
            if(!executorService.isTerminated()) {
                var wasInterrupted = false;
                executorService.shutdown();
                while(true) {
                    try {
                        if(executorService.awaitTermination(1L, TimeUnit.DAYS)) break;
                    }
                    catch(final InterruptedException e) {
                        if(!wasInterrupted) {
                            wasInterrupted = true;
                            executorService.shutdownNow();
                        }
                    }
                }

                if(wasInterrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Same sequence for an AwaitableExecutor, which supplies its own isTerminated, shutdown,
     * awaitTermination and shutdownNow.
     */
    public static void shutdownAndAwaitQuietly(final AwaitableExecutor executorService) {
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || executorService != ForkJoinPool.commonPool()) {
            if(!executorService.isTerminated()) {
                var wasInterrupted = false;
                executorService.shutdown();
                while(true) {
                    try {
                        if(executorService.awaitTermination(1L, TimeUnit.DAYS)) break;
                    }
                    catch(final InterruptedException e) {
                        if(!wasInterrupted) {
                            wasInterrupted = true;
                            executorService.shutdownNow();
                        }
                    }
                }

                if(wasInterrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
