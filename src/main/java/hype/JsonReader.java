package hype;

import com.google.gson.JsonSyntaxException;
import java.io.IOException;
import java.io.Reader;

/** JSON stream reader over Gson's; peek() gives the token's ordinal + 1 (9 for null). */
public class JsonReader {
    public final com.google.gson.stream.JsonReader in;

    public JsonReader(Reader reader) {
        this.in = new com.google.gson.stream.JsonReader(reader);
    }

    public final int peek() {
        try {
            return in.peek().ordinal() + 1;
        } catch (IOException e) {
            throw new JsonSyntaxException(e);
        }
    }

    public final void nextNull() {
        try {
            in.nextNull();
        } catch (IOException e) {
            throw new JsonSyntaxException(e);
        }
    }

    public final void beginArray() {
        try {
            in.beginArray();
        } catch (IOException e) {
            throw new JsonSyntaxException(e);
        }
    }

    public final boolean hasNext() {
        try {
            return in.hasNext();
        } catch (IOException e) {
            throw new JsonSyntaxException(e);
        }
    }

    public final void endArray() {
        try {
            in.endArray();
        } catch (IOException e) {
            throw new JsonSyntaxException(e);
        }
    }
}
