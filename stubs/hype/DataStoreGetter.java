// Stand-in for AndroidX DataStore's delegate lambdas: tag 0 makes fresh data after corruption, tag 1 the migration list for a context.
package hype;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;

public final class DataStoreGetter {
    public final DataStoreProvider provider;
    public final byte tag;

    public DataStoreGetter(DataStoreProvider provider, byte tag) {
        this.provider = provider;
        this.tag = tag;
    }

    public Object invoke(Object arg) {
        switch (tag) {
            case 0:
                return new HashMap<String, String>();
            default:
                // The shared preferences of the same name move into the store.
                return Collections.singletonList(
                        ((Context) arg).getSharedPreferences(provider.fileName, Context.MODE_PRIVATE));
        }
    }
}
