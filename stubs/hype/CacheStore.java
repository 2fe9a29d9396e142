// Stand-in for Compose UI's per-owner value store (not served here).
package hype;

import java.util.HashMap;

public final class CacheStore {
    public final HashMap<Object, Object> values = new HashMap<>();
}
