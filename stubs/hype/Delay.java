// Stand-in for a Compose foundation prefetch time budget (not served here).
package hype;

public final class Delay {
    public final long nanos;

    public Delay(long nanos) {
        this.nanos = nanos;
    }
}
