package hype;

import com.google.gson.JsonIOException;
import java.io.IOException;
import java.io.Writer;

/** JSON stream writer over Gson's. */
public class JsonWriter {
    public final com.google.gson.stream.JsonWriter out;

    public JsonWriter(Writer writer) {
        this.out = new com.google.gson.stream.JsonWriter(writer);
    }

    public final void nullValue() {
        try {
            out.nullValue();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    public final void beginArray() {
        try {
            out.beginArray();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    public final void endArray() {
        try {
            out.endArray();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }
}
