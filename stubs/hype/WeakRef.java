// Stand-in for Compose runtime WeakReference wrapper (not served here).
package hype;

import java.lang.ref.WeakReference;

public final class WeakRef extends WeakReference<Object> {
    public WeakRef(Object referent) {
        super(referent);
    }
}
