// Stand-in for Compose foundation's dummy prefetch handle (not served here): nothing to cancel.
package hype;

public final class NoOp implements PrefetchHandle {
    public static final NoOp INSTANCE = new NoOp();

    @Override
    public void cancel() {
    }
}
