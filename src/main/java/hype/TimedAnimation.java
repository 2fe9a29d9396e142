/*
 * Base for an animation with an id, a fixed duration and a progress value that is read through an
 * optional interpolator.
 */
package hype;

import android.view.animation.Interpolator;

public abstract class TimedAnimation {
    public final int id;
    public final Interpolator interpolator;

    public final long duration;
    public float progress;

    public TimedAnimation(final int id,
                          final Interpolator interpolator,
                          final long duration) {
        this.id = id;
        this.interpolator = interpolator;
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public float getBaseScale() {
        return 1.0f;
    }

    public void setProgress(final float progress) {
        this.progress = progress;
    }

    /**
     * Without an interpolator the raw value is returned, so a progress of 0.25 stays 0.25; with
     * one, it is mapped by getInterpolation.
     */
    public float getInterpolatedProgress() {
        return interpolator != null ? interpolator.getInterpolation(progress) : progress;
    }

    public int getId() {
        return id;
    }

}
