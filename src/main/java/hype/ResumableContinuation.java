package hype;

public final class ResumableContinuation extends ContinuationBase {

  public Callback completion;

  public Object result;

  public int resumeFlags;

  public Runner delegate;

  public ResumableContinuation(Completion completion) {
    super(completion);
  }

  /** Stores the result, flags the continuation as resumed and re-enters the suspending call. */
  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // OR with Integer.MIN_VALUE sets only the top bit; the other flag bits keep their values.
    this.resumeFlags |= Integer.MIN_VALUE;
    return SuspendCalls.execute(null, 0L, null, this);
  }

}
