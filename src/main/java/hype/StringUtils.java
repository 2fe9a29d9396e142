package hype;

import java.util.Collections;

public final class StringUtils {
    /**
     * The element as a context without key: empty when it is the element's own key.
     */
    public static Dispatcher removeKey(final ContextElement element, final ContextKey key) {
        return element.getKey() == key ? Dispatcher.EMPTY
                : new Dispatcher(null, Collections.singletonMap(element.getKey(), element));
    }

    public static ContextElement getElement(final ContextElement element, final ContextKey key) {
        return element.getKey() == key ? element : null;
    }
}
