/*
 * Runs and cancels tasks on the thread of one Handler.
 */
package hype;

import android.os.Handler;

/** Where tasks run: a handler's thread. */
public final class ExecutionContext {
    public final Handler handler;

    public ExecutionContext(Handler handler) {
        this.handler = handler;
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    /**
     * Removes only pending posts of this same Runnable instance; a task already running is not
     * stopped.
     */
    public void cancel(Runnable task) {
        handler.removeCallbacks(task);
    }
}
