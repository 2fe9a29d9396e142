// Stand-in for an AndroidX lifecycle type (not served here).
package hype;

public interface LifecycleSource {
}
