// Stand-in for Compose foundation LazyLayoutPrefetchState.PrefetchHandle (not served here).
package hype;

public interface PrefetchHandle {
    void cancel();
}
