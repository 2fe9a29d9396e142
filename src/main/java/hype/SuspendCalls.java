/*
 * A suspending call written as a two-step state machine on a ResumableContinuation. The first
 * entry stores callback and runner, schedules its own resume after delay and returns the suspend
 * marker. The entry after that resume rethrows a failed result, or runs the runner on Background
 * and hands its result to the callback.
 */
package hype;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SuspendCalls {
    /**
     * Waits delay ms without blocking, then runs the runner in the background and returns what the
     * callback makes of its result.
     */
    public static Object execute(Callback callback, long delay, Runner runner, Continuation<Object> continuation) {
        ResumableContinuation state;
        // A set top bit means re-entry with this state; clearing it leaves the step number, 0 or
        // 1.
        if (continuation instanceof ResumableContinuation
                && (((ResumableContinuation) continuation).resumeFlags & Integer.MIN_VALUE) != 0) {
            state = (ResumableContinuation) continuation;
            state.resumeFlags -= Integer.MIN_VALUE;
        } else {
            state = new ResumableContinuation((Completion) continuation);
        }
        if (state.resumeFlags == 0) {
            state.completion = callback;
            state.delegate = runner;
            state.resumeFlags = 1;
            ResumableContinuation resumed = state;
            Scheduler.INSTANCE.schedule(delay, () -> resumed.resumeWith(Unit.INSTANCE), null);
            return SuspendMarker.COROUTINE_SUSPENDED;
        }
        ResultKt.throwOnFailure(state.result);
        return state.completion.invoke(state.delegate.run(ThreadMode.Background, null));
    }
}
