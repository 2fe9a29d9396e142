// Stand-in for Compose UI AndroidUiFrameClock callback (not served here): hands the frame time on.
package hype;

import android.view.Choreographer;

public final class PendingFrameCallback implements Choreographer.FrameCallback {
    public final Invokable onFrame;

    public PendingFrameCallback(Invokable onFrame) {
        this.onFrame = onFrame;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        onFrame.invoke(frameTimeNanos);
    }
}
