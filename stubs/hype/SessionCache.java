// Stand-in for Compose's CompositionLocalMap (not served here): the locals in force.
package hype;

import java.util.Map;

public final class SessionCache {
    public SessionCache(Map<CompositionLocal, Object> locals) {
    }
}
