// Stand-in for AndroidX core's NestedScrollView (not served here): a vertical scroll container with just the members this app calls.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import hype.ScrollViewAccessibilityDelegate;

public class NestedScrollView extends FrameLayout {
    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAccessibilityDelegate(new ScrollViewAccessibilityDelegate().bridge);
    }

    /** Scroll range: how far the child reaches below the padded viewport (0 without a child). */
    public int getScrollRange() {
        if (getChildCount() == 0) {
            return 0;
        }
        View child = getChildAt(0);
        return Math.max(0, child.getHeight() - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    /**
     * Scrolls by dx, dy, keeping the vertical position within the scroll range. The stand-in has
     * no nested scrolling parents, so withNestedScrolling changes nothing.
     */
    public void smoothScrollBy(int dx, int dy, boolean withNestedScrolling) {
        int y = Math.max(0, Math.min(getScrollY() + dy, getScrollRange()));
        scrollTo(getScrollX() + dx, y);
    }
}
