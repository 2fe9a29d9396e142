// Stand-in for kotlinx.coroutines' StandaloneCoroutine: runs a launched block and hands its failure to the context's ErrorHandler.
package hype;

import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class LaunchedJob extends Job implements Completion, Runnable {
    public final Dispatcher context;
    public final Scope scope;
    public final SuspendFunction2 block;
    public volatile boolean completed;

    public LaunchedJob(Dispatcher context, Scope scope, SuspendFunction2 block) {
        this.context = context;
        this.scope = scope;
        this.block = block;
    }

    @Override
    public void run() {
        if (isCancelled()) {
            completed = true;
            return;
        }
        Object result;
        try {
            result = block.invoke(scope, this);
        } catch (Throwable t) {
            result = kotlin.ResultKt.createFailure(t);
        }
        if (result != SuspendMarker.COROUTINE_SUSPENDED) {
            resumeWith(result);
        }
    }

    @Override
    public CoroutineContext getContext() {
        // The context is always empty here, whereas a kotlinx.coroutines coroutine's context holds
        // its job and its launch context.
        return EmptyCoroutineContext.INSTANCE;
    }

    /** Cancellation ends the job quietly; another failure goes to the handler, else to the thread. */
    @Override
    public void resumeWith(Object result) {
        completed = true;
        if (!(result instanceof Result.Failure)) {
            return;
        }
        Throwable failure = ((Result.Failure) result).exception;
        if (failure instanceof CancellationException) {
            return;
        }
        try {
            // No parent job hears of the failure here, while kotlinx.coroutines tells a parent
            // first.
            ErrorHandler handler = (ErrorHandler) context.lookup(ErrorHandlerKey.INSTANCE);
            if (handler == null) {
                throw failure;
            }
            handler.handleError(context, failure);
        } catch (Throwable unhandled) {
            Thread thread = Thread.currentThread();
            thread.getUncaughtExceptionHandler().uncaughtException(thread, unhandled);
        }
    }
}
