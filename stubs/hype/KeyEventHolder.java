// Stand-in for Compose UI KeyEvent (not served here): wraps the platform event.
package hype;

import android.view.KeyEvent;

public final class KeyEventHolder {
    public final KeyEvent event;

    public KeyEventHolder(KeyEvent event) {
        this.event = event;
    }
}
