/*
 * Resuming stores the result, sets the top bit of label and re-enters SuspendingCalls.run with
 * this continuation as its state.
 */
package hype;

public final class CoroutineState extends ContinuationImpl {
    public int label;
    public Object result;

    public CoroutineState(Completion completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SuspendingCalls.run(null, this);
    }
}
