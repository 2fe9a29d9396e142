// Stand-in for a Compose UI observer entry (not served here): holds its registration until unregistered.
package hype;

public final class CallbackEntry {
    public Registration removable;

    public void unregister(Registration registration) {
        registration.remove();
    }
}
