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
        boolean superResult = super.performAccessibilityAction(host, action, args);
        if(superResult) {
            return true;
        }

        final NestedScrollView nestedScrollView = (NestedScrollView)host;
        boolean isEnabled = nestedScrollView.isEnabled();
        if(isEnabled) {
            int scrollViewHeight = nestedScrollView.getHeight();
            Rect bounds = new Rect();
            // The on-screen rectangle is used only when the view is untransformed. Otherwise the
            // full height stands for one page.
            boolean isIdentity = nestedScrollView.getMatrix().isIdentity();
            if(isIdentity && nestedScrollView.getGlobalVisibleRect(bounds)) {
                scrollViewHeight = bounds.height();
            }

            // 4096 scrolls forward, 8192 scrolls backward
            if(action != 4096) {
                if(action == 8192 || action == android.R.id.accessibilityActionScrollUp) {
                    // One page is the visible height minus vertical padding. For example, 1000 -
                    // 50 - 50 = 900; at scrollY 300 that clamps to 0 and scrolls by -300.
                    int targetScrollYUp = scrollViewHeight - nestedScrollView.getPaddingBottom() - nestedScrollView.getPaddingTop();
                    int minScrollY = Math.max(nestedScrollView.getScrollY() - targetScrollYUp, 0);
                    if(minScrollY != nestedScrollView.getScrollY()) {
                        // The x delta also brings horizontal scroll back to 0.
                        int scrollX = 0 - nestedScrollView.getScrollX();
                        int scrollY = minScrollY - nestedScrollView.getScrollY();
                        nestedScrollView.btBLfyeBJuAaGSGkHXBY(scrollX, scrollY, true);
                        return true;
                    }
                    return false;
                }
                // Action 4096 and the scroll-down id both fall through to the forward scroll
                // below.
                if(action != android.R.id.accessibilityActionScrollDown) {
                    return false;
                }
            }

            int targetScrollYDown = scrollViewHeight - nestedScrollView.getPaddingBottom() - nestedScrollView.getPaddingTop();
            int maxScrollY = nestedScrollView.oE1QAP2f4vqq7Rt0YYSUpU();
            // Forward scroll is capped at the value from oE1QAP2f4vqq7Rt0YYSUpU. Returns false if
            // already there.
            int maxScrollY2 = Math.min(nestedScrollView.getScrollY() + targetScrollYDown, maxScrollY);
            if(maxScrollY2 != nestedScrollView.getScrollY()) {
                int scrollX = 0 - nestedScrollView.getScrollX();
                int scrollY = maxScrollY2 - nestedScrollView.getScrollY();
                nestedScrollView.btBLfyeBJuAaGSGkHXBY(scrollX, scrollY, true);
                return true;
            }
        }

        return false;
    }

    @Override
    public final void onInitializeAccessibilityEvent(final View host, final AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(host, event);
        final NestedScrollView nestedScrollView = (NestedScrollView)host;
        final Class<ScrollView> scrollViewClass = ScrollView.class;
        String className = scrollViewClass.getName();
        // Reports itself as a platform ScrollView so accessibility services handle it as one.
        event.setClassName((CharSequence)className);
        int contentHeight = nestedScrollView.oE1QAP2f4vqq7Rt0YYSUpU();
        // Scrollable only when oE1QAP2f4vqq7Rt0YYSUpU returns a positive value.
        boolean isScrollable = contentHeight > 0;
        event.setScrollable(isScrollable);
        int scrollX = nestedScrollView.getScrollX();
        event.setScrollX(scrollX);
        int scrollY = nestedScrollView.getScrollY();
        event.setScrollY(scrollY);
        int maxScrollX = nestedScrollView.getScrollX();
        event.setMaxScrollX(maxScrollX);
        int maxScrollY = nestedScrollView.oE1QAP2f4vqq7Rt0YYSUpU();
        event.setMaxScrollY(maxScrollY);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(final View host, final AccessibilityNodeWrapper nodeInfoWrapper) {
        final AccessibilityNodeInfo info = nodeInfoWrapper.nodeInfo;
        // Calls the wrapped delegate with the raw node info, bypassing the superclass
        // implementation.
        super.delegate.onInitializeAccessibilityNodeInfo(host, info);
        final NestedScrollView nestedScrollView = (NestedScrollView)host;
        String className = "android.widget.ScrollView";
        nodeInfoWrapper.setClassName((CharSequence)className);
        boolean isEnabled = nestedScrollView.isEnabled();
        if(isEnabled) {
            int contentHeight = nestedScrollView.oE1QAP2f4vqq7Rt0YYSUpU();
            if(contentHeight > 0) {
                info.setScrollable(true);
                int scrollY = nestedScrollView.getScrollY();
                // Both the standard and fallback actions are added, so services that understand
                // either one can scroll.
                if(scrollY > 0) {
                    nodeInfoWrapper.addAction(AccessibilityActions.scrollUp);
                    nodeInfoWrapper.addAction(AccessibilityActions.scrollUpFallback);
                }

                scrollY = nestedScrollView.getScrollY();
                // Down actions are offered while scrollY is below the value from
                // oE1QAP2f4vqq7Rt0YYSUpU.
                if(scrollY < contentHeight) {
                    nodeInfoWrapper.addAction(AccessibilityActions.scrollDown);
                    nodeInfoWrapper.addAction(AccessibilityActions.scrollDownFallback);
                }
            }
        }
    }
}
