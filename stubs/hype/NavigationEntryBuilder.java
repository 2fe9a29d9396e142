// Stand-in for NavBackStackEntry.Companion.create (AndroidX Navigation, not served here).
package hype;

public final class NavigationEntryBuilder {
    public final EntryContext context;
    public final EntryResolver resolver;
    public final EntryOptions options;

    public NavigationEntryBuilder(EntryContext context, EntryResolver resolver, EntryOptions options) {
        this.context = context;
        this.resolver = resolver;
        this.options = options;
    }

    public NavigationEntry build(NavigationSource source, String key) {
        return new NavigationEntry(context, source, resolver, options, key);
    }
}
