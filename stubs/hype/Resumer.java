// Stand-in for Compose animation SeekableTransitionState (not served here): seeks toward a target state.
package hype;

public final class Resumer {
    public float fraction;
    public Object targetState;

    public void seekTo(float fraction, Object targetState) {
        this.fraction = fraction;
        this.targetState = targetState;
    }
}
