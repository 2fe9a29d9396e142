/*
 * Continuation for Binder.bind that keeps threadMode and runner across suspension; resuming stores
 * the result, sets label's top bit and re-enters bind.
 */
package hype;

public final class SuspendContinuation extends ContinuationImpl {
    public ThreadMode threadMode;
    public Runner runner;
    public int label;
    public Object result;

    public SuspendContinuation(Completion completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return Binder.bind(null, null, this);
    }
}
