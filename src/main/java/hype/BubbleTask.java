package hype;

import com.android.launcher3.BubbleTextView;

/** Starts the bubble's title scrolling (marquee) once the view is up. */
public final class BubbleTask implements Runnable {
    public final BubbleTextView bubbleView;

    public BubbleTask(BubbleTextView bubbleView) {
        this.bubbleView = bubbleView;
    }

    @Override
    public void run() {
        bubbleView.setSelected(true);
    }
}
