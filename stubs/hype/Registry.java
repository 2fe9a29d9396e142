// Stand-in for AndroidX SavedStateRegistryController and Compose's remember-observer registry (not served here).
package hype;

public final class Registry {
    public final SaveRegistry saveRegistry;

    public Registry(SaveRegistry saveRegistry) {
        this.saveRegistry = saveRegistry;
    }

    public SaveRegistry getSaveRegistry() {
        return saveRegistry;
    }

    /** Registers the holder with the writer; queued tells whether it waits for the owner. */
    public static void register(Object holder, boolean queued, Writer writer, int changed) {
        writer.registered.put(holder, queued);
    }

    public static void unregister(Object holder, Writer writer, int changed) {
        writer.registered.remove(holder);
    }
}
