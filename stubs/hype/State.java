// Stand-in for Kotlin/AndroidX state markers: a numbered state, the lazy UNINITIALIZED marker and DEFAULT, the data store's serializer.
package hype;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public final class State {
    public static final State UNINITIALIZED = new State(0);
    public static final State DEFAULT = new State(1);

    public final int state;

    public State(int state) {
        this.state = state;
    }

    /** Reads key/value pairs written by writeTo. */
    public Map<String, String> readFrom(InputStream in) throws IOException {
        Properties properties = new Properties();
        properties.load(in);
        Map<String, String> data = new HashMap<>();
        for (String key : properties.stringPropertyNames()) {
            data.put(key, properties.getProperty(key));
        }
        return data;
    }

    public void writeTo(Map<String, String> data, OutputStream out) throws IOException {
        Properties properties = new Properties();
        properties.putAll(data);
        properties.store(out, null);
    }
}
