// Stand-in for AndroidX SavedStateRegistryOwner (not served here): its registry exists once initialised.
package hype;

public final class RegistryOwner {
    public Registry registry;

    public void init() {
        if (registry == null) {
            registry = new Registry(new SaveRegistry());
        }
    }

    public boolean isReady() {
        return registry != null;
    }
}
