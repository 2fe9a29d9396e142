package hype;

public final class DelegatingContinuation extends ContinuationBase {

  public int resumeFlags;

  public final SuspendingTask owner;

  public Object result;

  public SuspendingTask delegate;

  public DelegatingContinuation(SuspendingTask owner, ContinuationBase completion) {
    super(completion);
    this.owner = owner;
  }

  /** Stores the result, flags the continuation as resumed and re-enters the owner's call. */
  @Override
  public final Object invokeSuspend(Object result) {
    // The result is stored before re-entry because the owner's call receives only null and this
    // continuation.
    this.result = result;
    this.resumeFlags |= Integer.MIN_VALUE;
    return this.owner.run(null, this);
  }
}
