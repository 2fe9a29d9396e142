// Stand-in for Compose UI's DisposableSaveableStateRegistry (not served here): the registry and its entry.
package hype;

public final class SaveableHandle {
    public final RestoredValues values;
    public final RegistryEntry entry;

    public SaveableHandle(RestoredValues values, RegistryEntry entry) {
        this.values = values;
        this.entry = entry;
    }
}
