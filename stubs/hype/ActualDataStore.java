// Stand-in for AndroidX DataStore's FileStorage: reads and writes the data through a serializer in the produced file.
package hype;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public final class ActualDataStore {
    public final State serializer;
    public final Producer produceFile;

    public ActualDataStore(State serializer, Producer produceFile) {
        this.serializer = serializer;
        this.produceFile = produceFile;
    }

    public Map<String, String> read() throws IOException {
        File file = produceFile.invoke();
        if (!file.exists()) {
            return new HashMap<>();
        }
        try (InputStream in = new FileInputStream(file)) {
            return serializer.readFrom(in);
        }
    }

    /** Writes a scratch file and renames it over the old one, so a reader never sees half. */
    public void write(Map<String, String> data) throws IOException {
        File file = produceFile.invoke();
        File scratch = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(scratch)) {
            serializer.writeTo(data, out);
        }
        if (!scratch.renameTo(file)) {
            throw new IOException("Unable to rename " + scratch + " to " + file);
        }
    }
}
