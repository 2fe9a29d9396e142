// Stand-in for AndroidX core's AccessibilityActionCompat constants (not served here): the platform's scroll actions.
package hype;

import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;

public final class AccessibilityActions {
    public static final AccessibilityAction scrollUp = AccessibilityAction.ACTION_SCROLL_UP;
    public static final AccessibilityAction scrollUpFallback = AccessibilityAction.ACTION_SCROLL_BACKWARD;
    public static final AccessibilityAction scrollDown = AccessibilityAction.ACTION_SCROLL_DOWN;
    public static final AccessibilityAction scrollDownFallback = AccessibilityAction.ACTION_SCROLL_FORWARD;

    private AccessibilityActions() {
    }
}
