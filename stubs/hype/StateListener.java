// Stand-in for AndroidX LifecycleEventObserver (not served here).
package hype;

public interface StateListener {
    void onStateChanged(LifecycleOwner owner, StateEvent event);
}
