// Stand-in for Compose runtime DisposableEffectResult (not served here).
package hype;

public interface Disposable {
    void dispose();
}
