// Stand-in for Compose runtime timed frame awaiter (not served here): an id, a time and two callbacks.
package hype;

public final class TimedCallback {
    public final long id;
    public final FrameTime time;
    public final Invokable onFrame;
    public final Invokable onCancel;

    public TimedCallback(long id, FrameTime time, Invokable onFrame, Invokable onCancel) {
        this.id = id;
        this.time = time;
        this.onFrame = onFrame;
        this.onCancel = onCancel;
    }
}
