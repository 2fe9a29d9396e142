// Stand-in for AndroidX SavedStateRegistry (not served here): restored bundles by key and one provider per key.
package hype;

import android.os.Bundle;

import java.util.LinkedHashMap;

public final class SaveRegistry {
    public final LinkedHashMap<String, SavedStateProviderAdapter> providers = new LinkedHashMap<>();
    public Bundle restored;

    public void restore(Bundle state) {
        restored = state;
    }

    /** The bundle saved under the key, given out once. */
    public Bundle consumeRestoredData(String key) {
        if (restored == null) return null;
        Bundle data = restored.getBundle(key);
        restored.remove(key);
        return data;
    }

    public SavedStateProviderAdapter getProvider(String key) {
        return providers.get(key);
    }

    public void registerProvider(String key, SavedStateProviderAdapter provider) {
        if (providers.containsKey(key)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
        providers.put(key, provider);
    }

}
