// Stand-in for Compose's CompositionLocalMap (not served here): the locals in force.
package hype;

import java.util.Map;

public final class SessionCache {
    public final Map<CompositionLocal, Object> locals;

    public SessionCache(Map<CompositionLocal, Object> locals) {
        this.locals = locals;
    }
}
