/*
 * Accessibility delegate for a NestedScrollView host, which it reports to services as
 * android.widget.ScrollView. Actions the superclass does not handle scroll by one page using
 * smoothScrollBy; a page is the visible height less top and bottom padding. Events and node info
 * report the position against getScrollRange. Node info offers up actions only when scrolled below
 * the top and down actions only before the end. Every method casts the host, so the host must be a
 * NestedScrollView.
 */
package hype;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

public final class ScrollViewAccessibilityDelegate extends BaseAccessibilityDelegate {
    @Override
    public final boolean performAccessibilityAction(final View host, int action, final Bundle args) {
        // The superclass gets the first chance at every action; only actions it leaves unhandled
        // reach the page scroll.
        if(super.performAccessibilityAction(host, action, args)) {
            return true;
        }

        final NestedScrollView nestedScrollView = (NestedScrollView)host;
        if(nestedScrollView.isEnabled()) {
            int scrollViewHeight = nestedScrollView.getHeight();
            Rect bounds = new Rect();
            // The visible rect height replaces the view height only when the view is untransformed
            // and partly on screen. For example, height 800, visible 500 and padding 20 and 20
            // give a page of 460.
            if(nestedScrollView.getMatrix().isIdentity() && nestedScrollView.getGlobalVisibleRect(bounds)) {
                scrollViewHeight = bounds.height();
            }

            if(action != AccessibilityNodeInfo.ACTION_SCROLL_FORWARD) {
                // Backward and scroll-up both scroll toward the top. Any other id except
                // scroll-down returns false.
                if(action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD || action == android.R.id.accessibilityActionScrollUp) {
                    int targetScrollYUp = scrollViewHeight - nestedScrollView.getPaddingBottom() - nestedScrollView.getPaddingTop();
                    // The target is clamped at 0; for example, scrollY 300 with a page of 460
                    // gives 0, a scroll of -300. A view already at 0 returns false.
                    int minScrollY = Math.max(nestedScrollView.getScrollY() - targetScrollYUp, 0);
                    if(minScrollY != nestedScrollView.getScrollY()) {
                        // A horizontal delta of minus scrollX brings the horizontal offset back to
                        // 0 while scrolling.
                        int scrollX = 0 - nestedScrollView.getScrollX();
                        int scrollY = minScrollY - nestedScrollView.getScrollY();
                        nestedScrollView.smoothScrollBy(scrollX, scrollY, true);
                        return true;
                    }
                    return false;
                }
                // ACTION_SCROLL_FORWARD and the scroll-down id both fall through to the forward scroll
                // below.
                if(action != android.R.id.accessibilityActionScrollDown) {
                    return false;
                }
            }

            int targetScrollYDown = scrollViewHeight - nestedScrollView.getPaddingBottom() - nestedScrollView.getPaddingTop();
            // Forward scroll is capped at the value from getScrollRange. Returns false if
            // already there.
            int maxScrollY = Math.min(nestedScrollView.getScrollY() + targetScrollYDown, nestedScrollView.getScrollRange());
            // Example: scrollY 100, a page of 460 and a range of 400 give a target of 400, so
            // smoothScrollBy moves by 300.
            if(maxScrollY != nestedScrollView.getScrollY()) {
                int scrollX = 0 - nestedScrollView.getScrollX();
                int scrollY = maxScrollY - nestedScrollView.getScrollY();
                nestedScrollView.smoothScrollBy(scrollX, scrollY, true);
                return true;
            }
        }

        return false;
    }

    @Override
    public final void onInitializeAccessibilityEvent(final View host, final AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        final NestedScrollView nestedScrollView = (NestedScrollView)host;
        // The class name is set to ScrollView so services treat the host as a standard scroll
        // view.
        event.setClassName(ScrollView.class.getName());
        // Scrollable only when getScrollRange returns a positive value.
        event.setScrollable(nestedScrollView.getScrollRange() > 0);
        event.setScrollX(nestedScrollView.getScrollX());
        event.setScrollY(nestedScrollView.getScrollY());
        event.setMaxScrollX(nestedScrollView.getScrollX());
        event.setMaxScrollY(nestedScrollView.getScrollRange());
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(final View host, final AccessibilityNodeWrapper nodeInfoWrapper) {
        final AccessibilityNodeInfo info = nodeInfoWrapper.nodeInfo;
        // Base node info is filled through the superclass's delegate on the unwrapped
        // AccessibilityNodeInfo before scroll data is added.
        super.delegate.onInitializeAccessibilityNodeInfo(host, info);
        final NestedScrollView nestedScrollView = (NestedScrollView)host;
        nodeInfoWrapper.setClassName("android.widget.ScrollView");
        if(nestedScrollView.isEnabled()) {
            int contentHeight = nestedScrollView.getScrollRange();
            // A range of 0 means the content fits, so neither the scrollable flag nor any scroll
            // action is added.
            if(contentHeight > 0) {
                info.setScrollable(true);
                int scrollY = nestedScrollView.getScrollY();
                if(scrollY > 0) {
                    nodeInfoWrapper.addAction(AccessibilityActions.scrollUp);
                    nodeInfoWrapper.addAction(AccessibilityActions.scrollUpFallback);
                }

                scrollY = nestedScrollView.getScrollY();
                // Down actions are offered while scrollY is below the value from
                // getScrollRange.
                if(scrollY < contentHeight) {
                    nodeInfoWrapper.addAction(AccessibilityActions.scrollDown);
                    nodeInfoWrapper.addAction(AccessibilityActions.scrollDownFallback);
                }
            }
        }
    }
}
