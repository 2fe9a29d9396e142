// Stand-in for AndroidX Navigation's NavBackStackEntry (not served here).
package hype;

public final class NavigationEntry {
    public final EntryContext context;
    public final NavigationSource source;
    public final EntryResolver resolver;
    public final EntryOptions options;
    public final String key;

    public NavigationEntry(EntryContext context, NavigationSource source, EntryResolver resolver, EntryOptions options, String key) {
        this.context = context;
        this.source = source;
        this.resolver = resolver;
        this.options = options;
        this.key = key;
    }
}
