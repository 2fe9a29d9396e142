// Stand-in for AndroidX DataStore's file producer wrapper (tag 2): gives the file with its directory made.
package hype;

import java.io.File;

public final class Producer {
    public final StoreInitializer initializer;
    public final byte tag;

    public Producer(StoreInitializer initializer, byte tag) {
        this.initializer = initializer;
        this.tag = tag;
    }

    public File invoke() {
        File file = initializer.invoke();
        file.getParentFile().mkdirs();
        return file;
    }
}
