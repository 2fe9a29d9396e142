// Stand-in for Compose UI Key equality (not served here).
package hype;

import android.view.KeyEvent;

public final class KeyMatcher {
    public static boolean matches(int keyCode, KeyEvent event) {
        return event.getKeyCode() == keyCode;
    }
}
