// Stand-in for AndroidX LifecycleOwner (not served here).
package hype;

public interface LifecycleOwner {
}
