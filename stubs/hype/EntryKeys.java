// Stand-in for AndroidX Navigation's entry ids (not served here): an entry is keyed by its destination's route.
package hype;

public final class EntryKeys {
    public static String keyFor(NavigationSource source) {
        return source.route;
    }
}
