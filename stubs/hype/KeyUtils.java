// Stand-in for Compose UI KeyEventType (not served here): 2 key down, 1 key up, 0 unknown.
package hype;

import android.view.KeyEvent;

public final class KeyUtils {
    public static int getEventType(KeyEvent event) {
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                return 2;
            case KeyEvent.ACTION_UP:
                return 1;
            default:
                return 0;
        }
    }
}
