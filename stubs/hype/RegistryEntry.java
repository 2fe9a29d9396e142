// Stand-in for Compose UI's disposable registry entry (not served here): the provider it registered under its key.
package hype;

public final class RegistryEntry {
    public final String key;
    public final boolean registered;

    public RegistryEntry(byte tag, SaveRegistry registry, String key, boolean registered) {
        this.key = key;
        this.registered = registered;
    }
}
