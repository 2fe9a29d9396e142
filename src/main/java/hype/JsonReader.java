package hype;

import com.google.gson.JsonSyntaxException;
import java.io.IOException;
import java.io.Reader;

/** JSON stream reader over Gson's; peek() gives the token's ordinal + 1 (9 for null). */
public class JsonReader {
    public final com.google.gson.stream.JsonReader in;
    /** 1 is lenient: NaN and infinities are allowed. */
    public final int leniency;

    public JsonReader(Reader reader) {
        this(reader, 0);
    }

    public JsonReader(Reader reader, int leniency) {
        this.in = new com.google.gson.stream.JsonReader(reader);
        this.leniency = leniency;
        in.setLenient(leniency == 1);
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

    public Number nextNumber() {
        try {
            return in.nextDouble();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String nextString() {
        try {
            return in.nextString();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The path of the value just read when previous is true, else of the next one. */
    public String getPath(boolean previous) {
        return previous ? in.getPreviousPath() : in.getPath();
    }
}
