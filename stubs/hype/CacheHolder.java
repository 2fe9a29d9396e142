// Stand-in for Compose UI's holder of an owner's store (not served here).
package hype;

public final class CacheHolder {
    public CacheHolder(CacheStore store) {
    }
}
