// Stand-in for a Compose animation frame lambda (not served here): one step of a holder at a fixed scale.
package hype;

public final class FrameStep {
    public final ScopeHolder holder;
    public final float scale;

    public FrameStep(ScopeHolder holder, float scale) {
        this.holder = holder;
        this.scale = scale;
    }

    public void invoke(long frameNanos) {
        holder.step(frameNanos, scale);
    }
}
