/*
 * Starts a BubbleTask for the bubble view on a ScopedRunner when the view is attached to a window,
 * but only when both flags given at construction are true. The runner is stopped whenever the view
 * is detached.
 */
package hype;

import android.view.View;

import com.android.launcher3.BubbleTextView;

public final class BubbleAttachListener implements View.OnAttachStateChangeListener {
    public final boolean shouldAnimate;
    public final boolean isEnabled;
    public final BubbleTextView bubbleView;
    public final ScopedRunner attachHelper;

    public BubbleAttachListener(boolean shouldAnimate, boolean isEnabled, BubbleTextView bubbleView) {
        this.shouldAnimate = shouldAnimate;
        this.isEnabled = isEnabled;
        this.bubbleView = bubbleView;
        this.attachHelper = new ScopedRunner(
                (byte) 13);
    }

    @Override
    public final void onViewAttachedToWindow(final View view) {
        // Both flags are fixed at construction, so a listener built with either one false never
        // starts the task, though detach still calls stop.
        if (shouldAnimate && isEnabled) {
            attachHelper.start(ExecutionContexts.PRIMARY, new BubbleTask(bubbleView));
        }
    }

    @Override
    public final void onViewDetachedFromWindow(final View view) {
        attachHelper.stop();
    }
}
