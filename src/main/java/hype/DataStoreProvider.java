/*
 * Builds a file-backed data store for the given file name and keeps it in the dataStore field. The
 * constructor makes two getters bound to this provider: one supplies the file, and the other,
 * called with the application context, supplies the list passed to the migration runner. It then
 * builds the store on a background scope that has its own job. The store is built lazily under the
 * holder's lock with a double null check. The static block records one delegated-property
 * reference for the "dataStore" accessor.
 */
package hype;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public final class DataStoreProvider {
    public static final DelegatedProperty[] DATA_STORE_PROPERTIES;
    public final String fileName;
    public final ThreadLocal threadState;
    public final DataStoreWrapper dataStore;

    public DataStoreProvider(Context context, String fileName) {
        this.fileName = fileName;
        this.threadState = new ThreadLocal();
        DataStoreGetter produceFileGetter = new DataStoreGetter(this, (byte) 0);
        ProduceWrapper produceFile = new ProduceWrapper(produceFileGetter, (byte) 26);
        DataStoreGetter dataStoreGetter = new DataStoreGetter(this, (byte) 1);
        Dispatcher dispatcher = DispatcherPool.IO;
        Scope scope = ScopeFactory.create(ContextCombiner.plus(CoroutineContexts.BACKGROUND, RuntimeHelpers.createJob()));
        StoreHolder holder = new StoreHolder(fileName, produceFile, dataStoreGetter, scope);
        DataStoreWrapper dataStore = holder.dataStore;
        if (dataStore == null) {
            // The store is created once per holder
            synchronized (holder.lock) {
                // Re-read under the lock, because another thread may have built and published the
                // store between the unlocked check and taking the lock.
                dataStore = holder.dataStore;
                if (dataStore == null) {
                    // The application context, not the caller's context, is handed to the getter
                    // and the initializer, so the store is tied to the application.
                    Context appContext = context.getApplicationContext();
                    List list = (List) dataStoreGetter.invoke(appContext);
                    StoreInitializer initializer = new StoreInitializer(appContext, holder, (byte) 0);
                    Producer producer = new Producer(initializer, (byte) 2);
                    ActualDataStore actualDataStore = new ActualDataStore(State.DEFAULT, producer);

                    List migrations = Collections.singletonList(new MigrationRunner(list, null, (byte) 2));
                    FileBackedStore store = new FileBackedStore(actualDataStore, migrations, produceFile, scope);
                    // The file-backed store is wrapped twice, and that outer wrapper is what the
                    // holder and this provider keep.
                    dataStore = new DataStoreWrapper(new DataStoreWrapper(store));
                    holder.dataStore = dataStore;
                }
                // Read back from the holder so both the building path and the already-built path
                // end with the same published instance.
                dataStore = holder.dataStore;
            }
        }
        this.dataStore = dataStore;
    }

    static {
        // Describes an unbound property named "dataStore" whose getter takes a Context and returns
        // a DataStore.
        DelegatePropertyReference propertyReference = new DelegatePropertyReference(UnboundReceiver.INSTANCE, DataStoreProvider.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
        ReflectionSupport.FACTORY.getClass();
        // Slot 0 describes the dataStore delegate.
        DATA_STORE_PROPERTIES = new DelegatedProperty[]{propertyReference};
    }
}
