// Stand-in for AndroidX DataStore's PreferenceDataStore wrapper: reads and writes through the store it wraps.
package hype;

import java.io.IOException;
import java.util.concurrent.Future;

public final class DataStoreWrapper {
    public final FileBackedStore store;

    public DataStoreWrapper(FileBackedStore store) {
        this.store = store;
    }

    public DataStoreWrapper(DataStoreWrapper wrapped) {
        this.store = wrapped.store;
    }

    public String read(String key) throws IOException {
        return store.read(key);
    }

    public Future<Void> write(String key, String value) {
        return store.write(key, value);
    }
}
