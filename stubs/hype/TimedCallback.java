// Stand-in for Compose runtime timed frame awaiter (not served here): its id.
package hype;

public final class TimedCallback {
    public final long id;

    public TimedCallback(long id, FrameTime time, Invokable onFrame, Invokable onCancel) {
        this.id = id;
    }
}
