package hype;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Watches touches on a source view: a press held past the tap timeout keeps the parent from
 * intercepting, and a long press starts forwarding the rest of the gesture to
 * {@link #onForwardedEvent} (for example to a popup) while it accepts them.
 */
public abstract class ForwardingTouchListener implements View.OnTouchListener {
    public final View sourceView;
    public final Runnable disallowIntercept = new LongPressRunnable(this, (byte) 0);
    public final Runnable triggerLongPress = new LongPressRunnable(this, (byte) 1);
    public boolean forwarding;

    public ForwardingTouchListener(View sourceView) {
        this.sourceView = sourceView;
        sourceView.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (forwarding) {
            forwarding = onForwardedEvent(event);
            return true;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            int tapTimeout = ViewConfiguration.getTapTimeout();
            sourceView.postDelayed(disallowIntercept, tapTimeout);
            sourceView.postDelayed(triggerLongPress,
                    (tapTimeout + ViewConfiguration.getLongPressTimeout()) / 2);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            clearCallbacks();
        }
        return false;
    }

    public void clearCallbacks() {
        sourceView.removeCallbacks(triggerLongPress);
        sourceView.removeCallbacks(disallowIntercept);
    }

    /** True when forwarding may start (the target opened). */
    public abstract boolean onForwardingStarted();

    /** Handles a forwarded event; false ends forwarding. */
    public abstract boolean onForwardedEvent(MotionEvent event);
}
