// Stand-in for Compose UI frame clock callbacks (not served here): pending callbacks under a lock.
package hype;

import java.util.ArrayList;
import java.util.List;

public final class FrameCallbackOwner {
    public final Object lock = new Object();
    public final List<PendingFrameCallback> callbacks = new ArrayList<>();
}
