package hype;

import java.util.Map;
import java.util.WeakHashMap;

/** Objects cached per owner (issue 6's members only). */
public final class ResourceCache {
    private static final Map<NavigationHost, EntryResolver> resolvers = new WeakHashMap<>();

    /** The host's entry resolver, made on first use. */
    public static synchronized EntryResolver forHost(NavigationHost host) {
        return resolvers.computeIfAbsent(host, EntryResolver::new);
    }
}
