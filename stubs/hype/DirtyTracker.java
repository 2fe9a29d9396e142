// Stand-in for Compose UI's dirty-layer tracking (not served here): a flag per object.
package hype;

import java.util.HashMap;

public final class DirtyTracker {
    public final HashMap<Object, Boolean> flags = new HashMap<>();

    public void setDirty(Object target, boolean dirty) {
        flags.put(target, dirty);
    }

}
