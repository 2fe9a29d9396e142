package hype;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class SuspendingCalls {
    /**
     * Suspends until job is cancelled and then fails with its cause; it never returns normally, so
     * a resume with a plain value only suspends again.
     */
    public static Object run(Job job, Continuation<Object> continuation) {
        CoroutineState state;
        if (continuation instanceof CoroutineState && (((CoroutineState) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (CoroutineState) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new CoroutineState((Completion) continuation);
        }
        if (state.label == 0) {
            state.label = 1;
            job.onCancel(state);
        } else {
            ResultKt.throwOnFailure(state.result);
        }
        return SuspendMarker.COROUTINE_SUSPENDED;
    }
}
