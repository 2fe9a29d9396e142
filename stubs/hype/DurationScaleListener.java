// Stand-in for Compose UI's duration scale listener (not served here): passes platform scale changes to its host.
package hype;

import android.animation.ValueAnimator;

public final class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {
    public final AnimationScaleHost host;

    public DurationScaleListener(AnimationScaleHost host) {
        this.host = host;
    }

    @Override
    public void onChanged(float scale) {
        host.durationScale = scale;
    }
}
