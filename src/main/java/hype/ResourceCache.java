package hype;

import java.util.Collections;

public final class ResourceCache {
    /**
     * The element plus a context; the context's entries and executor win.
     */
    public static Dispatcher combine(final ContextElement element, final Dispatcher context) {
        return new Dispatcher(null, Collections.singletonMap(element.getKey(), element)).plus(context);
    }
}
