// Stand-in for Compose UI's cached provider (not served here): the owner's store and the source of its values.
package hype;

public final class CacheProvider {
    public final CacheHolder cache;
    public final Source source;

    public CacheProvider(SaveableOwner owner, CacheHolder cache, Source source) {
        this.cache = cache;
        this.source = source;
    }

}
