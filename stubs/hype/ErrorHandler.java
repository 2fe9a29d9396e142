// Stand-in for kotlinx.coroutines' CoroutineExceptionHandler: a context element that takes a job's failure.
package hype;

public interface ErrorHandler extends ContextElement {
    void handleError(Dispatcher context, Throwable throwable) throws Throwable;
}
