// Stand-in for AndroidX DataStore's single-process DataStore: data loaded once (migrations first), writes on the store's scope.
package hype;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public final class FileBackedStore {
    public final ActualDataStore storage;
    public final List<MigrationRunner> initTasks;
    public final ProduceWrapper corruptionHandler;
    public final Scope scope;
    public Map<String, String> data;

    public FileBackedStore(ActualDataStore storage, List<MigrationRunner> initTasks, ProduceWrapper corruptionHandler, Scope scope) {
        this.storage = storage;
        this.initTasks = initTasks;
        this.corruptionHandler = corruptionHandler;
        this.scope = scope;
    }

    public synchronized Map<String, String> data() throws IOException {
        if (data == null) {
            Map<String, String> loaded;
            try {
                loaded = storage.read();
            } catch (IOException | IllegalArgumentException e) {
                // Any IOException or IllegalArgumentException reaches the handler, whose data is
                // saved only if a migration changes it; AndroidX passes only CorruptionException
                // and saves the replacement at once.
                loaded = corruptionHandler.handleCorruption(e);
            }
            boolean changed = false;
            for (MigrationRunner task : initTasks) {
                changed |= task.run(loaded);
            }
            if (changed) {
                storage.write(loaded);
            }
            data = loaded;
        }
        return data;
    }

    public String read(String key) throws IOException {
        return data().get(key);
    }

    /** Done on the scope's dispatcher; the future ends once the file holds the value. */
    public Future<Void> write(String key, String value) {
        FutureTask<Void> task = new FutureTask<>(() -> {
            synchronized (this) {
                data().put(key, value);
                storage.write(data);
            }
            return null;
        });
        scope.context.execute(task);
        return task;
    }
}
