// Stand-in for AndroidX Navigation's NavViewModelStoreProvider (not served here): the owner of a host's entries.
package hype;

public final class EntryResolver {
    public final NavigationHost host;

    public EntryResolver(NavigationHost host) {
        this.host = host;
    }
}
