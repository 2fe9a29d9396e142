package hype;

/** Runs one task at a time in an execution context; stop cancels the task not yet run. */
public final class ScopedRunner {
    public ExecutionContext context;
    public Runnable task;

    public ScopedRunner(byte kind) {
    }

    public void start(ExecutionContext context, Runnable task) {
        stop();
        this.context = context;
        this.task = task;
        context.post(task);
    }

    public void stop() {
        if (task != null) {
            context.cancel(task);
            task = null;
        }
    }
}
