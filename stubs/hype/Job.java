// Stand-in for kotlinx.coroutines' Job: a context element that can be cancelled once and wakes its waiters.
package hype;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public class Job implements ContextElement {
    public static final ContextKey KEY = new ContextKey() { };

    public volatile CancellationException cancelCause;
    public final List<Continuation<Object>> waiters = new ArrayList<>();

    @Override
    public ContextKey getKey() {
        return KEY;
    }

    public boolean isCancelled() {
        return cancelCause != null;
    }

    /** Only the first cancel counts; each waiter is resumed with the cause. */
    public void cancel(CancellationException cause) {
        List<Continuation<Object>> woken;
        synchronized (this) {
            if (cancelCause != null) {
                return;
            }
            cancelCause = cause;
            woken = new ArrayList<>(waiters);
            waiters.clear();
        }
        for (Continuation<Object> waiter : woken) {
            waiter.resumeWith(ResultKt.createFailure(cause));
        }
    }

    public void cancelWith(CancelReason reason) {
        cancel(reason);
    }

    /** Resumes the waiter with the cause on cancellation, at once when already cancelled. */
    public void onCancel(Continuation<Object> waiter) {
        synchronized (this) {
            if (cancelCause == null) {
                waiters.add(waiter);
                return;
            }
        }
        waiter.resumeWith(ResultKt.createFailure(cancelCause));
    }
}
