// Stand-in for AndroidX core's AccessibilityDelegateCompat (not served here): the platform delegate it wraps and the bridge views use.
package hype;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

public class BaseAccessibilityDelegate {
    /** The platform's default behaviour. */
    public final View.AccessibilityDelegate delegate = new View.AccessibilityDelegate();
    /** Set on a view with setAccessibilityDelegate; calls into this object. */
    public final View.AccessibilityDelegate bridge = new View.AccessibilityDelegate() {
        // Only these three callbacks reach this object; AndroidX's bridge also forwards the
        // populate, send and node-provider callbacks, which here stay at the platform default.
        @Override
        public boolean performAccessibilityAction(View host, int action, Bundle args) {
            return BaseAccessibilityDelegate.this.performAccessibilityAction(host, action, args);
        }

        @Override
        public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
            BaseAccessibilityDelegate.this.onInitializeAccessibilityEvent(host, event);
        }

        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
            BaseAccessibilityDelegate.this.onInitializeAccessibilityNodeInfo(host,
                    new AccessibilityNodeWrapper(info));
        }
    };

    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        return delegate.performAccessibilityAction(host, action, args);
    }

    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        delegate.onInitializeAccessibilityEvent(host, event);
    }

    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeWrapper info) {
        delegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
    }
}
