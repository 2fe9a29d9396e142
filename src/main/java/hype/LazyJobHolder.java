/*
 * Keeps at most one job, launched from a fixed function on a scope built once from the given
 * dispatcher. The holder also serves as the context's error handler under ErrorHandlerKey.
 * relaunchJob cancels any running job with an explanatory exception before it starts a new one.
 * cancelJob and cancelJobSilently cancel with the same reason and clear the field. handleError
 * tags errors with diagnostic info when the context carries an ErrorContext. It then forwards them
 * to the dispatcher's own handler, or rethrows them when there is none.
 */
package hype;

public final class LazyJobHolder implements JobHolder, ErrorHandler {
    public final Dispatcher dispatcher;
    public final Scope scope;
    public LaunchedJob job;

    public final SuspendFunction2 function;

    public LazyJobHolder(Dispatcher dispatcher, SuspendFunction2 function) {
        this.dispatcher = dispatcher;
        this.function = function;
        // The scope is created once here and reused by every relaunch, so all launched jobs share
        // its context.
        this.scope = MathUtils.createScope(dispatcher.provide(this));
    }

    @Override
    public final Dispatcher provide(Dispatcher context) {
        return ResourceCache.combine(this, context);
    }

    @Override
    public final void relaunchJob() {
        Job oldJob = this.job;
        if (oldJob != null) {
            oldJob.cancel(
                    CancellationExceptions.create("Old job was still running!", null)
                    );
        }
        // The field is replaced only after the old job is cancelled, so only the latest launch
        // stays referenced.
        this.job = MathUtils.launch(this.scope, null, 0, this.function, 3);
    }

    @Override
    public final Dispatcher wrap(ContextKey key) {
        return StringUtils.removeKey(this, key);
    }

    @Override
    public final Object dispatch(SuspendFunction2 function, Object initial) {
        return function.invoke(initial, this);
    }

    @Override
    public final ContextElement lookup(ContextKey key) {
        return StringUtils.getElement(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return ErrorHandlerKey.INSTANCE;
    }

    @Override
    public final void handleError(Dispatcher context, Throwable throwable) throws Throwable {
        ErrorContext errorContext = (ErrorContext) context.lookup(ErrorContext.KEY);
        
        if (errorContext != null) {
            ExceptionUtils.attach(throwable, new DiagnosticInfo(errorContext, this, (byte) 15));
        }
        
        // The parent handler is looked up on the constructor's dispatcher, not on the failing
        // context, which lets nested holders pass errors outward.
        ErrorHandler parentHandler = (ErrorHandler) this.dispatcher.lookup(ErrorHandlerKey.INSTANCE);
        if (parentHandler == null) {
            // With no parent handler, the throwable propagates to whoever called handleError.
            throw throwable;
        }
        else {
            parentHandler.handleError(context, throwable);
        }
    }

    @Override
    public final void cancelJob() {
        Job job = this.job;
        if (job != null) {
            job.cancelWith(new CancelReason((byte) 1));
        }
        // Clearing the field lets a later relaunchJob skip its cancellation step.
        this.job = null;
    }

    @Override
    public final void cancelJobSilently() {
        Job job = this.job;
        if (job != null) {
            job.cancelWith(new CancelReason((byte) 1));
        }
        this.job = null;
    }
}
