package hype;

import android.content.res.Resources;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class ResourceCache {
    /**
     * Resources of the "android" package, looked up once.
     */
    public static Resources systemResources;

    /**
     * Repairs path data that a resource broke over lines: numbers split by a line break are
     * joined (see LauncherSettings' patterns), other line breaks become spaces, and the ends are
     * trimmed.
     */
    public static String normalizePath(final String path) {
        String s = LauncherSettings.numberDotSplitPattern.replace(path, "$1$2");
        s = LauncherSettings.numberExponentPattern.replace(s, "$1$2");
        s = LauncherSettings.numberLeadingDotPattern.replace(s, "$1$2");
        return LauncherSettings.newlinePattern.replace(s, " ").trim();
    }

    /**
     * The element plus a context; the context's entries and executor win.
     */
    public static Dispatcher combine(final ContextElement element, final Dispatcher context) {
        return new Dispatcher(null, Collections.singletonMap(element.getKey(), element)).plus(context);
    }

    private static final Map<NavigationHost, EntryResolver> resolvers = new WeakHashMap<>();

    /** The host's entry resolver, made on first use. */
    public static synchronized EntryResolver forHost(NavigationHost host) {
        return resolvers.computeIfAbsent(host, EntryResolver::new);
    }
}
