package hype;

import java.util.Collections;

public final class StringUtils {
    /**
     * Null-safe and case-insensitive, as country codes come lower-case from telephony and
     * upper-case from Locale. Two nulls are equal.
     */
    public static boolean equals(final String a, final String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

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
