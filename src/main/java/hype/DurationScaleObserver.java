/*
 * Keeps one duration-scale listener for an owner and removes that listener from ValueAnimator's
 * global registry when asked.
 */
package hype;

import android.animation.ValueAnimator;

public final class DurationScaleObserver {
    public DurationScaleListener scaleListener;
    public final AnimationScaleHost owner;

    public DurationScaleObserver(AnimationScaleHost owner) {
        this.owner = owner;
    }

    public final boolean unregisterScaleListener() {
        // The field is cleared whatever the result, so the listener is dropped after this call;
        // the return value tells whether it had been registered.
        boolean wasRegistered = ValueAnimator.unregisterDurationScaleChangeListener(this.scaleListener);
        this.scaleListener = null;
        return wasRegistered;
    }
}
