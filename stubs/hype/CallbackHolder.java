// Stand-in for a Compose UI observer holder (not served here): the observed reference and its listener.
package hype;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackHolder {
    public final AtomicReference<Object> reference = new AtomicReference<>();
    public final Listener listener;

    public CallbackHolder(Listener listener) {
        this.listener = listener;
    }
}
