// Stand-in for a Compose animation play-time holder (not served here): frame steps advance the scaled play time.
package hype;

public final class ScopeHolder {
    public long startNanos = -1;
    public long playTimeNanos;
    public int frames;

    /** Play time is the time since the first frame divided by the duration scale. */
    public void step(long frameNanos, float scale) {
        if (startNanos < 0) {
            startNanos = frameNanos;
        }
        playTimeNanos = (long) ((frameNanos - startNanos) / scale);
        frames++;
    }
}
