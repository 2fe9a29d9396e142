// Stand-in for Compose runtime frame time (not served here).
package hype;

public final class FrameTime {
    public final long nanos;

    public FrameTime(long nanos) {
        this.nanos = nanos;
    }
}
