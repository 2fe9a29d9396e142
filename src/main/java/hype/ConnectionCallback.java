package hype;

/**
 * Ties a Connection back to the StepContext that opened it.
 */
public final class ConnectionCallback {
    public final StepContext context;

    public ConnectionCallback(StepContext context) {
        this.context = context;
    }
}
