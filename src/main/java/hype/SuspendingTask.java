package hype;

import java.util.function.UnaryOperator;

import kotlin.ResultKt;

/**
 * A suspending step: run awaits the delegate's run (the last task of a chain hops once to the
 * Scheduler's thread with the argument) and applies this task's step to its result.
 */
public final class SuspendingTask {
    public final SuspendingTask delegate;
    public final UnaryOperator<Object> step;

    public SuspendingTask(SuspendingTask delegate, UnaryOperator<Object> step) {
        this.delegate = delegate;
        this.step = step;
    }

    public Object run(Object arg, ContinuationBase continuation) {
        DelegatingContinuation state;
        if (continuation instanceof DelegatingContinuation
                && (((DelegatingContinuation) continuation).resumeFlags & Integer.MIN_VALUE) != 0) {
            state = (DelegatingContinuation) continuation;
            state.resumeFlags -= Integer.MIN_VALUE;
        } else {
            state = new DelegatingContinuation(this, continuation);
        }
        Object value;
        if (state.resumeFlags == 0) {
            state.delegate = delegate;
            state.resumeFlags = 1;
            if (delegate != null) {
                value = delegate.run(arg, state);
            } else {
                Scheduler.INSTANCE.schedule(0, () -> state.resumeWith(arg), null);
                value = SuspendMarker.COROUTINE_SUSPENDED;
            }
            if (value == SuspendMarker.COROUTINE_SUSPENDED) {
                return value;
            }
        } else {
            ResultKt.throwOnFailure(state.result);
            value = state.result;
        }
        return step.apply(value);
    }
}
