/*
 * A Completion that also enqueues, completes and cancels actions and judges whether failures are
 * recoverable.
 */
package hype;

public abstract interface TaskHandler extends Completion {

  public abstract boolean isRecoverable(Throwable tr);

  public abstract ResumeToken enqueue(Object action, ResultCallback result);

  public abstract void complete(Object result);

  public abstract void cancel(Object action, ResultCallback result);

}
