// Stand-in for Compose UI's holder of an owner's store (not served here).
package hype;

public final class CacheHolder {
    public final CacheStore store;

    public CacheHolder(CacheStore store) {
        this.store = store;
    }
}
