// Stand-in for AndroidX Navigation's NavViewModelStoreProvider (not served here): the owner of a host's entries.
package hype;

public final class EntryResolver {
    public EntryResolver(NavigationHost host) {
    }
}
